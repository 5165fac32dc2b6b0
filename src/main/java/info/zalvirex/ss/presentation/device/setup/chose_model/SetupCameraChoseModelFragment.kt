/*
 * A setup screen where the user picks one of two camera models by tapping its image, and each tap
 * hands a fixed model string straight to the hosting SetupOnboardingActivity. The presenter is
 * injected through the devices component, and Moxy then takes that same instance through
 * provide(). initPresenter gives the presenter a context and, when the host is
 * SetupOnboardingActivity, makes the activity its router.
 */
package info.zalvirex.ss.presentation.device.setup.chose_model

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp
import info.zalvirex.ss.presentation.common.IView
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity
import javax.inject.Inject

@Layout(R.layout.fragment_setup_camera_step_instruction_choose_model)
class SetupCameraChoseModelFragment : ABaseFragmentMvp(), IView {

    @Inject
    @InjectPresenter
    lateinit var presenter: SetupCameraChosemodelPresenter

    @ProvidePresenter
    fun provide() = presenter

    override fun inject() {
        AppController.getDevicesComponent().inject(this)
    }

    override fun initPresenter() {
        presenter.setContext(context)
        with(activity) {
            if (this != null && this is SetupOnboardingActivity) {
                // The labelled this is required because inside with(activity) a bare this is the
                // activity, not the fragment.
                this@SetupCameraChoseModelFragment.presenter.router = this
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity is captured once here, and both listeners use this snapshot; if the host is
        // not SetupOnboardingActivity, taps do nothing.
        val activityInit = activity

        // The click goes to the activity directly rather than through the presenter, so the
        // presenter's statistic call is not made on this path.
        view.findViewById<ImageView>(R.id.ivModelCamLuna).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (activityInit is SetupOnboardingActivity) {
                    activityInit.onChosenModelCamera("luna")
                }
            }
        })

        // Same as the luna image, but passes "minicube".
        view.findViewById<ImageView>(R.id.ivModelCamMinicube).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (activityInit is SetupOnboardingActivity) {
                    activityInit.onChosenModelCamera("minicube")
                }
            }
        })
    }
}
