/*
 * Runs the last camera-setup step: after loading cached camera info it scans the local subnet on a
 * background thread and probes discovered addresses one at a time until one returns camera info,
 * then stores the serial number and IP. Depending on reboot state and scenario it either reboots
 * the camera or waits. It then polls the camera until it answers or three attempts fail. Once the
 * camera is reachable it asks the backend for live-stream status, marks the camera as tooled,
 * reloads the user's devices and hands off to the router. The flags and the foundedIps queue
 * coordinate the scan callbacks with the one-at-a-time probes, and each failure shows a retry
 * dialog that restarts its own stage.
 */
package info.zalvirex.ss.presentation.device.setup.complete

import android.os.Handler
import com.arellomobile.mvp.InjectViewState
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.common.Utils
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.common.SubRX.IFinally
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor
import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.domain.model.data.NotificationSettings
import info.zalvirex.ss.domain.model.rest.LiveStreamStatusResponse
import info.zalvirex.ss.domain.model.rest.camera_api.InfoDevCameraResponseXML
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.common.IView
import info.zalvirex.ss.presentation.device.setup.ABaseSetupCameraPresenter
import info.zalvirex.ss.presentation.device.setup.CameraNotFoundException
import com.stealthcopter.networktools.SubnetDevices
import com.stealthcopter.networktools.subnet.Device as SubnetDevice
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The fields below persist across retries within one presenter instance and are reset only where
 * the code assigns them.
 */
