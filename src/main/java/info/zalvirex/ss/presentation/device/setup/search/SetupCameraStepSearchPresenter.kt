/*
 * Runs the camera search step. It scans the local Wi-Fi subnet and probes each discovered IP, one
 * at a time, with the camera password until a device returns its info. It then switches that
 * camera to DHCP and scans again before saving and routing onward. Discovered IPs form a shared
 * queue that the scan callback fills and the probe callback drains. The flags isCompleteSearching,
 * isFoundCamera and isCameraInfoLoading decide whether the end of the scan or the last probe
 * reports the result. Failed searches repeat up to a bounded count, and every outcome is sent as a
 * statistics event named by scenario.
 */
package info.zalvirex.ss.presentation.device.setup.search

import com.arellomobile.mvp.InjectViewState
import com.stealthcopter.networktools.SubnetDevices
import com.stealthcopter.networktools.subnet.Device
import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.model.rest.camera_api.InfoDevCameraResponseXML
import info.zalvirex.ss.domain.statistic.StatAttr
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.device.setup.ABaseSetupCameraPresenter
import info.zalvirex.ss.presentation.device.setup.CameraNotFoundException
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Uses scenario, cameraInfo, router and deviceInteractor without declaring them here; scenario
 * values 1 to 4 pick the password handling, the event names and the final routing.
 */
