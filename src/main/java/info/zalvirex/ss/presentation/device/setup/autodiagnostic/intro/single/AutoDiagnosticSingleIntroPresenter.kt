/*
 * Presenter for the single-camera intro screen. Dagger builds it with the device interactor, which
 * it passes to the base setup presenter. Each time a view attaches, it reports a fixed event label
 * to StatHelper. A setup tap is forwarded to the router that the fragment assigned.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.single

import com.arellomobile.mvp.InjectViewState

import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.common.IView
import info.zalvirex.ss.presentation.device.setup.ABaseSetupCameraPresenter

import javax.inject.Inject

@InjectViewState
@PerActivity
class AutoDiagnosticSingleIntroPresenter @Inject constructor(deviceInteractor: IDeviceInteractor) :
        ABaseSetupCameraPresenter<IView>(deviceInteractor) {

    override fun attachView(view: IView) {
        super.attachView(view)
        // This runs on every attach, not once per presenter, so a view that attaches again reports
        // the event again.
        StatHelper.send("Самодиагностика. Начало. Одна камера")
    }

    fun onSetupCameraClicked() {
        // If router is null because the host was not a SetupOnboardingActivity, the tap is
        // silently ignored.
        router?.onSetupCameraClicked()
    }
}