@InjectViewState
@PerActivity
class SetupCameraStepCompletePresenter @Inject constructor(

    deviceInteractor: IDeviceInteractor,
    val userSettingsInteractor: IUserSettingsInteractor

) : ABaseSetupCameraPresenter<IView>(deviceInteractor) {

    /**
     * Set false when each scan starts and true in onFinished; a failed probe reports not-found
     * only when this is true and no address remains.
     */
    private var isCompleteSearching = false
    /**
     * Prevents overlapping probes: onDeviceFound can fire many times, but only one camera-info
     * request runs at once while later IPs wait in foundedIps.
     */
    private var isCameraInfoLoading = false
    /**
     * Once true, later probes return early and onFinished no longer raises the not-found error;
     * only the retry action in checkCamera resets it.
     */
    private var isFoundCamera = false

    /**
     * Chooses between rebooting and delayed checking in the probe success branch; set true only
     * after a reboot request succeeds.
     */
    private var isCameraRebooted = false
    /**
     * Queue of discovered IPs not yet probed: new addresses are appended and the head is removed
     * when its probe returns.
     */
    private var foundedIps = mutableListOf<String>()
    /**
     * Counts checkCamera attempts: calls 1 and 2 that fail reschedule, and a failed call 3 shows
     * the dialog.
     */
    private var countRequestAfterReboot = 0
    /**
     * Set when a reboot succeeds; checkCamera logs the elapsed time, e.g. 52 000 ms later gives 52
     * s.
     */
    private var timeReboot: Long = 0

    override fun attachView(view: IView) {
        super.attachView(view)
        StatHelper.send(eventName = "Установка камеры. Завершение")
    }

    /**
     * Starts the step. It shows loading, loads cached info, then runs the scan on a new plain
     * thread, where exceptions thrown synchronously by findSubnetDevices are only printed.
     */
    fun onShowCompleteConfiguration(){

        logInfo("Шаг 4. Завершение настройки камеры")

        viewState.showLoadingBar(visible = true)
        loadCameraInfoFromCache {
            Thread(Runnable {
                try {
                    findSubnetDevices()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }).start()
        }
    }

    fun findSubnetDevices() {

        // Reset so that probe callbacks cannot treat a restarted scan as already finished.
        isCompleteSearching = false

        val startTime = System.currentTimeMillis()
        // A fresh list drops addresses left over from a previous scan.
        foundedIps = mutableListOf()

        logInfo("Начинаю поиск камеры внутри локальной сети")
        // Wraps the callback-based scan in an Observable so that its end result is delivered on
        // the main thread; the scan starts when subscribed on the io scheduler.
        val observable = Observable.create(Observable.OnSubscribe<Void> { sub ->
            SubnetDevices.fromLocalAddress().findDevices(object : SubnetDevices.OnSubnetDeviceFound {
                override fun onDeviceFound(device: SubnetDevice) {
                    logD("Device = ${device.toString()}")
                    // Each device is queued before a probe is attempted. If a probe is already
                    // running, getCameraInfo_2 returns early and this IP waits for that probe's
                    // callback to continue the queue.
                    foundedIps.add(device.ip)
                    getCameraInfo_2()
                }

                override fun onFinished(devicesFound: java.util.ArrayList<SubnetDevice>) {

                    isCompleteSearching = true

                    val endTime = System.currentTimeMillis()
                    // Elapsed time in float seconds, e.g. 7300 ms gives 7.3.
                    val diffSeconds = (endTime - startTime) / 1000f
                    logD("Devices Found: " + devicesFound.size)
                    logD("Finished $diffSeconds s")

                    val ips = StringBuilder()
                    for (dev in devicesFound) {
                        ips.append(" - " + dev.ip + "\n")
                    }
                    logInfo("IP-шники найденные в сети: ${devicesFound.size}\n${ips.toString()}")

                    // Errors only when nothing is queued and no camera was found; otherwise it
                    // completes quietly and leaves pending probes to decide.
                    if(foundedIps.size == 0 && !isFoundCamera) {
                        sub.onError(CameraNotFoundException()) } else { sub.onCompleted() }
                }
            })
        })

        // Errors never reach the subscriber. Every error hides the loading bar and shows the retry
        // dialog.
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorResumeNext { throwable ->
                onCameraNotFound()
                // Returning an empty Observable ends the chain normally, so subscribe() without an
                // error handler never receives an error.
                Observable.empty<Void>()
            }.subscribe()
    }

    /**
     * Probes the head of foundedIps, and the callback pops that head. Because new IPs are only
     * appended, each finished probe consumes exactly the address it tried. On error it moves to
     * the next IP or reports not-found, and on success it records the camera and moves on.
     */
    fun getCameraInfo_2() {

        if (isCameraInfoLoading) {
            logInfo("Stop because isCameraInfoLoading = true")
            return
        }
        if (isFoundCamera) {
            logInfo("Stop because isFoundCamera = true")
            return
        }

        // Set before the request so that onDeviceFound calls during the probe stop at the guard
        // above.
        isCameraInfoLoading = true
        deviceInteractor.getCameraInfo(SubRX(IFinally<InfoDevCameraResponseXML> { v, e ->

            var ip = "127.0.0.0"
            // The literal is used only when the queue is already empty; otherwise the popped head
            // is the IP just probed.
            if(foundedIps.size > 0){
                ip = foundedIps[0]
                foundedIps.removeAt(0)
            }

            // Cleared before the found check so that later scan callbacks can start another probe.
            isCameraInfoLoading = false

            if (isFoundCamera) {
                logInfo("Stop because isFoundCamera = true")
                return@IFinally
            }

            if (e != null) {
                logE("Error when get camera info", e)

                // если поиск завершён и непроверенных адресов не осталось,
                // то считаем, что камера не была найдена

                if (foundedIps.size == 0 && isCompleteSearching) {
                    onCameraNotFound()
                } else if (foundedIps.size > 0) {
                    // Probes the next queued address. If the queue is empty but the scan is still
                    // running, nothing happens here, and the next onDeviceFound or onFinished call
                    // drives the flow.
                    getCameraInfo_2()
                }

            } else {

                // Set first so that remaining scan callbacks stop probing and onFinished cannot
                // report not-found.
                isFoundCamera = true
                logD("Success loaded camera info. Serial number is ${v.devinfo.seqno} ip = $ip")
                logInfo("Камера после извлечения кабеля стала доступна по ip = $ip")

                cameraInfo.serialNumber = v.devinfo.seqno
                cameraInfo.ipAddress = ip

                saveCameraStateSettings {
                    // The first find reboots the camera unless scenario is 2. After a reboot, or
                    // in scenario 2, it waits 15 s and polls the stored IP directly.
                    if (!isCameraRebooted && scenario != 2) {
                        rebootCamera()
                    } else {
                        //КОСТЫЛЬ! Жду когда устройство подключиться
                        Handler().postDelayed({
                            checkCamera()
                        }, 15000L)
                    }
                }
            }

        }), cameraInfo.password, foundedIps[0])
    }

    /**
     * On success it stores the reboot time and polls after 40 s. On failure it hides loading,
     * offers a retry and, after saving state, sends a bug report with cameraInfo.logs through the
     * router if one is set.
     */
    fun rebootCamera() {

        logInfo("Перезагружаю камеру")
        // Stays false unless the reboot request succeeds.
        isCameraRebooted = false

        viewState.showLoadingBar(visible = true)

        deviceInteractor.rebootCamera(SubRX(IFinally<Void> { v, e ->
            if (e != null) {

                viewState.showLoadingBar(visible = false)
                logError("( - ) Ошибка при попытке перезагрузить камеру", e)

                // The retry calls the reboot again without rescanning the network.
                showErrorMessageWithRetry(
                    message = "Не удалось перезагрузить камеру",
                    retryAction = {
                        rebootCamera()
                    }
                )

                saveCameraStateSettings {
                    router?.sendBugReport("Ошибка настройки камеры из МП (ребут и проверка потока)", cameraInfo.logs)
                }

            } else {
                isCameraRebooted = true
                timeReboot = System.currentTimeMillis()
                //КОСТЫЛЬ! Жду когда устройство подключиться
                Handler().postDelayed({
                    checkCamera()
                }, 40000)
            }

        }), cameraInfo)
    }

    /**
     * Shared not-found exit for the scan's error path and for running out of probed addresses; the
     * retry restarts the whole step, including the cache load.
     */
    fun onCameraNotFound() {

        viewState.showLoadingBar(visible = false)

        showErrorMessageWithRetry(
            message = "Не удалось найти камеру в локальной сети",
            retryAction = {
                onShowCompleteConfiguration()
            }
        )
    }

    /**
     * Polls the IP stored by the successful probe and increments the counter before each request.
     */
    fun checkCamera() {

        countRequestAfterReboot++
        deviceInteractor.getCameraInfo(SubRX(IFinally<InfoDevCameraResponseXML> { v, e ->

            if (e != null) {

                logError("Камера недоступна в админке", e)

                // The counter is compared with exactly 3. The retry resets the counter and
                // isFoundCamera so getCameraInfo_2 will probe again, and then restarts the subnet search.
                if (countRequestAfterReboot == 3) {

                    logInfo("3 попытки подключиться к камере по ip = ${cameraInfo.ipAddress}")
                    showErrorMessageWithRetry(
                        message = "Не удалось найти камеру по Wi-Fi",
                        retryAction = {
                            logInfo("Запускаю поиск камеры в локальной сети")
                            isFoundCamera = false
                            countRequestAfterReboot = 0
                            findSubnetDevices()
                        }
                    )

                } else {
                    // Reschedules polling every 5 s, so the three attempts after a reboot run at
                    // about 40, 45 and 50 s plus request times.
                    logInfo("Жду пока камера станет доступна")
                    //КОСТЫЛЬ! Жду когда устройство подключиться
                    Handler().postDelayed({ checkCamera() }, 5000L)
                }

            } else {

                // Integer division gives whole seconds.
                val timeInSeconds = ((System.currentTimeMillis() - timeReboot) / 1000)
                logD("Камера стала доступна. Время = $timeInSeconds, количество попыток = $countRequestAfterReboot")
                logInfo("Камера доступна")
                checkLiveStreamFromCamera()
            }

        }), cameraInfo.password, cameraInfo.ipAddress)
    }

    /**
     * The result does not change the flow: success and failure both continue to setStatusTooled,
     * and only the loading bar and the log differ.
     */
    fun checkLiveStreamFromCamera() {

        logInfo("Проверяю состояние live-потока с камеры на бэке")
        viewState.showLoadingBar(visible = true)
        deviceInteractor.checkLiveStream(SubRX(IFinally<LiveStreamStatusResponse> { v, e ->
            if (e != null) {
                viewState.showLoadingBar(visible = false)
                logError("( - ) Ошибка при попытке запросить статус лайв потока с бэка", e)
            } else { logInfo("Live поток с камеры в норме") }
            setStatusTooled()
        }), cameraInfo)
    }

    /**
     * Whatever the result, it sets the step to 1, derives currentDevId from idDevice (-1 when
     * null) and reloads devices.
     */
    private fun setStatusTooled() {

        viewState.showLoadingBar(visible = true)

        logInfo("Меняю статус 'Камера настроена' на true")
        deviceInteractor.setStatusTooled(SubRX(IFinally<Void> { v, e ->
            if (e != null) {

                viewState.showLoadingBar(visible = false)
                logError("Не удалось установить статус 'Настроена' у камеры", e)

            } else { logInfo("статус 'Настроена' у камеры успешно обновлен на 'true'") }

            cameraInfo.currentStep = 1
            currentDevId = cameraInfo.idDevice?.toInt() ?: -1

            loadDevices()

        }), cameraInfo.idDevice, true)
    }

    private fun sendDefaultNotificationDetection() {

        val id = deviceInteractor.getCurrentUser()?.id
        val obj = NotificationSettings(userId = id, notifyDetectionEnabled = true)
        userSettingsInteractor.updateNotificationSettings(SubRX(IFinally<Void> { v, e ->
            if (e != null) {
                logE("Error when updated notification settings", e)
            } else {
                logD("Setting update notification successfully")
            }

            sendDefaultNotificationHomeStatus()

        }), 1, obj)
    }

    private fun sendDefaultNotificationHomeStatus() {

        val id = deviceInteractor.getCurrentUser()?.id
        val obj = NotificationSettings(userId = id, notifyHomeEnabled = false)
        userSettingsInteractor.updateNotificationSettings(SubRX(IFinally<Void> { v, e ->
            if (e != null) {
                logE("Error when updated notification settings", e)
            } else {
                logD("Setting update notification successfully")
            }

            sendDefaultNotificationCameraStatus()

        }), 1, obj)
    }


    private fun sendDefaultNotificationCameraStatus() {

        val id = deviceInteractor.getCurrentUser()?.id
        val  obj = NotificationSettings(userId = id, notifyCameraEnabled = false)
        userSettingsInteractor.updateNotificationSettings(SubRX(IFinally<Void> { v, e ->
            if (e != null) {
                logE("Error when updated notification settings", e)
            } else {
                logD("Setting update notification successfully")
            }
            sendDefaultDetectionSetting()

        }), 1, obj)
    }

    private fun sendDefaultDetectionSetting() {

        deviceInteractor.updateDetectionSettings(SubRX(IFinally<Void> { v, e ->
            if (e != null) {
                logE("Error when send default detection settings", e)
            } else {
                logD("default detection settings update successfully")
            }
            loadDevices()

        }), Device(id = currentDevId, detectionEnabled = true))
    }

    /**
     * Looks up currentDevId in the user's devices. An error, a missing device or any scenario
     * other than 1 completes through the router directly.
     */
    private fun loadDevices() {

        deviceInteractor.getUserDevices(SubRX(IFinally<List<Device>> { list, e ->

            val tooledDevice = list?.find { it.id == currentDevId }
            if (e != null || tooledDevice == null || scenario != 1) {

                logE("Error when loaded devices", e)
                router?.onCompleteConfiguration()

            } else {

                // Only when this is the user's sole device does it set the tutorial flag, make it
                // the current device and save state before completing.
                if(list.size == 1) {
                    AppController.getStorage().putBoolean("NEED_SHOW_TUTORIAL", true).apply()
                    Utils.setCurrentDevice(tooledDevice)
                    saveCameraStateSettings {}
                }
                router?.onCompleteConfiguration()
            }
        }))
    }
}
