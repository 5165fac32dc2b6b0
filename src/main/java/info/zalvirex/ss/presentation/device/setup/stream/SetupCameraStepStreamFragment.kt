/*
 * Shows the camera stream setup step and reflects the camera's configuration progress. inject()
 * fills the presenter, provide() hands it to the MVP library, and initPresenter() copies the
 * context and the host activity's router, device id and scenario into it. The presenter then calls
 * showSettingsState to update the three status rows.
 */
package info.zalvirex.ss.presentation.device.setup.stream

import android.os.Bundle
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.domain.model.data.CameraInfo
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_setup_camera_step_stream.*

@Layout(R.layout.fragment_setup_camera_step_stream)
class SetupCameraStepStreamFragment : ABaseFragmentMvp(), ISetupCameraStepStreamView {
    // provide() returns this injected field, so it must be filled before the library binds the
    // presenter.
    @Inject
    @InjectPresenter
    lateinit var presenter: SetupCameraStepStreamPresenter

    override fun inject() {
        AppController.getDevicesComponent().inject(this)
    }

    @ProvidePresenter
    fun provide(): SetupCameraStepStreamPresenter {
        return presenter
    }

    override fun initPresenter() {
        presenter.setContext(context)
        // Only a SetupOnboardingActivity host supplies these values. Under any other host, the
        // presenter's fields stay as they were.
        activity.let {
            if (it != null) {
                if (it is SetupOnboardingActivity) {
                    presenter.router = it
                    presenter.currentDevId = it.getIdDevice()
                    presenter.scenario = it.getScenario()
                }
            }
        }
    }

    fun onStartSetupCamera() {
        presenter.onStartSetupCamera()
    }

    override fun showSettingsState(cameraInfo: CameraInfo) {
        // Each of the three configuration states on CameraInfo goes to its own row through
        // setViewType.
        ssovConfigureCamera.setViewType(cameraInfo.stateConfiguredCamera)
        ssoStorage.setViewType(cameraInfo.stateConfiguredStorage)
        ssovDetection.setViewType(cameraInfo.stateConfiguredDetection)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity.let {
            if (it != null) {
                if (it is SetupOnboardingActivity) {
                    val model = it.camModel
                    // The minicube picture is the default. Only a model equal to "luna" switches
                    // it to the luna picture.
                    var imageDrawable = R.drawable.setup_camera_onboarding_face_minicube
                    if (model == "luna") {
                        imageDrawable = R.drawable.setup_camera_onboarding_face_luna
                    }
                    ivInstruction.setImageDrawable(resources.getDrawable(imageDrawable))
                }
            }
        }
    }
}
