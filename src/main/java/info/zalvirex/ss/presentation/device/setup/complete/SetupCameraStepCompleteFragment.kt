/*
 * The final camera setup step. It shows an instruction image that matches the chosen model and
 * toggles a loading indicator. In initPresenter the presenter gets a context and, when the host is
 * SetupOnboardingActivity, the activity as router and the activity's scenario.
 * onShowCompleteConfiguration only forwards to the presenter. The presenter drives showLoadingBar,
 * which switches the title's visibility and starts or stops the loader.
 */
package info.zalvirex.ss.presentation.device.setup.complete

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.wang.avi.AVLoadingIndicatorView
import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp
import info.zalvirex.ss.presentation.common.IView
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.common.setVisibility
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity
import javax.inject.Inject

@Layout(R.layout.fragment_setup_camera_step_complete)
class SetupCameraStepCompleteFragment : ABaseFragmentMvp(), IView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SetupCameraStepCompletePresenter

    @ProvidePresenter
    fun provide() = presenter

    override fun inject() {
        AppController.getDevicesComponent().inject(this)
    }

    override fun initPresenter() {
        presenter.setContext(context)
        with(activity) {
            if (this != null && this is SetupOnboardingActivity) {
                this@SetupCameraStepCompleteFragment.presenter.router = this
                // The scenario is read once, when the presenter is initialised, so later changes
                // in the activity are not seen here.
                this@SetupCameraStepCompleteFragment.presenter.scenario = this.getScenario()
            }
        }
    }

    fun onShowCompleteConfiguration() {
        presenter.onShowCompleteConfiguration()
    }

    override fun showLoadingBar(show: Boolean) {
        // requireView() throws IllegalStateException when the fragment has no view, so calls
        // before onViewCreated or after the view is destroyed end in the catch block.
        try {
            // The title's visibility follows the show flag through the setVisibility extension.
            requireView().findViewById<TextView>(R.id.tvTitle).setVisibility(show)
            if (show) requireView().findViewById<AVLoadingIndicatorView>(R.id.skvLoader).show()
            else requireView().findViewById<AVLoadingIndicatorView>(R.id.skvLoader).hide()
        } catch (e: Exception) {
            // Failures are only printed, and the loading state is left unchanged.
            e.printStackTrace()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activityInit = activity
        if (activityInit != null && activityInit is SetupOnboardingActivity) {
            // Only "luna" selects the luna image, and any other camModel value falls back to the
            // minicube image.
            val drawableRes = when (activityInit.camModel) {
                "luna" -> R.drawable.setup_camera_onboarding_face_luna
                else -> {
                    R.drawable.setup_camera_onboarding_face_minicube
                }
            }
            // Here requireView() is the view passed in, because the fragment's view is already set
            // by the time onViewCreated runs.
            requireView().findViewById<ImageView>(R.id.ivInstruction).setImageDrawable(
                    resources.getDrawable(drawableRes)
            )

        }
    }
}
