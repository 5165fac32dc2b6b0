/*
 * Shows an intro screen whose single button starts camera setup. inject() fills the presenter
 * through the devices component. Moxy then obtains that same instance through provide().
 * initPresenter gives the presenter the context and, when the host is a SetupOnboardingActivity,
 * that activity as router plus its device id. The Apply button only forwards taps to the
 * presenter, which decides where to go next.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.single

import android.os.Bundle
import android.view.View
import android.widget.Button

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.presentation.common.ABaseFragmentMvp
import info.zalvirex.ss.presentation.common.IView
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.device.setup.SetupOnboardingActivity

import javax.inject.Inject

@Layout(R.layout.fragment_setup_camera_step_autodiagnostic_intro_single)
class AutoDiagnosticSingleIntroFragment : ABaseFragmentMvp(), IView {

    /**
     * Dagger sets this field and Moxy reads it back through provide(). Reading it before inject()
     * has run throws UninitializedPropertyAccessException.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: AutoDiagnosticSingleIntroPresenter

    @ProvidePresenter
    fun provide(): AutoDiagnosticSingleIntroPresenter = presenter

    override fun inject() {
        AppController.getDevicesComponent().inject(this)
    }

    override fun initPresenter() {
        presenter.setContext(context)
        activity?.let {
            // With any other host, router and currentDevId are left unset, so a later Apply tap
            // does nothing because the presenter calls router only through a null-safe call.
            if (it is SetupOnboardingActivity) {
                presenter.router = it
                presenter.currentDevId = it.getIdDevice()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set on every view creation, so a recreated view gets a fresh listener
        // bound to the same presenter.
        view.findViewById<Button>(R.id.btnApply).setOnClickListener {
            presenter.onSetupCameraClicked()
        }
    }
}
