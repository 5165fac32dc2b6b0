/*
 * Runs step 2 of camera setup as a chain of asynchronous device-interactor calls, where each step
 * starts the next only from its own success callback. The chain first registers the camera, or
 * fetches settings for an existing id in scenarios 3 and 4, and copies the returned settings into
 * cameraInfo. It then configures time, audio, OSD, video, password and ports, checks and formats
 * storage in scenario 1, and continues through RTMP, SMTP and two alarm settings to a final check.
 * Every step marks its stage ACTIVE through showStateConfiguration, which writes all three stage
 * states into cameraInfo and pushes them to the view. On failure, showStateErrorConfiguration
 * records the error, and the retry action re-runs only the step that failed.
 */
package info.zalvirex.ss.presentation.device.setup.stream

import com.arellomobile.mvp.InjectViewState

import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.model.rest.camera_api.SettingsCameraResponse
import info.zalvirex.ss.domain.model.rest.camera_api.StorageInfoCameraResponseXml
import info.zalvirex.ss.domain.statistic.StatAttr
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.common.ErrorAction
import info.zalvirex.ss.presentation.device.setup.ABaseSetupCameraPresenter
import info.zalvirex.ss.presentation.device.setup.StatusSetupOperationView.ViewType

import javax.inject.Inject

@InjectViewState
@PerActivity
class SetupCameraStepStreamPresenter @Inject
/**
 * Hands the interactor to the base presenter; every request below goes through deviceInteractor.
 */
