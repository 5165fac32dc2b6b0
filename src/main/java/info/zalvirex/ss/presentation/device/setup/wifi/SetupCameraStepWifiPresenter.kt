/*
 * Runs the Wi-Fi step of camera setup. On first attach it prefills the phone's current SSID. When
 * the user submits credentials, it loads the cached camera info, stores the credentials on it and
 * pushes them to the camera. After a successful push it waits, checks the camera's link status,
 * and on link "1" marks the device as tooled and hands off to the router. Each network call shows
 * the loading bar, and failures save the camera state before sending a bug report.
 */
package info.zalvirex.ss.presentation.device.setup.wifi

import android.content.Context
import android.net.wifi.WifiManager
import android.os.Handler

import com.arellomobile.mvp.InjectViewState

import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.model.rest.camera_api.WiFiCameraResponseXml
import info.zalvirex.ss.domain.statistic.StatAttr
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.device.setup.ABaseSetupCameraPresenter

import javax.inject.Inject

@InjectViewState
@PerActivity
class SetupCameraStepWifiPresenter @Inject constructor(deviceInteractor: IDeviceInteractor) :
        ABaseSetupCameraPresenter<ISetupCameraStepWifiView>(deviceInteractor) {

    /**
     * These keep the values as entered, but the request sent to the camera reads them from
     * cameraInfo.
     */
    var ssid: String? = null
    var password: String? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadWiFiparams()
    }

    private fun loadWiFiparams() {
        // With no context there is nothing to query, so the SSID field is left blank.
        val appContext = context?.applicationContext ?: return
        val wifiMgr = appContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiMgr.connectionInfo
        var name = wifiInfo.ssid
        // the SSID of a connected network comes wrapped in quotes
        if (name.startsWith("\"") && name.endsWith("\"")) {
            // For example, "\"Home\"" becomes "Home".
            name = name.substring(1, name.length - 1)
        }
        // WifiManager returns this placeholder when the SSID is not available, so nothing is
        // prefilled.
        if (name == "<unknown ssid>") {
            return
        }
        viewState.showSsid(name)
    }


    fun onWifiParamsEntered(ssid: String, password: String) {
        this.ssid = ssid
        this.password = password
        // The bar goes up before the cache load, so the wait covers both the load and the request.
        viewState.showLoadingBar(true)

        // The credentials are set inside the callback because setWiFiParams sends cameraInfo and
        // reads its ssid, so cameraInfo must be loaded first.
        loadCameraInfoFromCache ({
            cameraInfo.setSsid(ssid)
            cameraInfo.setWifiPassword(password)
            setWiFiParams()
        })

    }


    fun setWiFiParams() {
        viewState.showLoadingBar(true)
        logInfo("Шаг 3. Настройка параметров Wi-Fi сети")
        // Scenario 2 gets its own label, 3 and 4 share one, and any other value uses the default
        // label.
        StatHelper.send(when (scenario) {
            2 -> "Настройка Wi-FI. Запрос"
            3, 4 -> "Самодиагностика. Установка. Wi-Fi. Запрос"
            else -> "Установка камеры. Wi-Fi. Запрос"
        }, StatAttr.create()
                .put("SSID", cameraInfo.ssid))
        // On success the loading bar stays up through the 10-second delay until
        // checkWiFiConnection takes over.
        deviceInteractor.setWiFiParams(SubRX<Void>({ _, e ->
            if (e == null) {
                // give the camera time to join the network before checking the connection
                Handler().postDelayed({ checkWiFiConnection() }, 10000)
            } else {
                viewState.showLoadingBar(false)
                logError("Не удалось настроить параметры Wi-Fi сети." +
                        "ssid: ${cameraInfo.ssid}", e)
                viewState.showErrorConnectWifi(true)
                // The bug report is sent only from the save callback, after the state has been
                // saved.
                saveCameraStateSettings( {
                    router?.sendBugReport("Ошибка настройки камеры из МП (Wi-Fi)", cameraInfo.logs)
                })
            }
        }), cameraInfo)
    }

    fun checkWiFiConnection() {
        viewState.showLoadingBar(true)
        deviceInteractor.getWiFiConnection(SubRX<WiFiCameraResponseXml>(
                { wiFiCameraResponseXml, e ->
                    viewState.showLoadingBar(false)
                    // The label is chosen before branching, so success and error are reported
                    // under the same event name.
                    val responseStat = when (scenario) {
                        2 -> "Настройка Wi-FI. Ответ"
                        3, 4 -> "Самодиагностика. Установка. Wi-Fi. Ответ"
                        else -> "Установка камеры. Wi-FI. Ответ"
                    }
                    if (e != null) {
                        logError("Не удалось настроить параметры Wi-Fi сети.ssid: ${cameraInfo.ssid}", e)
                        viewState.showErrorConnectWifi(true)
                        saveCameraStateSettings( {
                            router?.sendBugReport("Ошибка настройки камеры из МП (Wi-Fi)", cameraInfo.logs)
                            // The error path reports "0" as the response code, while the success
                            // path reports the camera's link value.
                            StatHelper.send(responseStat, StatAttr.create()
                                    .put("Код ответа", "0"))
                        })

                    } else {
                        viewState.showErrorConnectWifi(false)
                        StatHelper.send(responseStat, StatAttr.create()
                                .put("Код ответа", wiFiCameraResponseXml.netstat.link))

                        // Only link "1" counts as connected. Any other value shows the error with
                        // no automatic retry.
                        if (wiFiCameraResponseXml.netstat.link == "1") {
                            logInfo("Параметры Wi-Fi сети успешно настроены ssid: ${cameraInfo.ssid}")
                            // Only scenario 3 sends the completion event, not scenario 4.
                            if (scenario == 3)
                                StatHelper.send("Самодиагностика. Установка. Wi-Fi. Завершение")
                            setStatusTooled()
                        } else {
                            viewState.showErrorConnectWifi(true)
                        }
                    }
                }), cameraInfo.password, cameraInfo.ipAddress)
    }


    fun setStatusTooled() {
        // When currentDevId is -1, the idDevice already on cameraInfo is kept.
        if (currentDevId != -1)
            cameraInfo.idDevice = currentDevId.toString()
        viewState.showLoadingBar(true)
        logInfo("Меняю статус 'Камера настроена' на true")
        deviceInteractor.setStatusTooled(SubRX<Void> { _, e ->
            if (e != null) {
                viewState.showLoadingBar(false)
                logError("Не удалось установить статус 'Настроена' у камеры", e)
                saveCameraStateSettings( {
                    router?.sendBugReport("Ошибка настройки камеры из МП (ребут и проверка потока)", cameraInfo.logs)
                    // The retry reruns this whole method, including the idDevice override.
                    showErrorMessageWithRetry("Не удалось завершить настройку") { setStatusTooled() }
                })
            } else {
                logInfo("статус 'Настроена' у камеры успешно обновлен на 'true'")
                // The step is set before saving, so the saved state already records it when
                // navigation happens.
                cameraInfo.currentStep = 8
                StatHelper.send("Настройка Wi-FI. Завершение")
                // Navigation waits until the state save completes.
                saveCameraStateSettings( {
                    router?.onWiFiConfigured()
                })
            }
        }, cameraInfo.idDevice, true)
    }
}
