/*
 * Runs the camera configuration step of autodiagnostic as a chain of asynchronous interactor
 * calls, each started from the previous call's callback in a fixed order: settings, DHCP, system
 * time, audio codec, OSD, video codec, password, ports, rtmp, smtp, two alarm settings, then the
 * completion check. Every call reads cameraInfo with `!!`, so onStartSetupCamera must run first
 * and cameraInfo must be set before any step runs. Steps after password setting also depend on
 * currentDevId and cameraSettingsResponse, which the settings step fills. On failure, most steps
 * log the error, mark the status as an error and offer a retry that reruns only that step, so the
 * chain resumes from where it stopped. Status changes are written into cameraInfo and pushed to
 * the view together.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.single.configuration

import com.arellomobile.mvp.InjectViewState
import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.model.rest.camera_api.SettingsCameraResponse
import info.zalvirex.ss.domain.statistic.StatAttr
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.common.ErrorAction
import info.zalvirex.ss.presentation.device.setup.ABaseSetupCameraPresenter
import info.zalvirex.ss.presentation.device.setup.StatusSetupOperationView
import info.zalvirex.ss.presentation.device.setup.StatusSetupOperationView.ViewType.STATUS_ACTIVE
import info.zalvirex.ss.presentation.device.setup.StatusSetupOperationView.ViewType.STATUS_AWAIT
import info.zalvirex.ss.presentation.device.setup.StatusSetupOperationView.ViewType.STATUS_ERROR
import info.zalvirex.ss.presentation.device.setup.StatusSetupOperationView.ViewType.STATUS_INVISIBLE
import info.zalvirex.ss.presentation.device.setup.stream.ISetupCameraStepStreamView
import javax.inject.Inject

/**
 * Автодиагностика. Конфигурация камеры
 */
