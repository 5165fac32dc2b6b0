/*
 * Presenter for the model choice screen. It records a statistic event and forwards the chosen
 * model string to its router, which the fragment sets to the onboarding activity.
 */
package info.zalvirex.ss.presentation.device.setup.chose_model

import com.arellomobile.mvp.InjectViewState
import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.common.IView
import info.zalvirex.ss.presentation.device.setup.ABaseSetupCameraPresenter
import javax.inject.Inject

@InjectViewState
@PerActivity
class SetupCameraChosemodelPresenter @Inject constructor(
        deviceInteractor: IDeviceInteractor
) : ABaseSetupCameraPresenter<IView>(deviceInteractor) {

    fun onChosenModelCamera(model: String) {
        StatHelper.send("Установка камеры. Выбран тип камеры")

        // When router is null, for example because the fragment was not hosted by
        // SetupOnboardingActivity, the event is still sent but the choice goes nowhere.
        router?.onChosenModelCamera(model)
    }
}
