/*
 * Lists the user's cameras with their setup status during onboarding, so the user can pick one to
 * configure or skip the step. Rows are DeviceStatusItemView instances. Row taps and the skip
 * button are forwarded to the presenter, which in turn drives this view through the loader,
 * skip-button and data methods. initPresenter hands the presenter its context, and when hosted by
 * SetupOnboardingActivity it also passes the router and the current device id taken from that
 * activity.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.wang.avi.AVLoadingIndicatorView

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.domain.model.data.DeviceStatusResponse
import info.zalvirex.ss.presentation.common.ABaseListFragmentMvp
import info.zalvirex.ss.presentation.common.AListAdapter
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.common.setVisibility
import info.zalvirex.ss.presentation.device.setup.ISetupOnboardingRouter
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity

import javax.inject.Inject

@Layout(R.layout.fragment_setup_camera_step_autodiagnostic_intro_multiple)
class AutoDiagnosticMultipleIntroFragment :ABaseListFragmentMvp<DeviceStatusResponse, AListAdapter.DefaultViewHolder<DeviceStatusResponse>>(),
    IAutoDiagnosticMultipleIntroView {

    /**
     * Dagger fills this field in inject(). provide() then returns the same object, so Moxy uses
     * the injected presenter instead of constructing its own. For that reason inject() has to run
     * before Moxy asks for the presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AutoDiagnosticMultipleIntroPresenter

    @ProvidePresenter
    fun provide(): AutoDiagnosticMultipleIntroPresenter {
        return presenter
    }

    override fun inject() {
        AppController.getDevicesComponent().inject(this)
    }

    /**
     * The router and device id are assigned only when the host is SetupOnboardingActivity. In any
     * other host the presenter keeps its defaults, and its null-checked router calls do nothing.
     */
    override fun initPresenter() {
        presenter.setContext(context)
        val activity = activity
        if (activity != null && activity is SetupOnboardingActivity) {
            presenter.router = (activity as ISetupOnboardingRouter?)!!
            presenter.currentDevId = activity.getIdDevice()
        }
    }

    /**
     * Requires a SetupOnboardingActivity host, because the cast fails for any other activity.
     */
    override fun initLayoutManager(): LinearLayoutManager {
        return LinearLayoutManager(activity as SetupOnboardingActivity)
    }

    override fun initAdapter(): AListAdapter<DeviceStatusResponse, AListAdapter.DefaultViewHolder<DeviceStatusResponse>> {
        return object : AListAdapter<DeviceStatusResponse, AListAdapter.DefaultViewHolder<DeviceStatusResponse>>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): DefaultViewHolder<DeviceStatusResponse> {
                // Each row is a DeviceStatusItemView wrapped in the default holder. The same host
                // cast applies here.
                val item : DeviceStatusItemView = DeviceStatusItemView(activity as SetupOnboardingActivity)
                return DefaultViewHolder<DeviceStatusResponse>(item)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The skip button is initially visible or hidden according to the layout. The presenter
        // turns it on only after statuses load successfully.
        view.findViewById<LinearLayout>(R.id.llSkipConfiguration)
            .setOnClickListener(View.OnClickListener { presenter.onSkipClicked() })

        // A tap on a row passes that row's DeviceStatusResponse to the presenter, which decides
        // whether to route or show a message.
        adapter.setOnDataClickListener(object : AListAdapter.OnDataClickListener<DeviceStatusResponse> {
            override fun onDataClick(data: DeviceStatusResponse) {
                presenter.onCameraChosen(data)
            }
        })
        // The empty placeholder is hidden from the start, even before any data arrives.
        setVisibility(view.findViewById<FrameLayout>(R.id.empty_view), false)
    }

    /**
     * Refresh does nothing. Data is reloaded only on the presenter's first attach or through the
     * retry action of the error snack.
     */
    override fun onRefresh() {
       }

    /**
     * If the fragment has no view yet or any more, view!! throws and the exception is caught and
     * printed, so loader calls never crash the screen.
     */
    override fun showLoadingBar(show: Boolean) {
        try {
            if (show) view!!.findViewById<AVLoadingIndicatorView>(R.id.skvLoader).show() else view!!.findViewById<AVLoadingIndicatorView>(
                R.id.skvLoader
            ).hide()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Unlike showLoadingBar, this is not guarded, so it expects the view to exist when called.
     */
    override fun enableSkippingButton(show: Boolean) {
        setVisibility(view!!.findViewById<LinearLayout>(R.id.llSkipConfiguration), show)
    }


}