@InjectViewState
@PerActivity
class SetupCameraStepSearchPresenter @Inject
constructor(deviceInteractor: IDeviceInteractor) : ABaseSetupCameraPresenter<ISearchCameraView>(deviceInteractor) {

    private var isCompleteSearching = false
    private var isFoundCamera = false
    private var isDHCPConfigured = false
    // Stays true while one camera-info request is in flight, so devices found in the meantime only
    // queue their IP and never start parallel probes.
    private var isCameraInfoLoading: Boolean = false

    // Holds IPs awaiting a probe in order; the head is the IP being probed and is removed when its
    // response arrives.
    private var foundedIps: MutableList<String> = mutableListOf()

    private var isFoundCameraWithNotDefaultPass: Boolean = false
    private var ipAddressFailedDevice: String = ""
    // Counts search rounds; it is incremented before the limit check, so with a maximum of 3 only
    // the first two failures can trigger a rescan.
    private var countRepeat = 1

    private val MAX_COUNT_REPEAT_SEARCH = 3

    fun onStartSearchCamera() {
        // Cleared so the first camera found in a new search is switched to DHCP before it is
        // accepted.
        isDHCPConfigured = false
        foundedIps = ArrayList()
        viewState.showLoadingBar(true)

        loadCameraInfoFromCache {
            // Scenarios 2 to 4 replace the cached password with its encrypted form before probing;
            // if that fails, the step shows the error view and never scans.
            if (scenario == 2 || scenario == 3 || scenario == 4) {
                getEncryptedPassword({ }, { encryptedPassword ->
                    cameraInfo.password = encryptedPassword

                    startSearchCamera()

                }, { errorMess, error ->
                    logError("( - ) " + errorMess, error)
                    viewState.showLoadingBar(false)
                    viewState.showErrorSearchView(true)


                    sendEventError(errorMess)
                })

            } else {
                startSearchCamera()
            }
        }
    }

    internal fun startSearchCamera() {
        viewState.showLoadingBar(true)

        logInfo("Шаг 1. Поиск камеры")
        findSubnetDevices()
    }

    private fun findSubnetDevices() {
        foundedIps = mutableListOf()
        isCompleteSearching = false
        val startTime = System.currentTimeMillis()

        // Runs the blocking subnet scan on an IO thread and observes it on the main thread; errors
        // are handled here and swallowed, so nothing reaches subscribe().
        Observable.create(Observable.OnSubscribe<Void> { subscriber ->
            logInfo("Запускаю сканирование WiFi сети...")
            SubnetDevices.fromLocalAddress().setTimeOutMillis(1000)
                .findDevices(object : SubnetDevices.OnSubnetDeviceFound {
                    override fun onDeviceFound(device: Device) {
                        logD("Device = " + device.toString())

                        // Queues each discovered device and tries a probe; if a probe is already
                        // running, that call returns and the IP waits in the queue.
                        foundedIps.add(device.ip)

                        getCameraInfo_2()
                    }

                    override fun onFinished(devicesFound: java.util.ArrayList<Device>) {
                        val endTime = System.currentTimeMillis()
                        val time = (endTime - startTime) / 1000.0f
                        logD("Devices Found: ${devicesFound.size}")
                        logD("Finished $time s")

                        val sb = StringBuilder()
                        val ipsSB = StringBuilder()
                        devicesFound.forEach {
                            sb.append(" - ")
                            sb.append(it.ip)
                            sb.append("\n")
                            ipsSB.append(it.ip)
                                .append(" , ")
                        }

                        logInfo("IP-шники найденные в сети: ${devicesFound.size}\n${sb.toString()}")
                        StatHelper.send(
                            when {
                                scenario == 3 || scenario == 4 ->
                                    if (!isCameraNotFoundBefore) "Самодиагностика. Поиск. Найдены IP"
                                    else "Самодиагностика. Установка. Поиск. Найдены IP"
                                else ->
                                    "Установка камеры. Поиск. Найдены IP"
                            }, StatAttr.create()
                                .put("Найденные IP", ipsSB.toString()))

                        // Set before completing, so probe callbacks that finish later know they
                        // must report the outcome themselves.
                        isCompleteSearching = true
                        // Errors only when nothing is queued and no camera answered; if IPs are
                        // still queued, completion does nothing and the last probe callback
                        // decides the result.
                        if (foundedIps.size == 0 && !isFoundCamera) {
                            subscriber.onError(CameraNotFoundException())
                        } else {
                            subscriber.onCompleted()
                        }
                    }
                })
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnCompleted {
                logD("Complete searching. isCompleteSearching = " + isCompleteSearching + ",  isFoundCamera = " + isFoundCamera)

                if (isFoundCamera) onCameraFound()
            }
            .onErrorResumeNext({ throwable ->
                if (throwable is CameraNotFoundException) {
                    onCameraNotFound()
                }

                Observable.empty<Void>()
            })
            .subscribe()
    }

    // Probes the queue head with the current password, and chaining from the callback keeps one
    // request in flight. Example: the scan finds A, then B. A starts a probe and B only queues. A
    // fails, is removed, and B is probed. B succeeds and becomes the camera IP.
    internal fun getCameraInfo_2() {
        if (isCameraInfoLoading) {
            logD("getCameraInfo() -> isCameraInfoLoading = true. Break")
            return
        }

        if (isFoundCamera) {
            logD("getCameraInfo() -> isFoundCamera = true. Break")
            return
        }

        isCameraInfoLoading = true

        deviceInteractor.getCameraInfo(SubRX(object : SubRX.IFinally<InfoDevCameraResponseXML> {
            override fun onFinally(xml: InfoDevCameraResponseXML?, error: Throwable?) {
                isCameraInfoLoading = false

                // Attributes the response to the queue head, which is the IP passed with the
                // request; the fixed fallback is used if the queue is empty by now.
                val ip = if (foundedIps.size > 0) {
                    foundedIps[0].let {
                        foundedIps.removeAt(0)

                        it
                    }
                } else {
                    "127.0.0.0"
                }

                // A camera may already have been accepted meanwhile, so later responses are
                // dropped.
                if (isFoundCamera) {
                    logD("getCameraInfo() -> isFoundCamera = true. Break")
                    return
                }

                if (error != null) {
                    logE("Error when get camera info", error)

                    if (ip != "192.168.1.1" && error.cause?.message?.contains("401 Unauthorized") == true) {
                        isFoundCameraWithNotDefaultPass = true
                        ipAddressFailedDevice = ip
                    }

                    // Reports not found only when the scan has ended and this was the last queued
                    // IP; otherwise the next IP is probed.
                    if (foundedIps.size == 0 && isCompleteSearching) {
                        onCameraNotFound()
                    }
                    if (foundedIps.size > 0) {
                        getCameraInfo_2()
                    }
                    return
                }

                cameraInfo.serialNumber = xml!!.devinfo.seqno
                cameraInfo.ipAddress = ip
                isFoundCamera = true
                logD("Complete getting info camera. isCompleteSearching = " + isCompleteSearching + ",  isFoundCamera = " + isFoundCamera + ", ip = " + ip)

                // If the scan is still running, its completion handler calls onCameraFound
                // instead.
                if (isCompleteSearching) {
                    onCameraFound()
                }
            }
        }), cameraInfo.password, foundedIps[0])

    }

    // Runs twice in a successful search: the first call switches the camera to DHCP and rescans,
    // and the second, with isDHCPConfigured set, reports and saves the camera.
    private fun onCameraFound() {
        if (!isDHCPConfigured) {
            logD("onCameraFound() -> DHCP is not configured yet")
            setCameraNetworkModeDHCP()
            return
        }

        logD("Success loaded camera info. Serial number is " + cameraInfo.serialNumber + " ip = " + cameraInfo.ipAddress)
        viewState.showSomeMessage("Камера найдена: " + cameraInfo.serialNumber)

        StatHelper.send(
            when {
                scenario == 3 || scenario == 4 ->
                    if (!isCameraNotFoundBefore) "Самодиагностика. Поиск. IP"
                    else "Самодиагностика. Установка. Поиск. IP"
                else ->
                    "Установка камеры. Поиск. IP"
            }, StatAttr.create()
                .put("IP камеры", cameraInfo.ipAddress))

        // Routes onward only inside the save callback, after the settings are stored.
        saveCameraStateSettings {
            when (scenario) {
                1 -> {
                    StatHelper.send("Установка камеры. Поиск. Серийник", StatAttr.create().put("Serial", cameraInfo.serialNumber))
                }
                2 -> {
                    StatHelper.send("Настройка Wi-FI. Поиск камеры")
                }
                3, 4 -> {
                    StatHelper.send("Самодиагностика. Установка. Поиск. Серийник", StatAttr.create().put("Serial", cameraInfo.serialNumber))
                }
                else -> {

                }
            }

            router?.onCameraFounded()
        }
    }


    private fun setCameraNetworkModeDHCP() {
        deviceInteractor.setNetworkDHCP(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(aVoid: Void?, error: Throwable?) {
                // Set on success and failure alike, so the rescan accepts the next camera it finds
                // instead of entering DHCP setup again.
                isDHCPConfigured = true
                isFoundCamera = false
                foundedIps = ArrayList()

                if (error != null) {
                    logError("Не удалось настроить DHCP", error)

                } else {
                    logInfo("( + ) DHCP настроено")

                }

                // Rescans because the camera may take a different IP once DHCP is on.
                findSubnetDevices()
            }
        }), cameraInfo.password, cameraInfo.ipAddress)
    }


    private fun onCameraNotFound() {
        // From 1, the first failure makes it 2 and rescans. The second makes it 3 and rescans with
        // the default password only if a 401 was seen. Otherwise, or at 4, the counter resets to 1
        // and the step ends.
        countRepeat++

        val errorMess = if (isFoundCameraWithNotDefaultPass) {
            "Камера с ip = " + ipAddressFailedDevice + " была найдена, но пароль к ней не подошел. Попытка " + countRepeat
        } else {
            "Среди найденных ip нет нашей камеры. Попытка " + countRepeat
        }

        sendEventError(errorMess)

        logInfo(errorMess)

        if (countRepeat < MAX_COUNT_REPEAT_SEARCH) {
            logInfo("Повторить сканирование")

            startSearchCamera()

        } else if (countRepeat == MAX_COUNT_REPEAT_SEARCH && isFoundCameraWithNotDefaultPass) {
            // Last attempt: the camera answered with 401, retry with the default password
            cameraInfo.password = "admin"
            logInfo("Повторить сканирование с паролем admin")

            startSearchCamera()

        } else {
            countRepeat = 1

            // Scenarios 3 and 4 hand over to the router instead of showing the error view.
            if (scenario == 3 || scenario == 4) {
                StatHelper.send("Самодиагностика. Установка. Начало")

                router?.onCameraNotFounded()

            } else {
                viewState.showLoadingBar(false)

                if (isFoundCameraWithNotDefaultPass) {
                    viewState.showErrorSearchView(true)

                } else {
                    viewState.showErrorSearchView(true)
                }
            }
        }
    }

    // Picks the error event name by scenario (3 or 4, 2, or any other) and attaches the message as
    // an attribute.
    internal fun sendEventError(errorMess: String) {
        StatHelper.send(
            when (scenario) {
                3, 4 ->
                    "Самодиагностика. Ошибка"
                2 ->
                    "Настройка Wi-FI. Ошибка"
                else ->
                    "Установка камеры. Ошибка"
            }, StatAttr.create()
                .put("Ошибка", errorMess))
    }
}
