/*
 * Loads the status of the user's cameras for the multiple-camera self-diagnostic intro and routes
 * the user's choice. The first view attach starts loadStatusDevices, which queries statuses near
 * the last saved location. On success it fills the list and enables skipping. On failure it shows
 * a snack whose action repeats the load. Picking a camera whose status is already true only shows
 * a message, while any other pick sends its id and model to the router.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple

import com.arellomobile.mvp.InjectViewState

import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor
import info.zalvirex.ss.domain.model.data.DeviceStatusResponse
import info.zalvirex.ss.domain.model.data.Setting
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.common.ErrorAction
import info.zalvirex.ss.presentation.device.setup.ABaseSetupCameraPresenter

import javax.inject.Inject

/**
 * Presenter for  {@link AutoDiagnosticMultipleIntroFragment }
 */
@InjectViewState
@PerActivity
class AutoDiagnosticMultipleIntroPresenter @Inject
constructor(deviceInteractor: IDeviceInteractor,
                         val settingsInteractor: IUserSettingsInteractor
) : ABaseSetupCameraPresenter<IAutoDiagnosticMultipleIntroView>(deviceInteractor) {



    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadStatusDevices()

    }

    // attachView runs on every attach, including reattachment after recreation, so this statistics
    // event can be sent several times. The status load runs only once, in onFirstViewAttach.
    override fun attachView(view: IAutoDiagnosticMultipleIntroView?) {
        super.attachView(view)
        StatHelper.send("Самодиагностика. Начало. Несколько камер")
    }

    fun loadStatusDevices() {
        viewState.showLoadingBar(true)
        // The coordinates come from locally stored settings, so the query uses the last saved
        // location rather than a fresh one.
        val settings: Setting = settingsInteractor.localSettings
        val deviceInteractor = deviceInteractor
        val subRX = SubRX<List<DeviceStatusResponse>>(object : SubRX.IFinally<List<DeviceStatusResponse>> {
            // The callback receives either data or an error, and the loader is hidden in both
            // cases before the outcome is handled.
            override fun onFinally(data: List<DeviceStatusResponse>?, e: Throwable?) {
                viewState.showLoadingBar(false)
                if (e != null) {
                    logE("Error when load status user devices", e)
                    viewState.showSnack(getErrorText(e, "Не удалось получить статус камер"),
                        object : ErrorAction() {
                            override fun execute() {
                                // Retrying calls the whole load again, which shows the loader and
                                // issues a new request.
                                loadStatusDevices()
                            }
                        })
                } else {
                    viewState.enableSkippingButton(true)
                    // This branch assumes a null error means the data is present, and throws if it
                    // is null.
                    viewState.setData(data!!)
                }
            }


        })
        deviceInteractor.getDevicesStatus(
            subRX,
            settings.lastLocationLatitude,
            settings.lastLocationLongitude
        )
    }


    // Does nothing when no router was set, for example when the fragment is not hosted by
    // SetupOnboardingActivity.
    fun onSkipClicked() {
        if(router!=null)
            router?.onSkipConfigurationClicked()
    }

    fun onCameraChosen(item: DeviceStatusResponse) {
        // A status of true means the camera is already configured, so it is not sent to the
        // router. Only cameras with status false continue to setup.
        if(item.status) {
            viewState?.showSomeMessage("Камера уже настроена")
        } else {
            if(router!=null)
                router?.onCameraChoosenForSetup(item.id, item.model)

        }
        }
}