constructor(deviceInteractor: IDeviceInteractor) : ABaseSetupCameraPresenter<ISetupCameraStepStreamView>(deviceInteractor) {
    // Option values passed as the last argument of setAlarmParams: the motion-detection step sends
    // OPTION_DISABLE and the PIR step sends OPTION_ENABLE.
    companion object {
        const val OPTION_ENABLE: String = "1"
        const val OPTION_DISABLE: String = "0"
    }

    // Set by addCamera or getSettingForCamera and later handed to setPortsForCamera and
    // setStreamParams, so it stays null until one of those two steps succeeds.
    var cameraSettingsResponse: SettingsCameraResponse? = null
    // Picks the text and button of the format-failure dialog; it is set true after each format
    // failure is shown and reset on start, on a successful format and inside the retry action
    // before formatting again.
    private var isNeedReplaceStorage: Boolean = false

    // # ############################################################################
    // #                                Шаг №2                                       #
    // # ############################################################################

    fun onStartSetupCamera() {
        // Clears any storage state left from an earlier run, because the presenter may start setup
        // more than once.
        isNeedReplaceStorage = false
        // The chain starts only when loadCameraInfoFromCache invokes this callback, so cameraInfo
        // is not read before that call returns control.
        loadCameraInfoFromCache {
            logInfo("Шаг 2. Настройка параметров камеры")
            addCamera()
        }
    }

    /**
     * запрос на завдение новой камеры
     */
    private fun addCamera() {
        // Scenarios 3 and 4 skip registering a new device and fetch settings for currentDevId
        // instead; any other scenario value registers by serial number.
        if (scenario == 3 ||
                scenario == 4) {
            getSettingForCamera()
            return
        }

        showStateConfiguration(ViewType.STATUS_ACTIVE)
        // The IFinally callback receives either the response or a throwable; on a throwable it
        // offers a retry that repeats the whole registration.
        val subscription: SubRX<SettingsCameraResponse> = SubRX(SubRX.IFinally<SettingsCameraResponse> { settingsCameraResponse, throwable ->
            if (throwable != null) {
                showStateErrorConfiguration("Не удалось завесть камеру на бэке", throwable)
                showErrorMessageWithRetry(retryAction = { addCamera() })
            } else {
                // ############### Save config ###############
                cameraSettingsResponse = settingsCameraResponse
                // parseInt throws NumberFormatException for a non-numeric id; for example, "42"
                // gives currentDevId 42, which getDeviceSettings and setSmtp use later.
                currentDevId = Integer.parseInt(settingsCameraResponse.idDevice)
                // Copies the connection details into cameraInfo because every later step reads
                // them from there rather than from the response.
                cameraInfo.idDevice = (settingsCameraResponse.idDevice)
                cameraInfo.ftpLogin = (settingsCameraResponse.ftpLogin)
                cameraInfo.ftpPassword = (settingsCameraResponse.ftpPassword)
                cameraInfo.port = (settingsCameraResponse.port)
                cameraInfo.rstpPort = (settingsCameraResponse.rstpPort)
                cameraInfo.rtmpUrl = (settingsCameraResponse.rtmpUrl)
                cameraInfo.streamUrl = (settingsCameraResponse.streamUrl)

                logInfo("( + ) Камера заведена на бэке")
                // Registration feeds straight into the shared configuration chain that starts with
                // the system time.
                setSystemTime()
            }
        })
        deviceInteractor.addDevice(subscription, cameraInfo.serialNumber)
    }

    private fun getSettingForCamera() {
        showStateConfiguration(ViewType.STATUS_ACTIVE)
        val subscription: SubRX<SettingsCameraResponse> = SubRX(SubRX.IFinally<SettingsCameraResponse> { settingsCameraResponse, throwable ->
            if (throwable != null) {
                showStateErrorConfiguration("Не удалось получить данные для настройки камеры", throwable)
                showErrorMessageWithRetry(retryAction = { getSettingForCamera() })
            } else {
                cameraSettingsResponse = settingsCameraResponse
                // Same mapping as in addCamera, so both entry paths leave cameraInfo and
                // currentDevId in the same shape for the rest of the chain.
                currentDevId = settingsCameraResponse.idDevice.toInt()
                cameraInfo.idDevice = settingsCameraResponse.idDevice
                cameraInfo.ftpLogin = settingsCameraResponse.ftpLogin
                cameraInfo.ftpPassword = settingsCameraResponse.ftpPassword
                cameraInfo.port = settingsCameraResponse.port
                cameraInfo.rstpPort = settingsCameraResponse.rstpPort
                cameraInfo.rtmpUrl = settingsCameraResponse.rtmpUrl
                cameraInfo.streamUrl = settingsCameraResponse.streamUrl

                logInfo("( + ) Параметры для настройки камеры получены")
                setSystemTime()
            }
        })
        // Relies on currentDevId already being set before a scenario 3 or 4 run reaches this
        // point.
        deviceInteractor.getDeviceSettings(subscription, currentDevId)
    }

    /**
     * Установка системного времени
     */
    private fun setSystemTime() {
        showStateConfiguration(ViewType.STATUS_ACTIVE)
        val subscription: SubRX<Void> = SubRX(SubRX.IFinally<Void> { _, throwable ->
            if (throwable != null) {
                showStateErrorConfiguration("Не удалось настроить системное время", throwable)
                showErrorMessageWithRetry(retryAction = { setSystemTime() })
            } else {
                logInfo("( + ) Системное время установлено")
                setAudioCodec()
            }
        })
        // Camera requests authenticate with cameraInfo.password, which stays the old password
        // until setPassword succeeds.
        deviceInteractor.setSystemTime(subscription, cameraInfo.ipAddress, cameraInfo.password)
    }

    /**
     * Настройка аудиокодека
     */
    private fun setAudioCodec() {
        showStateConfiguration(ViewType.STATUS_ACTIVE)
        val subscription: SubRX<Void> = SubRX(SubRX.IFinally<Void> { _, throwable ->
            if (throwable != null) {
                showStateErrorConfiguration("Не удалось настроить аудиокодек", throwable)
                showErrorMessageWithRetry(retryAction = { setAudioCodec() })
            } else {
                logInfo("( + ) Аудио кодек настроен")
                setOsdParams()
            }
        })
        deviceInteractor.setAudioCodec(subscription, cameraInfo.ipAddress, cameraInfo.password)
    }

    /**
     * отключение наложение системной информации на видеокадр
     */
    private fun setOsdParams() {
        showStateConfiguration(ViewType.STATUS_ACTIVE)
        val subscription: SubRX<Void> = SubRX(SubRX.IFinally<Void> { _, throwable ->
            if (throwable != null) {
                showStateErrorConfiguration("Не удалось настроить параметры OSD", throwable)
                showErrorMessageWithRetry(retryAction = { setOsdParams() })
            } else {
                logInfo("( + ) Отключено наложение системной информации на видеокадр")
                setVideocodecParams()
            }
        })
        deviceInteractor.setOsdParams(subscription, cameraInfo.ipAddress, cameraInfo.password)
    }

    /**
     * параметры видеоканала
     */
    private fun setVideocodecParams() {
        showStateConfiguration(ViewType.STATUS_ACTIVE)
        val subscription: SubRX<Void> = SubRX(SubRX.IFinally<Void> { _, throwable ->
            if (throwable != null) {
                showStateErrorConfiguration("Не удалось настроить видеопоток", throwable)
                showErrorMessageWithRetry(retryAction = { setVideocodecParams() })
            } else {
                logInfo("( + ) Параметры видеопотока настроены")
                // getEncryptedPassword gets three callbacks: one marks the stage active, one
                // passes the encrypted string to setPassword, and one only marks the error state,
                // without the retry dialog the other steps show.
                getEncryptedPassword(
                        { showStateConfiguration(ViewType.STATUS_ACTIVE) },
                        { setPassword(it) },
                        { errorMessage, e -> showStateErrorConfiguration(errorMessage, e) })
            }
        })
        deviceInteractor.setVideocodecParams(subscription, cameraInfo.ipAddress, cameraInfo.password)
    }

    /**
     * Установка нового пароля
     */
    private fun setPassword(encryptedPassword: String) {
        showStateConfiguration(ViewType.STATUS_ACTIVE)
        val subscription: SubRX<Void> = SubRX(SubRX.IFinally<Void> { aVoid, throwable ->
            if (throwable != null) {
                showStateErrorConfiguration("Не удалось настроить пароль для камеры", throwable)
                // The retry reuses the same encrypted string instead of asking for a new one.
                showErrorMessageWithRetry(retryAction = { setPassword(encryptedPassword) })
            } else {
                // Updated only after the camera accepts the change, because the request on the
                // following call must still authenticate with the old password.
                cameraInfo.password = encryptedPassword
                logInfo("( + ) Пароль для камеры настроен")
                // Persists the new password before port setup; setCameraPorts runs as the
                // continuation passed to saveCameraStateSettings.
                saveCameraStateSettings({ setCameraPorts() })
            }
        })
        deviceInteractor.setPasswordForCamera(subscription, cameraInfo.ipAddress, cameraInfo.password, encryptedPassword)
    }

    /**
     * Установка портов для камеры
     */
    private fun setCameraPorts() {
        showStateConfiguration(ViewType.STATUS_ACTIVE)
        val subscription: SubRX<Void> = SubRX(SubRX.IFinally<Void> { _, throwable ->
            if (throwable != null) {
                showStateErrorConfiguration("Не удалось настроить порты для камеры", throwable)
                showErrorMessageWithRetry(retryAction = { setCameraPorts() })
            } else {
                logInfo("( + ) Порты на камеру настроены. Подготовка камеры завершена")
                // Only scenario 1 goes through the storage check; every other scenario goes
                // straight to RTMP.
                if (scenario == 1)
                    loadStorageDeviceInfo()
                else
                    setRtmp()
            }
        })
        deviceInteractor.setPortsForCamera(subscription, cameraInfo.ipAddress, cameraInfo.password, cameraSettingsResponse)
    }

    /**
     * Запрос на получение инфы о носителе данных
     */
    private fun loadStorageDeviceInfo() {
        showStateConfiguration(ViewType.STATUS_ACTIVE)
        val subscription: SubRX<StorageInfoCameraResponseXml> = SubRX(SubRX.IFinally<StorageInfoCameraResponseXml> { storageInfoCamera, throwable ->
            if (throwable != null) {
                showStateErrorConfiguration("Ошибка при получении инфы о карте памяти", throwable)
                showErrorMessageWithRetry(retryAction = { loadStorageDeviceInfo() })
            } else {
                // Debug dump of the disk info fields before the found/not-found decision.
                logD("Success get info about storage \n Status = " + storageInfoCamera.diskinfo.status + "\n Name = " + storageInfoCamera.diskinfo.devname + "\n Path = " + storageInfoCamera.diskinfo.path + "\n Size = " + storageInfoCamera.diskinfo.size + "\n Free = " + storageInfoCamera.diskinfo.free)
                showStateConfiguration(ViewType.STATUS_SUCCESS)
                // If a card is found it is formatted; otherwise storage is skipped and RTMP
                // starts.
                if (storageInfoCamera.diskinfo.isFounded()) {
                    logInfo("( + ) Карта памяти найдена, приступаю к форматированию")
                    formatStorage()
                } else {
                    logInfo("( - ) Карта памяти ненайдена. Перехожу к настройкам RTMP")
                    setRtmp()
                }
            }
        })
        deviceInteractor.getStorageDeviceInformation(subscription, cameraInfo.password, cameraInfo.ipAddress)
    }

    /**
     * Форматирование карты памяти
     */
    private fun formatStorage() {
        // Two arguments mark the camera SUCCESS and storage ACTIVE, while detection falls back to
        // its default AWAIT.
        showStateConfiguration(ViewType.STATUS_SUCCESS, ViewType.STATUS_ACTIVE)
        val subscription: SubRX<Void> = SubRX(SubRX.IFinally<Void> { _, throwable ->
            if (throwable != null) {
                // Overrides the error defaults so that only the storage stage shows ERROR;
                // detection still gets its default ERROR.
                showStateErrorConfiguration("Ошибка при попытке форматировать карту памяти", throwable, stateConfiguredCamera = ViewType.STATUS_SUCCESS, stateConfiguredStorage = ViewType.STATUS_ERROR)

                // The message and button text come from the flag's value when this failure
                // arrives, before the flag is set true.
                val message = if (isNeedReplaceStorage)
                    "Замените карту памяти и нажмите кнопку"
                else
                    "Ошибка очистки карты памяти. Попробовать еще раз?"

                val nameAction = if (isNeedReplaceStorage)
                    "Готово"
                else
                    "Повторить"

                // The retry lambda clears the flag before formatting again.
                showErrorMessageWithRetry(message, nameAction) {
                    isNeedReplaceStorage = false
                    formatStorage()
                }
                isNeedReplaceStorage = true
            } else {
                logInfo("( + ) Форматирование карты памяти завершено")
                isNeedReplaceStorage = false
                showStateConfiguration(ViewType.STATUS_SUCCESS, ViewType.STATUS_SUCCESS)
                setRtmp()
            }
        })
        deviceInteractor.formatStorage(subscription, cameraInfo)
    }

    /**
     * Настройка rtmp
     */
    private fun setRtmp() {
        // From here on, camera and storage show SUCCESS and detection shows ACTIVE, even in runs
        // that never touched storage.
        showStateConfiguration(ViewType.STATUS_SUCCESS, ViewType.STATUS_SUCCESS, ViewType.STATUS_ACTIVE)
        val subscription: SubRX<Void> = SubRX(SubRX.IFinally<Void> { _, throwable ->
            if (throwable != null) {
                showStateErrorConfiguration("Ошибка при попытке настроить rtmp", throwable, stateConfiguredCamera = ViewType.STATUS_SUCCESS, stateConfiguredStorage = ViewType.STATUS_SUCCESS)
                showErrorMessageWithRetry("Не удалось настроить детекцию движения", retryAction = { setRtmp() })
            } else {
                logInfo("( + ) Параметры rtmp настроены")
                setSmtp()
            }
        })
        // Passes cameraSettingsResponse, which is filled in by the registration or settings step.
        deviceInteractor.setStreamParams(subscription, cameraInfo.ipAddress, cameraInfo.password, cameraSettingsResponse)

    }

    /**
     * Настройка smtp
     */
    private fun setSmtp() {
        showStateConfiguration(ViewType.STATUS_SUCCESS, ViewType.STATUS_SUCCESS, ViewType.STATUS_ACTIVE)
        val subscription: SubRX<Void> = SubRX(SubRX.IFinally<Void> { _, throwable ->
            if (throwable != null) {
                showStateErrorConfiguration("Ошибка при попытке настроить smtp", throwable, stateConfiguredCamera = ViewType.STATUS_SUCCESS, stateConfiguredStorage = ViewType.STATUS_SUCCESS)
                showErrorMessageWithRetry("Не удалось настроить детекцию движения", retryAction = { setSmtp() })
            } else {
                logInfo("( + ) Параметры smtp настроены")

                setAlarmParamsMotionDetection()
            }
        })
        // SMTP setup is keyed by currentDevId rather than by cameraInfo.
        deviceInteractor.setSmtp(subscription, cameraInfo.ipAddress, cameraInfo.password, currentDevId)
    }

    /**
     * настройки основнего детектора движения
     */
    private fun setAlarmParamsMotionDetection() {
        showStateConfiguration(ViewType.STATUS_SUCCESS, ViewType.STATUS_SUCCESS, ViewType.STATUS_ACTIVE)
        val subscription: SubRX<Void> = SubRX(SubRX.IFinally<Void> { _, throwable ->
            if (throwable != null) {
                showStateErrorConfiguration("Ошибка при попытке выключить детектор движения 'Детекция движения'", throwable, stateConfiguredCamera = ViewType.STATUS_SUCCESS, stateConfiguredStorage = ViewType.STATUS_SUCCESS)
                showErrorMessageWithRetry("Не удалось настроить детекцию движения", retryAction = { setAlarmParamsMotionDetection() })
            } else {
                logInfo("Детектор 'Детекция движения' успешно выключен")
                setAlarmParamsPir()
            }
        })
        // Sends "2" with OPTION_DISABLE; the PIR step next sends "4" with OPTION_ENABLE through
        // the same call.
        deviceInteractor.setAlarmParams(subscription, cameraInfo.ipAddress, cameraInfo.password, "2", OPTION_DISABLE)
    }

    /**
     * Настройка ИК детекторов
     */
    private fun setAlarmParamsPir() {
        showStateConfiguration(ViewType.STATUS_SUCCESS, ViewType.STATUS_SUCCESS, ViewType.STATUS_ACTIVE)

        val subscription: SubRX<Void> = SubRX(SubRX.IFinally<Void> { _, throwable ->
            if (throwable != null) {
                showStateErrorConfiguration("Ошибка при попытке выключить детектор движения 'Инфракрасные датчики'",
                        throwable, stateConfiguredCamera = ViewType.STATUS_SUCCESS, stateConfiguredStorage = ViewType.STATUS_SUCCESS)
                showErrorMessageWithRetry("Не удалось настроить детекцию движения", retryAction = { setAlarmParamsPir() })
            } else {
                logInfo("Детектор движения 'Инфракрасные датчики' успешно включен")
                // All three stages show SUCCESS before the final check reads
                // cameraInfo.isAllSuccess().
                showStateConfiguration(ViewType.STATUS_SUCCESS,
                        ViewType.STATUS_SUCCESS,
                        ViewType.STATUS_SUCCESS)
                checkIsCompleteConfiguration()
            }
        })
        deviceInteractor.setAlarmParams(subscription, cameraInfo.ipAddress, cameraInfo.password, "4", OPTION_ENABLE)
    }

    // # ############################################################################
    // #                            Проверка завершена ли установка                              #
    // # ############################################################################

    /**
     * Если все шаги выполнены без ошибок -> сообщаем, что все ок, иначе отсылаем BugReport
     */
    private fun checkIsCompleteConfiguration() {
        // The final outcome depends on the stage states stored in cameraInfo, not on which
        // callback arrived last.
        if (cameraInfo.isAllSuccess()) {
            // Step 7 is stored before saving, so the persisted state records that configuration
            // finished.
            cameraInfo.currentStep = 7
            saveCameraStateSettings {
                // Chooses the statistics label: scenarios other than 3 and 4 get the install
                // label; scenarios 3 and 4 get the self-diagnosis label when
                // isCameraNotFoundBefore is false, and the combined label otherwise.
                StatHelper.send(if (scenario != 3 && scenario != 4)
                    "Установка камеры. Настройки выполнены"
                else if (!isCameraNotFoundBefore)
                    "Самодиагностика. Настройки выполнены"
                else
                    "Самодиагностика. Установка. Настройки выполнены")
                // The safe call skips navigation when no router is attached.
                router?.onCameraConfigured()
            }
        } else {
            logInfo("Не удалось настроить камеру")
            saveCameraStateSettings {
                // Sends a bug report with the accumulated cameraInfo logs before offering the
                // retry snackbar.
                router?.sendBugReport("Ошибка настройки камеры из МП (конфигурация)", cameraInfo.logs)
                viewState.showSnack("Не удалось настроить камеру, попробуйте еще раз", object : ErrorAction() {
                    override fun execute() {
                        // Restarts from the first stage that shows ERROR, checked in the order
                        // camera, storage, detection; if none shows ERROR, the action does
                        // nothing.
                        if (cameraInfo.stateConfiguredCamera == ViewType.STATUS_ERROR.toInt()) {
                            addCamera()
                        } else if (cameraInfo.stateConfiguredStorage == ViewType.STATUS_ERROR.toInt()) {
                            loadStorageDeviceInfo()
                        } else if (cameraInfo.stateConfiguredDetection == ViewType.STATUS_ERROR.toInt()) {
                            setRtmp()
                        }
                    }
                })
            }
        }
    }

    /**
     * Отправка статистики и лога об ошибке, обновление ui стейта настройки камеры
     */
    private fun showStateErrorConfiguration(errorMessage: String, exception: Throwable?, stateConfiguredCamera: ViewType = ViewType.STATUS_ERROR, stateConfiguredStorage: ViewType = ViewType.STATUS_INVISIBLE, stateConfiguredDetection: ViewType = ViewType.STATUS_ERROR) {
        // Scenarios 3 and 4 get the self-diagnosis error label and the rest get the install label;
        // the message is attached as the "Ошибка" attribute.
        StatHelper.send(if (scenario != 3 && scenario != 4)
            "Установка камеры. Ошибка"
        else
            "Самодиагностика. Установка. Ошибка", StatAttr.create().put("Ошибка", errorMessage))
        logError("( - ) $errorMessage.", exception)
        showStateConfiguration(stateConfiguredCamera, stateConfiguredStorage, stateConfiguredDetection)
    }

    // All three states are written on every call, so omitted arguments reset to their defaults;
    // for example, showStateConfiguration(STATUS_ACTIVE) sets camera ACTIVE, storage INVISIBLE and
    // detection AWAIT.
    private fun showStateConfiguration(stateConfiguredCamera: ViewType = ViewType.STATUS_AWAIT,
                                       stateConfiguredStorage: ViewType = ViewType.STATUS_INVISIBLE,
                                       stateConfiguredDetection: ViewType = ViewType.STATUS_AWAIT) {
        cameraInfo.setStateConfiguredCamera(stateConfiguredCamera)
        cameraInfo.setStateConfiguredStorage(stateConfiguredStorage)
        cameraInfo.setStateConfiguredDetection(stateConfiguredDetection)
        // Sends the whole cameraInfo to the view state, so the screen redraws from the stored
        // states.
        viewState.showSettingsState(cameraInfo)
    }
}
