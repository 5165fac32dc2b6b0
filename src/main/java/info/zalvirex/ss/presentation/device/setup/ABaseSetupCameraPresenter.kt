/*
 * Shared presenter base for camera setup screens, holding the camera being configured and a text
 * log of setup steps. loadCameraInfoFromCache must complete before anything reads the lateinit
 * cameraInfo. getEncryptedPassword fetches and decrypts the camera password, offering a retry
 * snack on failure. logInfo and logError feed an in-memory buffer that saveCameraStateSettings
 * attaches to cameraInfo before persisting it.
 */
package info.zalvirex.ss.presentation.device.setup

import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.model.data.CameraInfo
import info.zalvirex.ss.domain.model.data.CameraPasswordResponse
import info.zalvirex.ss.presentation.common.ABasePresenter
import info.zalvirex.ss.presentation.common.Action
import info.zalvirex.ss.presentation.common.IView
import info.zalvirex.ss.presentation.device.camera.settings.getContentWithPrivateKeyFromPemFormat
import info.zalvirex.ss.utils.DateUtils

open class ABaseSetupCameraPresenter<V : IView>(
    val deviceInteractor: IDeviceInteractor) : ABasePresenter<V>() {

    lateinit var cameraInfo: CameraInfo
    var isCameraNotFoundBefore = false
    var router: ISetupOnboardingRouter? = null
    /**
     * -1 means no device id is set; loadCameraInfoFromCache then keeps the cached idDevice.
     */
    var currentDevId = -1
    var scenario: Int = 1
    /**
     * Accumulates every line logged through logInfo and logError for the presenter's lifetime;
     * nothing here clears it.
     */
    private var logSB: StringBuilder = StringBuilder()

    /**
     * Runs callback only after cameraInfo has been assigned, whether the load succeeded, failed or
     * returned nothing.
     */
    protected fun loadCameraInfoFromCache(callback: () -> Unit) {
        deviceInteractor.getCameraWithStateSetting(SubRX(object : SubRX.IFinally<CameraInfo> {
            override fun onFinally(info: CameraInfo?, e: Throwable?) {
                if (e != null) {
                    logE("Error when load camera info from settings", e)
                }
                if (info != null) {
                    cameraInfo = info
                    // A known device id overrides the cached one, e.g. currentDevId 42 sets
                    // idDevice to "42".
                    if (currentDevId != -1) {
                        cameraInfo.idDevice = currentDevId.toString()
                    }
                } else {
                    cameraInfo = CameraInfo()
                    cameraInfo.password = "admin"
                }
                logD("loadCameraInfoFromCache -> cameraInfo = $cameraInfo")

                callback()
            }
        }))
    }

    /**
     * Requests the encrypted camera password from the backend and decrypts it
     * @param onSuccess - pass the decrypted password
     * @param onError - pass the error message and its source
     */
    fun getEncryptedPassword(
        onProgress: (isInProgress: Boolean) -> Unit,
        onSuccess: (encryptPassword: String) -> Unit,
        onError: (message: String, e: Throwable?) -> Unit,
    ) {
        // Progress is switched on here and switched off in each of the three outcomes below before
        // any other callback runs.
        onProgress.invoke(true)
        deviceInteractor.getEncryptedPassword(
            SubRX(object : SubRX.IFinally<CameraPasswordResponse> {
                override fun onFinally(response: CameraPasswordResponse?, e: Throwable?) {
                    if (e != null) {
                        onProgress.invoke(false)
                        onError.invoke("Ошибка при попытке получить шифрованный пароль с бэка", e)
                        // Retry re-enters this method with the same callbacks, so onProgress and
                        // onError fire again on each attempt.
                        showErrorMessageWithRetry { getEncryptedPassword(onProgress, onSuccess, onError) }
                        return
                    } else {
                        logInfo("( + ) Зашифрованный пароль получен")
                    }
                    val encryptedPassword = response!!.password
                    try {
                        // Decryption failure is caught separately so the user gets a distinct
                        // message but the same retry snack.
                        val password = getContentWithPrivateKeyFromPemFormat(encryptedPassword)
                        logInfo("( + ) Пароль успешно расшифрован")
                        onProgress.invoke(false)
                        onSuccess.invoke(password)
                    } catch (e: Exception) {
                        onProgress.invoke(false)
                        onError.invoke("Не удалось расшифровать пароль", e)
                        showErrorMessageWithRetry { getEncryptedPassword(onProgress, onSuccess, onError) }
                    }
                }
            }),
            currentDevId,
        )
    }

    /**
     * Shows a snack whose single button runs retryAction; message and button text default to
     * generic setup-failed and retry captions.
     */
    fun showErrorMessageWithRetry(
        message: String = "Не удалось настроить камеру",
        btnTitle: String = "Повторить",
        retryAction: () -> Unit) {
        viewState.showSnack(
            message,
            object : Action {
                override fun getButtonText()= btnTitle
                override fun execute() {
                    retryAction()
                }
            })
    }

    fun logInfo(message: String) {
        val dayEventDate = DateUtils.getDayEventDate()
        // Entries are timestamped and end with a line break, giving one event per line in the
        // buffer.
        logSB.append("$dayEventDate - $message").appendln()
        logD("$dayEventDate - $message")
    }

    fun logError(message: String, e: Throwable?) {
        val dayEventDate = DateUtils.getDayEventDate()
        logSB.append("$dayEventDate - $message").appendln()
        logE("$dayEventDate - $message", e)
    }

    /**
     * Saves the camera info together with the collected log
     */
    fun saveCameraStateSettings(onSaved: () -> Unit) {
        logInfo("saveCameraStateSettings() -> $cameraInfo")
        // The whole accumulated log replaces cameraInfo.logs on every save, so later saves carry
        // earlier entries too.
        cameraInfo.logs = logSB.toString()
        deviceInteractor.updateCameraInfo(
            SubRX(object : SubRX.IFinally<CameraInfo> {
                override fun onFinally(state: CameraInfo?, e: Throwable?) {
                    if (e != null) {
                        logE("Error when update camera info from settings", e)
                    }
                    // onSaved runs even when the update failed; the error is only logged.
                    onSaved.invoke()
                }
            }),
            cameraInfo,
        )
    }


}