@InjectViewState
@PerActivity
class AutodiagnosticConfigurationPresenter @Inject constructor(deviceInteractor: IDeviceInteractor) :
        ABaseSetupCameraPresenter<ISetupCameraStepStreamView>(deviceInteractor) {

    /**
     * Null until getSettingForCamera succeeds; later passed as-is to the port and rtmp steps.
     */
    var cameraSettingsResponse: SettingsCameraResponse? = null

    private var isNeedReplaceStorage: Boolean = false

    companion object {
        const val OPTION_ENABLE = "1"
        const val OPTION_DISABLE = "0"
    }

    /**
     * Entry point of the chain: the block passed to loadCameraInfoFromCache logs step 2 and starts
     * with the settings request.
     */
    fun onStartSetupCamera() {
        isNeedReplaceStorage = false

        loadCameraInfoFromCache {
            logInfo("Шаг 2. Настройка параметров камеры")

            getSettingForCamera()
        }
    }

    /**
     * Получение параметров для настройки камеры
     */
    private fun getSettingForCamera() {
        // With the defaults this shows camera ACTIVE, storage INVISIBLE and detection AWAIT.
        showStateConfiguration(STATUS_ACTIVE)

        // The current currentDevId is sent with the request, and the id in the response then
        // replaces it.
        deviceInteractor.getDeviceSettings(SubRX(object : SubRX.IFinally<SettingsCameraResponse> {
            override fun onFinally(response: SettingsCameraResponse?, e: Throwable?) {
                if (e != null) {
                    showStateErrorConfiguration(
                            "Не удалось получить данные для настройки камеры", e
                    )

                    // The retry repeats only the settings request; the error state set just before
                    // stays until the next showStateConfiguration call.
                    showErrorMessageWithRetry(retryAction = {
                        getSettingForCamera()
                    })
                    return
                }

                cameraSettingsResponse = response
                // A null response without an error fails here. The id stored here is the one
                // setSmtp sends later.
                currentDevId = response!!.idDevice.toInt()
                // Copies FTP, port and stream fields from the server response into cameraInfo, so
                // they are persisted by later saveCameraStateSettings calls.
                cameraInfo!!.let {
                    it.idDevice = response.idDevice
                    it.ftpLogin = response.ftpLogin
                    it.ftpPassword = response.ftpPassword
                    it.port = response.port
                    it.rstpPort = response.rstpPort
                    it.rtmpUrl = response.rtmpUrl
                    it.streamUrl = response.streamUrl
                }

                logInfo("( + ) Параметры для настройки камеры получены")

                setCameraNetworkModeDHCP()
            }
        }), currentDevId)
    }

    /**
     * Включаем DHCP для сети камеры
     */
    private fun setCameraNetworkModeDHCP() {
        // Unlike the other steps, this one has no retry: on error it only logs and marks the
        // error, then always moves on to setSystemTime.
        deviceInteractor.setNetworkDHCP(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(v: Void?, e: Throwable?) {
                if (e != null) {
                    showStateErrorConfiguration("Не удалось настроить DHCP", e)
                } else {
                    logInfo("( + ) DHCP настроено")
                }

                // setSystemTime immediately sets the camera status to ACTIVE, so an error state
                // from a failed DHCP call is overwritten; only the log keeps it.
                setSystemTime()
            }
        }), cameraInfo!!.password, cameraInfo!!.ipAddress)
    }


    /**
     * Настройка системного времени
     */
    private fun setSystemTime() {
        showStateConfiguration(STATUS_ACTIVE)

        deviceInteractor.setSystemTime(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(v: Void?, e: Throwable?) {
                if (e != null) {
                    showStateErrorConfiguration("Не удалось настроить системное время", e)

                    showErrorMessageWithRetry(retryAction = {
                        setSystemTime()
                    })
                    return
                }

                logInfo("( + ) Системное время установлено")

                setAudioCodec()
            }
        }), cameraInfo!!.ipAddress, cameraInfo!!.password)
    }

    /**
     * Настройка аудиокодека камеры
     */
    private fun setAudioCodec() {
        showStateConfiguration(STATUS_ACTIVE)

        deviceInteractor.setAudioCodec(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(v: Void?, e: Throwable?) {
                if (e != null) {
                    showStateErrorConfiguration("Не удалось настроить аудиокодек", e)

                    showErrorMessageWithRetry(retryAction = {
                        setAudioCodec()
                    })
                    return
                }

                logInfo("( + ) Аудио кодек настроен")

                setOsdParams()
            }
        }), cameraInfo!!.ipAddress, cameraInfo!!.password)
    }

    /**
     * Настройка отключения наложения системной информации на видеокадр
     */
    private fun setOsdParams() {
        showStateConfiguration(STATUS_ACTIVE)

        deviceInteractor.setOsdParams(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(v: Void?, e: Throwable?) {
                if (e != null) {
                    showStateErrorConfiguration(
                            "Не удалось настроить параметры OSD", e)
                    showErrorMessageWithRetry(retryAction = {
                        setOsdParams()
                    })
                    return
                }

                logInfo(
                        "( + ) Отключено наложение системной информации на видеокадр"
                )

                setVideocodecParams()
            }
        }), cameraInfo!!.ipAddress, cameraInfo!!.password)
    }

    /**
     * Настройка видео кодека
     */
    private fun setVideocodecParams() {
        showStateConfiguration(STATUS_ACTIVE)

        deviceInteractor.setVideocodecParams(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(v: Void?, e: Throwable?) {
                if (e != null) {
                    showStateErrorConfiguration(
                            "Не удалось настроить видеопоток", e)
                    showErrorMessageWithRetry(retryAction = {
                        setVideocodecParams()
                    })
                    return
                }

                logInfo("( + ) Параметры видеопотока настроены")

                // Three callbacks: on start the camera is shown ACTIVE, on success the encrypted
                // value goes to setPassword, and on error only the error state is shown, with no
                // retry prompt, so the chain stops there.
                getEncryptedPassword(
                        {
                            showStateConfiguration(STATUS_ACTIVE)
                        },
                        {
                            setPassword(it)
                        },
                        { errorMessage, throwable ->
                            showStateErrorConfiguration(errorMessage, throwable)
                        }
                )
            }
        }), cameraInfo!!.ipAddress, cameraInfo!!.password)
    }

    /**
     * Установка пароля для камеры
     */
    private fun setPassword(encryptedPassword: String) {
        // The call below authenticates with the current password in cameraInfo and sends the
        // encrypted one as the new value.
        showStateConfiguration(STATUS_ACTIVE)

        deviceInteractor.setPasswordForCamera(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(v: Void?, e: Throwable?) {
                if (e != null) {
                    showStateErrorConfiguration("Не удалось настроить пароль для камеры", e)

                    showErrorMessageWithRetry(retryAction = {
                        setPassword(encryptedPassword)
                    })
                    return
                }
                // Updated only after the camera accepted it, because every later call
                // authenticates with cameraInfo.password.
                cameraInfo!!.password = encryptedPassword

                logInfo(
                        "( + ) Пароль для камеры настроен"
                )

                // The new password is persisted before the ports step. If the chain later fails,
                // the saved state still holds the password the camera now uses.
                saveCameraStateSettings {
                    setCameraPorts()
                }
            }
        }), cameraInfo!!.ipAddress, cameraInfo!!.password, encryptedPassword)
    }

    /**
     * Настройка портов
     */
    private fun setCameraPorts() {
        showStateConfiguration(STATUS_ACTIVE)

        deviceInteractor.setPortsForCamera(SubRX(object : SubRX.IFinally<Void> {

            override fun onFinally(v: Void?, e: Throwable?) {
                if (e != null) {
                    showStateErrorConfiguration("Не удалось настроить порты для камеры", e)

                    showErrorMessageWithRetry(retryAction = {
                        setCameraPorts()
                    })
                    return
                }

                logInfo(
                        "( + ) Порты на камеру настроены. Подготовка камеры завершена"
                )

                setRtmp()
            }
        }), cameraInfo!!.ipAddress, cameraInfo!!.password, cameraSettingsResponse)
    }

    /**
     * Настройка параметров потока (rtmp) на камере
     */
    private fun setRtmp() {
        // From here on, camera and storage show SUCCESS and only detection is active. Errors in
        // rtmp, smtp and alarm steps pass SUCCESS for the first two, so only detection becomes
        // ERROR, and showErrorConfigured uses that to choose where to restart.
        showStateConfiguration(
                StatusSetupOperationView.ViewType.STATUS_SUCCESS,
                StatusSetupOperationView.ViewType.STATUS_SUCCESS,
                STATUS_ACTIVE
        )

        deviceInteractor.setStreamParams(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(v: Void?, e: Throwable?) {
                if (e != null) {
                    // With the two SUCCESS arguments and the default third, the result is camera
                    // SUCCESS, storage SUCCESS, detection ERROR.
                    showStateErrorConfiguration(
                            "Ошибка при попытке настроить rtmp", e,
                            StatusSetupOperationView.ViewType.STATUS_SUCCESS,
                            StatusSetupOperationView.ViewType.STATUS_SUCCESS
                    )
                    showErrorMessageWithRetry("Не удалось настроить детекцию движения", retryAction = {
                        setRtmp()
                    })
                    return
                }

                logInfo("( + ) Параметры rtmp настроены")

                setSmtp()
            }
        }), cameraInfo!!.ipAddress, cameraInfo!!.password, cameraSettingsResponse)
    }

    /**
     * Настройка параметров smtp на камере
     */
    private fun setSmtp() {
        showStateConfiguration(
                StatusSetupOperationView.ViewType.STATUS_SUCCESS,
                StatusSetupOperationView.ViewType.STATUS_SUCCESS,
                STATUS_ACTIVE)

        deviceInteractor.setSmtp(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(v: Void?, e: Throwable?) {
                if (e != null) {
                    showStateErrorConfiguration(
                            "Ошибка при попытке настроить smtp", e,
                            StatusSetupOperationView.ViewType.STATUS_SUCCESS,
                            StatusSetupOperationView.ViewType.STATUS_SUCCESS
                    )
                    showErrorMessageWithRetry("Не удалось настроить детекцию движения") {
                        setSmtp()
                    }
                    return
                }

                logInfo("( + ) Параметры smtp настроены")

                setAlarmParamsMotionDetection()
            }
        }), cameraInfo!!.ipAddress, cameraInfo!!.password, currentDevId)
    }

    /**
     * Отключение детектора тревог "Детекция движения"
     */
    private fun setAlarmParamsMotionDetection() {
        showStateConfiguration(
                StatusSetupOperationView.ViewType.STATUS_SUCCESS,
                StatusSetupOperationView.ViewType.STATUS_SUCCESS,
                STATUS_ACTIVE
        )

        // Same interactor call as setAlarmParamsPir, differing only in the two trailing string
        // arguments.
        deviceInteractor.setAlarmParams(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(v: Void?, e: Throwable?) {
                if (e != null) {
                    showStateErrorConfiguration(
                            "Ошибка при попытке выключить детектор движения 'Детекция движения'", e,
                            StatusSetupOperationView.ViewType.STATUS_SUCCESS,
                            StatusSetupOperationView.ViewType.STATUS_SUCCESS
                    )
                    showErrorMessageWithRetry("Не удалось настроить детекцию движения", retryAction = {
                        setAlarmParamsMotionDetection()
                    })
                    return
                }

                logInfo("Детектор 'Детекция движения' успешно выключен")

                setAlarmParamsPir()
            }
        }), cameraInfo!!.ipAddress, cameraInfo!!.password, "2", "0")
    }

    /**
     * Включение детектора тревог "Инфракрасные датчики"
     */
    private fun setAlarmParamsPir() {
        showStateConfiguration(
                StatusSetupOperationView.ViewType.STATUS_SUCCESS,
                StatusSetupOperationView.ViewType.STATUS_SUCCESS,
                STATUS_ACTIVE
        )
        deviceInteractor.setAlarmParams(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(v: Void?, e: Throwable?) {
                if (e != null) {
                    showStateErrorConfiguration(
                            "Ошибка при попытке выключить детектор движения 'Инфракрасные датчики'",
                            e,
                            StatusSetupOperationView.ViewType.STATUS_SUCCESS,
                            StatusSetupOperationView.ViewType.STATUS_SUCCESS
                    )
                    showErrorMessageWithRetry("Не удалось настроить детекцию движения", retryAction = {
                        setAlarmParamsPir()
                    })
                    return
                }

                logInfo(
                        "Детектор движения 'Инфракрасные датчики' успешно включен"
                )
                // All three statuses are set to SUCCESS before the completion check reads
                // cameraInfo.
                showStateConfiguration(
                        StatusSetupOperationView.ViewType.STATUS_SUCCESS,
                        StatusSetupOperationView.ViewType.STATUS_SUCCESS,
                        StatusSetupOperationView.ViewType.STATUS_SUCCESS
                )

                checkIsCompleteConfiguration()
            }
        }), cameraInfo!!.ipAddress, cameraInfo!!.password, "4", "1")
    }

    /**
     * При успешной настройке всех этапов устанавливает статус 'Настроена', иначе сообщает об ошибке
     */
    private fun checkIsCompleteConfiguration() {
        // The success path records step 7 and saves before setStatusTooled. The failure path saves
        // the state and logs first, then shows the error snack.
        if (cameraInfo!!.isAllSuccess) {
            cameraInfo!!.currentStep = 7
            saveCameraStateSettings {
                setStatusTooled()
            }
        } else {
            logInfo("Не удалось настроить камеру")
            saveCameraStateSettings {
                showErrorConfigured()
            }
        }
    }

    /**
     * Reports the collected cameraInfo logs through the router, if one is set, then offers a snack
     * action that restarts the chain.
     */
    private fun showErrorConfigured() {
        router?.sendBugReport(
            "Ошибка настройки камеры из МП (конфигурация)", cameraInfo!!.logs
        )

        viewState.showSnack("Не удалось настроить камеру, попробуйте еще раз", object : ErrorAction() {
            override fun execute() {
                // States are stored as Int in cameraInfo, hence the toInt comparison. A camera
                // error restarts from the settings request, and a detection error restarts from
                // setRtmp. If neither status is ERROR, the action does nothing.
                if (cameraInfo!!.stateConfiguredCamera == StatusSetupOperationView.ViewType.STATUS_ERROR.toInt()) {
                    getSettingForCamera()
                } else if (cameraInfo!!.stateConfiguredDetection == StatusSetupOperationView.ViewType.STATUS_ERROR.toInt()) {
                    setRtmp()
                }
            }
        })
    }

    /**
     * Sends a statistics event and logs the message with the exception before updating the
     * statuses. Defaults give camera ERROR, storage INVISIBLE, detection ERROR. Callers in the
     * detection phase override the first two with SUCCESS.
     */
    private fun showStateErrorConfiguration(
        message: String, exception: Throwable?,
        stateConfiguredCamera: StatusSetupOperationView.ViewType = STATUS_ERROR,
        stateConfiguredStorage: StatusSetupOperationView.ViewType = STATUS_INVISIBLE,
        stateConfiguredDetection: StatusSetupOperationView.ViewType = STATUS_ERROR) {
        // Only the message goes into the statistics event, not the exception.
        StatHelper.send("Самодиагностика. Ошибка", StatAttr.create().put("Ошибка", message))

        logError("( - ) $message.", exception)
        showStateConfiguration(stateConfiguredCamera, stateConfiguredStorage, stateConfiguredDetection)
    }

    /**
     * Отображение текущего статуса работы для настройки камеры
     *
     * @param stateConfiguredCamera            состояние настройки камеры
     * @param stateConfiguredStorage           состояние настройки хранилища
     * @param stateConfiguredDetection         состояние детектора движения
     */
    private fun showStateConfiguration(
        stateConfiguredCamera: StatusSetupOperationView.ViewType = STATUS_AWAIT,
        stateConfiguredStorage: StatusSetupOperationView.ViewType = StatusSetupOperationView.ViewType.STATUS_INVISIBLE,
        stateConfiguredDetection: StatusSetupOperationView.ViewType = STATUS_AWAIT
    ) {
        // All three statuses are written into cameraInfo first, then the whole cameraInfo object
        // is sent to the view, so the view always gets the three states together.
        cameraInfo!!.setStateConfiguredCamera(stateConfiguredCamera)
        cameraInfo!!.setStateConfiguredStorage(stateConfiguredStorage)
        cameraInfo!!.setStateConfiguredDetection(stateConfiguredDetection)
        viewState.showSettingsState(cameraInfo!!)
    }

    /**
     * Установка статуса 'Камера настроена' в true
     */
    private fun setStatusTooled() {
        // The loading bar is hidden in the failure branch below; the success branch goes straight
        // on to save and finish.
        viewState.showLoadingBar(true)
        logInfo("Меняю статус 'Камера настроена' на true")
        deviceInteractor.setStatusTooled(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(v: Void?, e: Throwable?) {
                if (e != null) {
                    viewState.showLoadingBar(false)
                    logError(
                            "Не удалось установить статус 'Настроена' у камеры", e
                    )

                    // The bug report and the retry prompt are issued only inside the save
                    // callback, so they follow the persisted state.
                    saveCameraStateSettings {
                        router?.sendBugReport(
                            "Ошибка настройки камеры из МП (ребут и проверка потока)", cameraInfo!!.logs
                        )

                        showErrorMessageWithRetry("Не удалось завершить настройку", retryAction = {
                            setStatusTooled()
                        })
                    }
                    return
                }

                logInfo(
                        "статус 'Настроена' у камеры успешно обновлен на 'true'"
                )
                // Resets the step to 1 before the final save. onCompleteConfiguration runs only
                // once that save's callback fires.
                cameraInfo!!.currentStep = 1
                saveCameraStateSettings {
                    // With a null router this completes silently, with no navigation.
                    router?.onCompleteConfiguration()
                }
            }
        }), cameraInfo!!.idDevice, true)
    }
}
