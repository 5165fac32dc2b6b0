/*
 * Presenter for an instruction step that forwards Continue clicks to its router, which the
 * fragment sets to the hosting onboarding activity; while no router is set, clicks are ignored.
 */
package info.zalvirex.ss.presentation.device.setup.instruction

import com.arellomobile.mvp.InjectViewState

import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.presentation.common.IView
import info.zalvirex.ss.presentation.device.setup.ABaseSetupCameraPresenter

import javax.inject.Inject

@InjectViewState
@PerActivity
class SetupCameraStepInstructionPresenter @Inject constructor (deviceInteractor: IDeviceInteractor) : ABaseSetupCameraPresenter<IView>(deviceInteractor) {

    fun onContinueClicked(){
        val router = this.router
        router?.onContinueClicked()
    }

}
