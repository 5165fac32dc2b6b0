/*
 * Shows the self-diagnostic configuration step with an instruction image chosen by camera model.
 * Its presenter is injected by Dagger and handed to Moxy through provide(). When the host is a
 * SetupOnboardingActivity, initPresenter passes that activity as router together with its device
 * id. The fragment implements the stream-step view interface but ignores camera settings updates.
 * Starting setup is a forward to the presenter through onStartSetupCamera.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.single.configuration

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.domain.model.data.CameraInfo
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity
import info.zalvirex.ss.presentation.device.setup.stream.ISetupCameraStepStreamView

import javax.inject.Inject

@Layout(R.layout.fragment_setup_camera_step_autodiagnostic_configuration)
class AutoDiagnosticConfigurationFragment : ABaseFragmentMvp(), ISetupCameraStepStreamView {

    /**
     * Dagger fills this field, and the Moxy binder reads it through provide(). Any access before
     * inject() throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: AutodiagnosticConfigurationPresenter

    @ProvidePresenter
    fun provide(): AutodiagnosticConfigurationPresenter = presenter

    override fun inject() {
        AppController.getDevicesComponent().inject(this)
    }

    override fun initPresenter() {
        presenter.setContext(context)
        activity?.let {
            if (it is SetupOnboardingActivity) {
                // Under another host, router and currentDevId keep whatever values they already
                // had.
                presenter.router = it
                presenter.currentDevId = it.getIdDevice()
            }
        }
    }

    /**
     * The view interface requires this method, but this screen shows no camera settings, so
     * updates are dropped.
     */
    override fun showSettingsState(cameraInfo: CameraInfo) {
        //no-op
    }

    fun onStartSetupCamera() {
        presenter.onStartSetupCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actv = activity
        // Without a SetupOnboardingActivity host, the ImageView keeps whatever image the layout
        // gives it.
        if (actv is SetupOnboardingActivity) {
            // Only a camModel exactly equal to "luna" selects the luna face. Any other value, such
            // as another model name or null, falls back to the minicube image.
            val face: Int = if (actv.camModel == "luna"){
                R.drawable.setup_camera_onboarding_face_luna
            } else {
                R.drawable.setup_camera_onboarding_face_minicube
            }
            view.findViewById<ImageView>(R.id.ivInstruction).setImageDrawable(resources.getDrawable(face))
        }
    }
}
