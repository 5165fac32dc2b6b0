/*
 * Runs the settings screen for one camera. setCurrentDevice must be called before the first view
 * attach, because onFirstViewAttach loads the device by that id. The loaded Device object is
 * cached and shared by every action. Renaming and detection edits change that cached object first.
 * They then send it through the interactor and report back through view-state commands or
 * IOnResult callbacks. Deletion asks for confirmation, then removes the camera's geofence, clears
 * the interactor's current device if it matches and reloads the user's device list.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import android.os.Handler

import com.arellomobile.mvp.InjectViewState
import com.google.android.gms.location.Geofence
import com.yandex.mapkit.geometry.Point

import info.zalvirex.ss.R
import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.common.IOnResult
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.domain.services.location.geofencing.GeofenceManager
import info.zalvirex.ss.domain.statistic.StatAttr
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.common.ABasePresenter
import info.zalvirex.ss.presentation.common.DeviceUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import javax.inject.Inject

@InjectViewState
@PerActivity
class CameraSettingsPresenter @Inject constructor(deviceInteractor: IDeviceInteractor,
                                                  router: IUserSettingsRouter)
    : ABasePresenter<ICameraSettingsView>(), ICameraSettingsPresenter, GeofenceManager.OnGeofenceStateListener {

    val deviceInteractor = deviceInteractor
    val router = router
    /**
     * Cached camera that every edit mutates in place. It stays null when loading fails, and the
     * actions then do nothing or answer with a failure.
     */
    private var device: Device? = null
    /**
     * Latest text from the name field. The device only receives it when applyChanges runs.
     */
    private var newCameraName: String? = null
    /**
     * Id read by loadCameraInfo. It stays 0 until setCurrentDevice is called.
     */
    private var currentDevId = 0
    /**
     * Set to true each time updateSettings sends a detection change.
     */
    private var settingsChanged = false

    var isAdmin = false
    /**
     * Stays null if no context was available at first attach; delete then skips geofence removal
     * through the safe call.
     */
    var geofenceManager: GeofenceManager? = null


    /**
     * The camera is loaded before the context check, so the info still shows when the geofence
     * manager cannot be built.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadCameraInfo()

        val context = context ?: return
        geofenceManager = GeofenceManager.Builder()
                .withContext(context)
                .setGeofenceStateListener(this)
                .build()
    }

    override fun attachView(view: ICameraSettingsView?) {
        super.attachView(view)
    }

    /**
     * Synchronous lookup by currentDevId. A null result is only logged and leaves device null.
     */
    private fun loadCameraInfo() {
        deviceInteractor.getDevice(currentDevId)?.let {
            this.device = it
            viewState.showCameraInfo(it)

        } ?: logE("Error when loaded device by id = $currentDevId")
    }

    fun onTextChanged(text: String) {
        setNewCameraName(text)
    }

    fun onEditModeViewClicked() {
        viewState.setActionModeState(true)
        StatHelper.send("Настройки камеры. Имя. Редактировать",
                StatAttr.create()
                        .put("ID камеры", device?.id))
    }

    fun setNewCameraName(text: String) {
        newCameraName = text
    }

    fun setCurrentDevice(deviceId: Int) {
        currentDevId = deviceId
    }

    /**
     * Typing only changes newCameraName, never the device, so redrawing the cached device puts the
     * saved name back on screen.
     */
    fun cancelChanges() {
        StatHelper.send("Настройки камеры. Имя. Отмена")
        device?.let {
            viewState.showCameraInfo(it)
        }
    }

    /**
     * The new name is written into the device before the request. If onFinally gets an error, the
     * name is reset from oldName. Edit mode and the loading bar are closed in both cases.
     */
    fun applyChanges() {
        StatHelper.send("Настройки камеры. Имя. ОК",
                StatAttr.create()
                        .put("Старое имя", device?.name)
                        .put("Новое имя", newCameraName))

        device?.let {
            val oldName = it.name
            it.name = newCameraName
            viewState.showLoadingBar(true)
            deviceInteractor.setCameraName(SubRX(object : SubRX.IFinally<Void?> {
                override fun onFinally(v: Void?, e: Throwable?) {
                    viewState.setActionModeState(false)
                    viewState.showLoadingBar(false)
                    if (e != null) {
                        it.name = oldName
                        viewState.showSomeMessage("Не удалось обновить данные")
                        logE("Error when update camera name", e)
                        e.printStackTrace()
                    }
                }
            }), it.id, it.name)
        }
    }

    fun onDeleteCameraClicked() {
        StatHelper.send("Настройка камеры. Удалить камеру",
                StatAttr.create()
                        .put("ID камеры", device?.id))

        // The camera is only deleted if the user confirms in the dialog.
        viewState.showConfirmDeletingDialog { deleteCamera() }
    }

    private fun deleteCamera() {
        device?.let {
            viewState.showLoadingBar(true)

            // The geofence is removed only after the delete request succeeds.
            deviceInteractor.deleteCamera(SubRX(object : SubRX.IFinally<Void?> {
                override fun onFinally(v: Void?, e: Throwable?) {
                    // On success the loading bar stays visible. loadDevices hides it once the
                    // device list reload finishes.
                    viewState.setActionModeState(false)

                    if (e != null) {
                        viewState.showLoadingBar(false)
                        viewState.showSomeMessage("Не удалось удалить камеру")
                        logE("Error when delete camera", e)
                        e.printStackTrace()
                        return
                    }
                    geofenceManager?.removeGeofence(it, true)

                    // The deleted camera can no longer stay the selected one
                    deviceInteractor.currentDevice?.let { dev ->
                        if (dev.id == it.id) {
                            deviceInteractor.setDevice(null)
                        }
                    }
                    viewState.showSomeMessage("Камера успешно удалена")
                    // Refreshes the user's devices after the delete so the camera list no longer
                    // contains it.
                    loadDevices()
                }
            }), it.id)
        }
    }

    /**
     * The loading bar is hidden and onDeleteSuccess is called whether or not the refresh failed.
     * The returned list is not used here.
     */
    fun loadDevices() {
        deviceInteractor.getUserDevices(SubRX(object : SubRX.IFinally<List<Device>?> {
            override fun onFinally(list: List<Device>?, e: Throwable?) {
                viewState.showLoadingBar(false)

                if (e != null) {
                    viewState.showSomeMessage("Не удалось обновить список камер")
                    logE("Error when loaded cameras", e)
                    e.printStackTrace()
                }
                viewState.onDeleteSuccess()
            }
        }))
    }

    fun onSetupWifiClicked() {
        // Does nothing while no device is loaded.
        device?.let {
            StatHelper.send("Настройки камеры. Настроить Wi-Fi на камере",
                    StatAttr.create()
                            .put("ID камеры", device?.id))
            // 2 - Wi-Fi setup mode
            router.openSetupCameraActivity(context, it.id, it.model, 2)
        }
    }

    fun onDiagnosticCameraClicked() {
        device?.let {
            StatHelper.send("Настройки камеры. Диагностика камеры",
                    StatAttr.create()
                            .put("ID камеры", device?.id))
            // 3 - diagnostic mode
            router.openSetupCameraActivity(context, it.id, it.model, 3)
        }
    }

    /**
     * With no device it answers !enable so the caller can flip its switch back. Otherwise it
     * toggles detection, updates the radio buttons and, for schedule mode, the time fields, then
     * saves. The callback gets success == enable. For example, enabling with a good save gives
     * true, and disabling with a good save gives false.
     */
    fun changeDetectionState(enable: Boolean, response: IOnResult<Boolean>?) {
        device ?: run {
            response?.onResult(!enable)
            return
        }

        val msg = if (enable) "Настройки камеры. Детекция движения. Включен"
        else "Настройки камеры. Детекция движения. Выключен"

        StatHelper.send(msg,
                StatAttr.create()
                        .put("ID камеры", device?.id)
                        .put("Режим детекции", device?.detectionTypeId))

        // isEnableDetection is read right after, so it already reflects this change.
        device?.enableDetection(enable)

        // 0 - no detection type selected
        viewState.enableRadBtns(if (device!!.isEnableDetection)
            device!!.detectionTypeId else 0)

        // 2 - detection by schedule
        if (device!!.detectionTypeId == 2) {
            viewState.enableTimeContainers(enable)
        }

        updateSettings(object : IOnResult<Boolean> {
            override fun onResult(success: Boolean?) {
                response?.onResult(success == enable)
            }
        })
    }

    /**
     * Mode 3 is refused while the device has its default location: a dialog offers the map, and
     * the radio buttons go back to the old mode. Mode 3 is also refused when permissions are
     * missing, which opens the permissions screen. Neither refusal changes the device or the
     * callback.
     */
    fun changeDetectionType(type: Int, response: IOnResult<Boolean>?) {
        device ?: run {
            response?.onResult(false)
            return
        }

        device?.let {
            // 3 - detection by location, needs the home location and location permissions
            if (it.isDefaultLocation && type == 3) {
                viewState.showRequiredLocationDialog { viewState.showFullMapForChangeLocation() }
                val typeNotify = if (it.isEnableDetection) it.detectionTypeId else 0
                // Reset after 100 ms on this thread's looper. It shows the previous mode, or 0
                // when detection is off.
                Handler().postDelayed({ viewState.enableRadBtns(typeNotify) }, 100L)
                return

            } else if (!hasNeededPermissions() && type == 3) {
                router.openPermissionsActivity(context)
                return
            }
        }

        StatHelper.send("Настройки камеры. Детекция движения. Смена режима",
                StatAttr.create()
                        .put("ID камеры", device?.id)
                        .put("Режим детекции", device?.detectionTypeId)
                        .put("Выбранное время", "с ${device?.detectionStart} до ${device?.detectionEnd}"))

        // Kept so a failed save can restore the previous mode.
        val oldType = device?.detectionTypeId
        device?.detectionTypeId = type

        updateSettings(object: IOnResult<Boolean> {
            override fun onResult(b: Boolean?) {
                // Reports the save result; on failure the previous type is restored.
                if (b != true) {
                    oldType?.let { device?.detectionTypeId = it }
                }
                response?.onResult(b == true)
            }
        })
    }

    /**
     * Parses the stored "HH:mm" value into the hour and minute for the time picker. For example,
     * "07:30" gives 7 and 30. If parsing fails, date keeps its initial Date(), so the picker opens
     * at the current time.
     */
    fun setDetectionTime(type: Int, response: IOnResult<String>) {
        device ?: return

        // 1 - start time, otherwise end time
        val timeString = if (type == 1) device!!.detectionStart
        else device!!.detectionEnd

        var date = Date()
        val format = SimpleDateFormat("HH:mm")
        try {
            date = format.parse(timeString)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val cal = Calendar.getInstance()
        cal.time = date

        val hour = cal.get(Calendar.HOUR_OF_DAY)
        val minute = cal.get(Calendar.MINUTE)

        viewState.setNotifyTime(type, response, hour, minute)
    }

    /**
     * Type 1 stores the start time and any other type stores the end time. The callback gets the
     * time string on success and null on failure.
     */
    fun onTimeSet(type: Int, time: String, response: IOnResult<String>?) {
        if (type == 1) device?.detectionStart = time
        else device?.detectionEnd = time

        StatHelper.send("Настройки камеры. Детекция движения. Смена режима",
                StatAttr.create()
                        .put("ID камеры", device?.id)
                        .put("Режим детекции", device?.detectionTypeId)
                        .put("Выбранное время", "с ${device?.detectionStart} до ${device?.detectionEnd}"))

        updateSettings(object : IOnResult<Boolean> {
            override fun onResult(b: Boolean) {
                response?.onResult(if (b) time else null)
            }
        })
    }

    /**
     * Sends the whole cached device. success is true only when no throwable arrived. The caller's
     * callback runs before the error snack is shown.
     */
    private fun updateSettings(response: IOnResult<Boolean>?) {
        settingsChanged = true
        deviceInteractor.updateDetectionSettings(SubRX(object : SubRX.IFinally<Void?> {
            override fun onFinally(v: Void?, e: Throwable?) {

                val success = e == null
                response?.onResult(success)

                if (!success) {
                    logE("Error when updated settings", e)
                    viewState.showSnack(R.string.message_error_user_setting_not_update)
                } else
                    logD("Setting update successfully")
            }
        }), device)
    }

    /**
     * Stores the point picked on the map. After 150 ms it selects the location mode radio button
     * (3).
     */
    fun onLocationChanged(newLocationPoint: Point) {
        logD("User set new home location -> $newLocationPoint")
        device?.pointLocation = newLocationPoint
        Handler().postDelayed({ viewState.enableRadBtns(3) }, 150)
    }

    fun hasNeededPermissions(): Boolean {
        // Location mode needs both the location permission and the doze exemption.
        return DeviceUtils.checkLocationPermission(context) && DeviceUtils.isIgnoreDozeMode(context)
    }

    /**
     * Geofence events need no reaction on this screen.
     */
    override fun onGeofenceAdded(geofence: Geofence) {}

    override fun onGeofenceRemoved(geofence: Geofence) {
    }

    override fun onFailedGeofencing() {
    }
}
