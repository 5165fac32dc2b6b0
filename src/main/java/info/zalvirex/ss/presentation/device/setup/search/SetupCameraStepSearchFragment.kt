/*
 * Shows the camera-search step of setup onboarding and passes user actions to its presenter.
 * inject() fills the presenter field, provide() gives that instance to the MVP library, and
 * initPresenter() copies the context and host-activity values into it. The apply button starts the
 * search. The presenter replies through showLoadingBar and showErrorSearchView, which switch
 * between the loader, the camera preview and the error panel.
 */
package info.zalvirex.ss.presentation.device.setup.search

import android.animation.ObjectAnimator
import android.os.Bundle
import android.os.Handler
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.common.setVisibility
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_setup_camera_step_search.*

@Layout(R.layout.fragment_setup_camera_step_search)
class SetupCameraStepSearchFragment : ABaseFragmentMvp(), ISearchCameraView {
    // The component fills this field in inject(), and provide() returns it, so the library binds
    // this injected instance instead of creating another one.
    @Inject
    @InjectPresenter
    lateinit var presenter: SetupCameraStepSearchPresenter

    override fun inject() {
        AppController.getDevicesComponent().inject(this)
    }

    // This reads a lateinit field, so inject() must run before the library requests the presenter,
    // or the read throws.
    @ProvidePresenter
    fun provide(): SetupCameraStepSearchPresenter {
        return presenter
    }

    override fun initPresenter() {
        presenter.setContext(context)
        // Values are copied only when the host is a SetupOnboardingActivity. Under any other host,
        // or with no host, the presenter keeps what it already had.
        activity.let {
            if (it != null) {
                if (it is SetupOnboardingActivity) {
                    presenter.router = it
                    presenter.currentDevId = it.getIdDevice()
                    presenter.scenario = it.getScenario()
                    presenter.isCameraNotFoundBefore = it.isCameraNotFoundBefore
                }
            }
        }
    }

    fun onStartSearchCamera() {
        presenter.onStartSearchCamera()
    }

    override fun showLoadingBar(show: Boolean) {
        // With show = true, both loaders appear, the caption hides and the button is disabled, so
        // it can't call the presenter again mid-search. With show = false, all four changes are
        // reversed.
        try {
            skvLoader.setVisibility(show)
            skvLoaderReset.setVisibility(show)
            btnContinueTitle.setVisibility(!show)
            btnApply.isEnabled = !show
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            if (it is SetupOnboardingActivity) {
                val model = it.camModel
                // The minicube images are the default. Only a model exactly equal to "luna"
                // switches both the instruction image and the reset image.
                var imageDrawable = R.drawable.setup_camera_onboarding_face_minicube
                var imageDrawableReset = R.drawable.setup_camera_onboarding_face_minicube_reset
                if (model == "luna") {
                    imageDrawable = R.drawable.setup_camera_onboarding_face_luna
                    imageDrawableReset = R.drawable.setup_camera_onboarding_face_luna_reset
                }
                ivInstruction.setImageDrawable(resources.getDrawable(imageDrawable))
                ivInstructionReset.setImageDrawable(resources.getDrawable(imageDrawableReset))
            }
        }
        btnApply.setOnClickListener { presenter.onStartSearchCamera() }
    }

    override fun showErrorSearchView(show: Boolean) {
        // show = true hides the preview and preloader, reveals the error container and hides the
        // activity's pager indicator. show = false restores them.
        flCameraPreview.setVisibility(!show)
        flPreloaderContainer.setVisibility(!show)
        nsvSearchErrorContainer.setVisibility(show)
        activity?.let {
            if (it is SetupOnboardingActivity) {
                it.showPagerIndicator(!show)
            }
        }
        // Animate the error container scroll to its bottom once it is laid out
        val handler = Handler()
        handler.postDelayed({
            // The view may be destroyed during the 100 ms delay, so the block returns early when
            // it or the container is null.
            if (view == null || nsvSearchErrorContainer == null) return@postDelayed
            nsvSearchErrorContainer.scrollBy(0, 1)
            // With a single value, ofInt animates scrollY from its current value to the
            // container's bottom coordinate over 700 ms.
            val scrollTo = ObjectAnimator.ofInt(nsvSearchErrorContainer, "scrollY",
                nsvSearchErrorContainer.bottom)
            scrollTo.setDuration(700).start()
        }, 100)
    }
}
