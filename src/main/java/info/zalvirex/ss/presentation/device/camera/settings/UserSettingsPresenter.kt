/*
 * Drives the user settings screen. On first attach it sets up a Yandex MapKit online search
 * manager, reads cached camera info and the current user, and restores the stored location mode.
 * Every view attach reloads devices from cache and then from the server, shows the current device,
 * turns its point into an address and loads notification settings. A notification switch goes
 * through changeNotifyState, which may send the user to system settings; attachView finishes that
 * change once they return, and awaitEnableNotificationType carries the pending type between the
 * two. Avatar changes run picker or camera, then crop, then upload, while nameViewMode and
 * avatarViewMode track the view, saving and editing states.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.text.TextUtils

import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.arellomobile.mvp.InjectViewState
import com.google.android.gms.location.Geofence
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.ToponymObjectMetadata

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.app.Const
import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.common.IOnResult
import info.zalvirex.ss.common.Utils
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor
import info.zalvirex.ss.domain.model.data.Address
import info.zalvirex.ss.domain.model.data.AddressSuggestion
import info.zalvirex.ss.domain.model.data.CameraInfo
import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.domain.model.data.DeviceItem
import info.zalvirex.ss.domain.model.data.NotificationSettings
import info.zalvirex.ss.domain.model.data.mapToItems
import info.zalvirex.ss.domain.services.location.geofencing.GeofenceManager
import info.zalvirex.ss.domain.statistic.StatAttr
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.appwidget.BaseLocationAppWidget
import info.zalvirex.ss.presentation.common.AActivityForResult
import info.zalvirex.ss.presentation.common.ABaseActivity
import info.zalvirex.ss.presentation.common.ABasePresenter
import info.zalvirex.ss.presentation.common.ErrorAction
import info.zalvirex.ss.presentation.common.IOnActivityResultListener
import info.zalvirex.ss.presentation.device.map.YandexMapHelper
import info.zalvirex.ss.presentation.permissions.PermissionDialogActivity
import info.zalvirex.ss.presentation.user.self_profile.ILogoutResultListener

import java.io.File

import javax.inject.Inject

import rx.Subscriber

@InjectViewState
@PerActivity
class UserSettingsPresenter @Inject constructor(
        val deviceInteractor: IDeviceInteractor,
        val userProfileInteractor: IUserProfileInteractor,
        val userSettingsInteractor: IUserSettingsInteractor,
        val router: IUserSettingsRouter) : ABasePresenter<ISettingsView<DeviceItem>>(), IUserSettingPresenter, GeofenceManager.OnGeofenceStateListener, ILogoutResultListener {

    private var currentDevId: Int = 0
    var newUserName: String? = null
    private var searchManager: SearchManager? = null
    private var suggestResult: List<AddressSuggestion>? = null
    private var geometryKemOblast: Geometry? = null
    var geofenceManager: GeofenceManager? = null
    var awaitEnableNotificationType: Int = 0 // tells, when user back from settings we need know what NotifyStatus was changed
    var needActivateNotifyHomeStatus: Boolean = false // in next targets, we will be need know need activate status or not

    /**
     * Set by runCamera and registered on the activity for request 123; the listener removes itself
     * once that result arrives.
     */
    private var onActivityResultListener: IOnActivityResultListener? = null
    /**
     * Index of the item picked in the picture dialog: 0 means gallery and 1 means camera. sendStat
     * maps 1 to the photo event and any other value to the gallery event.
     */
    private var typeCropedAvatar: Int = 0

    /**
     * Output Uri for the camera. It starts as a file Uri and is replaced by a FileProvider content
     * Uri on API 23 and above.
     */
    private var newPhotoMarshmallow: Uri? = null
    /**
     * File created by runCamera that the camera app writes the photo into.
     */
    private var generatedFile: File? = null
    /**
     * Set to true as soon as any notification settings update is sent.
     */
    private var settingsChanged = false
    private var cameraInfo: CameraInfo? = null
    // 1 - view, 2 - saving, 3 - editing
    var nameViewMode: Int = 1
    /**
     * Uses the same 1/2/3 codes as nameViewMode; imageCropped holds it at 2 while the upload runs.
     */
    var avatarViewMode: Int = 1

    /**
     * Runs once per presenter. The name starts in view mode (1), and the location mode falls back
     * to MANUAL when storage holds none.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        initYandexMap()
        loadCameraInfoFromCache()
        // show current modes
        viewState.showViewNameMode(1)
        loadCurrentUserInfo()
        val mode = AppController.getStorage().getString("CURRENT_MODE", "MANUAL")
        viewState.setupModeLocationStatus(mode)
    }

    override fun attachView(view: ISettingsView<DeviceItem>?) {
        super.attachView(view)
        // after load cache, always run load current from server
        loadDevicesFromCache()
        // Shows whether the user actually enabled notifications in system settings for the type
        // that sent them there, and saves the type's switch when they did.
        if (awaitEnableNotificationType > 0) {
            // The switch shows the real system state. If the user came back without enabling
            // notifications, the type stays pending and is checked again on the next attach. If
            // they did enable them, the change is sent and the pending type is cleared.
            viewState.enableNotify(isNotificationEnabled, awaitEnableNotificationType)
            if (isNotificationEnabled) changeNotifyState(awaitEnableNotificationType, true, null)
        }
    }

    private fun loadCurrentUserInfo() {
        userProfileInteractor.currentUser?.let{ currentUser ->
            viewState.showCurrentUserInfo(currentUser)
        }
    }

    /**
     * Keeps the CameraInfo delivered by the interactor in cameraInfo. An error is only logged, and
     * a null result keeps the previous value.
     */
    protected fun loadCameraInfoFromCache() {
        deviceInteractor.getCameraWithStateSetting(SubRX(
                SubRX.IFinally<CameraInfo> { info, e ->
                    if (e != null) logE("Error when load camera info from settings", e)
                    if (info != null) {
                        cameraInfo = info
                        logD("loadCameraInfoFromCache -> ip = ${cameraInfo?.ipAddress}")
                    }
                }
        ))
    }

    /**
     * Types are 1 detection, 2 home and 3 camera. The checks run in order. Missing settings or
     * device answers false. Enabling home (type 2) for a device still at its default location
     * answers false and asks for a location, setting needActivateNotifyHomeStatus so
     * onLocationChanged turns the switch on later. Enabling any type while app notifications are
     * off stores the type and opens system settings. Only after these checks is the flag written
     * into the cached settings object and sent.
     */
    fun changeNotifyState(type: Int, enable: Boolean, response: IOnResult<Boolean>?) {
        val notifySettings = userSettingsInteractor.userSettingsFromCache
        val currentDevice = deviceInteractor.currentDevice
        if (notifySettings == null || currentDevice == null) {
            response?.onResult(false)
            return
        }

        if (currentDevice.isDefaultLocation && type == 2 && enable) {
            response?.onResult(false)
            viewState.showRequiredLocationDialog {
                needActivateNotifyHomeStatus = true
                viewState.showFullMapForChangeLocation()
            }
            return
        }
        if (!isNotificationEnabled && enable) {
            awaitEnableNotificationType = type
            router.openSettingsAppNotification(context)
            viewState.showSomeMessage("Пожалуйста, включите уведомления от приложения")
            return
        }

        // A type outside 1..3 changes no field, but the unchanged settings are still sent.
        when(type) {
            1 -> notifySettings.notifyDetectionEnabled = enable
            2 -> notifySettings.notifyHomeEnabled = enable
            3 -> notifySettings.notifyCameraEnabled = enable
            else -> {}
        }
        // The pending type is cleared when the request finishes, whether it succeeded or failed,
        // so attachView stops retrying it.
        updateSettings(type, notifySettings, object: IOnResult<Boolean> {
            override fun onResult(b: Boolean?) {
                awaitEnableNotificationType = 0
            }
        })
    }

    /**
     * Sends the whole settings object together with the changed type. response gets true only when
     * no error was raised, and a failure also shows a snackbar.
     */
    private fun updateSettings(type: Int, userSettings: NotificationSettings, response: IOnResult<Boolean>?) {
        settingsChanged = true
        userSettingsInteractor.updateNotificationSettings(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(unused: Void?, e: Throwable?) {
                val messageSent = e == null
                response?.onResult(messageSent)
                if (!messageSent && e != null) {
                    logE("Error when updated settings", e)
                    viewState.showSnack(R.string.message_error_user_setting_not_update)

                } else {
                    logD("Setting update successfully")
                }
            }
        }), type, userSettings)
    }

    /**
     * Handles the result the same way as updateSettings, but sends only the checked flag through
     * turnOnNotification.
     */
    override fun onImportantParamChanged(checked: Boolean, response: IOnResult<Boolean>?) {
        userSettingsInteractor.turnOnNotification(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(unused: Void?, e: Throwable?) {
                val messageSent = e == null
                response?.onResult(messageSent)
                if (!messageSent && e != null) {
                    logE("Error when updated settings", e)
                    viewState.showSnack(R.string.message_error_user_setting_not_update)

                } else {
                    logD("Setting update successfully")
                }
            }
        }), checked)
    }

    /**
     * Clears the stored camera configuration first and routes afterwards even if clearing failed.
     * typeItem 0 opens the settings of the item's device along with its admin flag, and 1 starts
     * camera setup with id -1. Any other type does nothing.
     */
    override fun onCameraClicked(item: DeviceItem) {

        deviceInteractor.clearInfoConfiguration(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(unused: Void?, e: Throwable?) {
                if (e != null) {
                    logE("Error when clear camera info configuration", e)
                }
                when (item.typeItem) {
                    0 -> {
                        item.device?.let { device ->
                            router.openCameraSettings(context, device.id, device.isAdmin)
                        }
                    }
                    1 -> {
                        StatHelper.send("Настройки. Мои камеры. Добавить камеру. Нажал.")
                        router.openSetupCameraActivity(context, -1, "luna", 1)
                    }
                }
            }
        }))
    }

    /**
     * Shows cached devices, then starts the server load through loadDevices even when the cache is
     * empty.
     */
    private fun loadDevicesFromCache() {
        deviceInteractor.getDevicesFromCache(SubRX(object : SubRX.IFinally<MutableList<Device>> {
            override fun onFinally(result: MutableList<Device>?, error: Throwable?) {
                if (error != null) {
                    logE("Error when loaded devices from cache", error)
                    // A cache error returns here, so the server load and the device display are
                    // skipped too.
                    return
                }

                if (result != null && result.size > 0) {
                    viewState.setData(result.mapToItems(true))
                }
                // start load current -> do it already after load devices from cache
                loadDevices()


                // Prefers the interactor's current device and falls back to the first cached one;
                // with neither, nothing more is shown.
                val currentDevice = deviceInteractor.currentDevice ?: result?.firstOrNull()

                if (currentDevice != null) {
                    // The geofence manager is built only for a device with a location set.
                    // loadDevices later calls addGeofence through it, which does nothing while the
                    // manager is null.
                    if (!currentDevice.isDefaultLocation && context != null) {
                        geofenceManager = GeofenceManager.Builder()
                                .withContext(context!!)
                                .setGeofenceStateListener(this@UserSettingsPresenter)
                                .build()
                    }

                    viewState.showCameraInfo(currentDevice)

                    // show location
                    val pointLocation = currentDevice.pointLocation

                    searchAddressByCoordinate(pointLocation)
                    // Notification settings are not reloaded while a type is still pending from
                    // system settings.
                    if (awaitEnableNotificationType == 0) {
                        loadSettingFromCache()
                    }
                }
            }
        }))
    }

    /**
     * Asks the server first. On error it logs and shows the cached settings if there are any, and
     * shows nothing otherwise.
     */
    fun loadSettingFromCache() {
        userSettingsInteractor.getUserSettingsFromServer(SubRX(object : SubRX.IFinally<NotificationSettings>{
            override fun onFinally(result: NotificationSettings?, error: Throwable?) {
                if (error != null) {
                    logE("Error when load notify settings from server", error)
                    userSettingsInteractor.userSettingsFromCache?.let { notifySettings ->
                        viewState.showSettingParams(notifySettings)
                    }
                    return
                }
                viewState.showSettingParams(result!!)
            }
        }))
    }

    /**
     * The server counterpart of loadDevicesFromCache. It takes the first returned device,
     * registers its geofence, shows it and its address, and replaces the list. Errors are only
     * logged.
     */
    private fun loadDevices() {
        deviceInteractor.getUserDevices(SubRX(object : SubRX.IFinally<MutableList<Device>> {

            override fun onFinally(result: MutableList<Device>?, error: Throwable?) {
                if (error != null) {
                    logE("Error when loaded devices from server", error)
                    return
                }
                // With no current device and an empty or null result there is nothing to show.
                // With a current device but an empty result, firstOrNull below is null and nothing
                // changes either.
                if (deviceInteractor.currentDevice == null && (result == null || result.isEmpty())) {
                    return
                }


                if (result != null) {
                    result.firstOrNull()?.let { currentDevice ->
                        geofenceManager?.addGeofence(currentDevice, false)

                        viewState.showCameraInfo(currentDevice)
                        if (awaitEnableNotificationType == 0) {
                            loadSettingFromCache()
                        }
                        // show location
                        val pointLocation = currentDevice.pointLocation
                        searchAddressByCoordinate(pointLocation)

                        viewState.setData(result.mapToItems(true))
                    }
                }
            }
        }))
    }

    /**
     * The search manager is reached through safe calls, so if no SearchFactory instance is
     * returned, searchManager stays null and address lookups do nothing.
     */
    private fun initYandexMap() {
        searchManager = SearchFactory.getInstance()?.createSearchManager(SearchManagerType.ONLINE)
        suggestResult = ArrayList()
        geometryKemOblast = YandexMapHelper.initGeometry()
    }

    /**
     * Looks up the address at the point with zoom 18 and shows the parsed address name, or an
     * empty string if it has none. Search errors and responses that can't be parsed are only
     * logged.
     */
    fun searchAddressByCoordinate(point: Point) {
        searchManager?.submit(point, 18, SearchOptions(), object : Session.SearchListener {
            override fun onSearchError(error: com.yandex.runtime.Error) {
                logE("Error when search address -> $error")
            }

            override fun onSearchResponse(response: Response) {
                val address = processingResponse(response)
                address?.let { addr ->
                    viewState.showCurrentAddress(addr.name ?: "")
                }
            }
        })
    }

    /**
     * Uses only the first geo object and its toponym address. Each component is classified by its
     * first kind: LOCALITY gives the city, STREET the street and HOUSE the house. DISTRICT fills
     * the street only if no street came earlier in the list. Addresses with fewer than 7
     * components are rejected.
     */
    private fun processingResponse(response: Response): Address? {
        if (response.collection.children.isEmpty()) {
            logE("response.collection.children is empty")
            return null
        }
        val geoObject = response.collection.children[0]
        var city: String? = null
        var street: String? = null
        var house: String? = null
        val metaObj = geoObject?.obj?.metadataContainer?.getItem(ToponymObjectMetadata::class.java)
        val address = metaObj?.address ?: return null

        val componentSize = address.components.size
        if (address.components.isEmpty() || componentSize < 7){
            logE("address.components is empty. size = $componentSize")
            return null
        }
        for (component in address.components) {
            val key = component.kinds[0].name
            when(key) {
                "LOCALITY" -> city = component.name
                "STREET" -> street = component.name
                "HOUSE" -> house = component.name
                "DISTRICT" -> if (street == null) street = component.name
            }
        }
        // A missing house counts as length 6 and passes. A house longer than 6 characters rejects
        // the whole address: "12" passes, "1234567" fails.
        if ((house?.length ?: 6) > 6) {
            logE("House count symbols is very big or is zero -> $house")

            return null
        }

        logD("Address founded -> city = $city, street = $street, house = $house")

        val geometry = geoObject?.obj?.geometry
        if (geometry == null) {
            return null
        }

        // The coordinates come from the first geometry entry, and only if that entry is a point;
        // otherwise the result is null.
        val nonNullGeometry = geometry.firstOrNull()?.point?: return null

        // The text is the street alone, or "street, house" when a house exists. For example,
        // street "Main St" and house "5" give "Main St, 5".
        var addressSt = street.toString()

        if (house != null) {
            addressSt = "$street, $house"
        }
        // Builds the Address from the parsed parts, the point's latitude and longitude as floats,
        // and addressSt as the last argument.
        return Address(9999_9, city ,street, house, null, null,
                nonNullGeometry.latitude.toFloat(), nonNullGeometry.longitude.toFloat(), null,
                null, null, null, null, 0, false, addressSt)
    }

    /**
     * Writes the new point onto the current device object, then shows the point and looks up its
     * address. If the location was requested in order to enable home notifications, the home
     * switch (type 2) is turned on in the view and the flag is reset.
     */
    fun onLocationChanged(newLocationPoint: Point) {
        val currentDevice = deviceInteractor.currentDevice ?: return

        currentDevice.pointLocation = newLocationPoint

        viewState.showLocation(newLocationPoint)
        searchAddressByCoordinate(newLocationPoint)
        if (needActivateNotifyHomeStatus) {
            viewState.enableNotify(true, 2)
            needActivateNotifyHomeStatus = false
        }
    }


    /**
     * The geofence callbacks below only log.
     */
    override fun onGeofenceAdded(geofence: Geofence) {
        logD("onGeofenceAdded -> ${geofence.requestId}")
    }

    override fun onGeofenceRemoved(geofence: Geofence) {
        logD("onGeofenceRemoved -> ${geofence.requestId}")
    }

    override fun onFailedGeofencing() {
        logD("onFailedGeofencing")
    }

    /**
     * Opens the full map only when a current device exists.
     */
    fun onMapClicked() {
        val currentDevice = deviceInteractor.currentDevice ?: return
        viewState.showFullMapForChangeLocation()
    }

    /**
     * False when no context is attached; otherwise whether notifications are enabled for this app
     * in system settings.
     */
    private val isNotificationEnabled: Boolean
        get() = context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() }?: false


    /**
     * A click in edit mode (3) saves the name; a click in any other mode enters edit mode.
     */
    fun onEditViewClickListener() {
        if (nameViewMode == 3) {
            applyChanges()
        }
        else {
            nameViewMode = 3
            viewState.showViewNameMode(nameViewMode)
        }
    }

    /**
     * Proceeds only from an ABaseActivity with feature 6 enabled. Choice 0 picks from the gallery
     * and 1 takes a photo. If a permission is missing and a runtime request is started, the
     * handler returns early and permissionGranted continues the flow later. Below API 23 the
     * action runs without the permission.
     */
    fun onChangeAvatar() {
        StatHelper.send("Мой профиль. Ава. Изменить")
        if (context !is ABaseActivity)
            return

        if(!(context as ABaseActivity).checkIfEnabledFeature(6))
            return

        router.showChoosePictureDialog(context, DialogInterface.OnClickListener { dialog, which ->
            typeCropedAvatar = which
            when(which) {
                0->{
                    if (!checkSDGrantedPermission()) {
                        if (doRequestPermission(Const.REQUEST_EXTERNAL_STORAGE_PERMISSION)) return@OnClickListener
                    }
                    openGalleryPictures()
                }
                1->{
                    if (!checkCameraGrantedPermission()) {
                        if (doRequestPermission(Const.REQUEST_CAMERA_PERMISSION)) return@OnClickListener
                    }
                    runCamera()
                }
            }
            // Dismissal and the stat are reached only when no permission request was started.
            dialog.dismiss()
            sendStat(typeCropedAvatar)
        })
    }

    private fun sendStat(typeCropedAvatar: Int) {
        val stat = when(typeCropedAvatar) {
            1 -> "Мой профиль. Ава. Сделать фото"
            else -> "Мой профиль. Ава. Выбрать из галереи"
        }
        StatHelper.send(stat)
    }

    /**
     * Takes the permission result. When granted, it reruns the action that matches the request
     * code and sends its stat; an unknown code sends the gallery stat without any action. When
     * denied, it shows a message.
     */
    fun permissionGranted(requestCode: Int, isGranted: Boolean) {
        if (isGranted) {
            val stat = when(requestCode) {
                Const.REQUEST_EXTERNAL_STORAGE_PERMISSION -> {
                    openGalleryPictures()
                    "Мой профиль. Ава. Выбрать из галереи"
                }
                Const.REQUEST_CAMERA_PERMISSION -> {
                    runCamera()
                    "Мой профиль. Ава. Сделать фото"
                }
                else -> "Мой профиль. Ава. Выбрать из галереи"
            }
            StatHelper.send(stat)
        }
        else {
            viewState.showSomeMessage("Не удалось получить доступ!")
        }
    }

    fun openGalleryPictures() {
        router.openGalleryPictures(context)
    }

    fun imageChosen(uri: Uri?) {
        router.openCropActivity(context, uri)
    }

    /**
     * Shows the saving state, turns a content Uri into a file Uri, then uploads. On failure a
     * retry action calls imageCropped again with the converted Uri. The avatar returns to view
     * mode in both cases.
     */
    fun imageCropped(uri: Uri?) {
        var mUri = uri
        avatarViewMode = 2
        viewState.showViewAvatarMode(avatarViewMode)
        if ("content" == mUri?.scheme) {

            // Only the last path segment of the content Uri is kept; the file is resolved under
            // the activity's external files directory.
            mUri = Uri.fromFile(generateFile(mainRouter as AActivityForResult, mUri!!.lastPathSegment))
        }
        userProfileInteractor.setUserProfileImage(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(result: Void?, error: Throwable?) {
                avatarViewMode = 1
                viewState.showViewAvatarMode(avatarViewMode)
                if (error == null) {
                    viewState.showSomeMessage(context?.getString(R.string.message_info_user_saved).orEmpty())

                } else {
                    logE("Error when load user avatar to server", error)
                    viewState.showSnack(getErrorText(error, R.string.message_error_user_not_uploaded_avatar), object : ErrorAction() {
                        override fun execute() {
                            imageCropped(mUri)
                        }
                    })
                }
            }
        }), mUri)
        StatHelper.send("Мой профиль. Ава. Обрезать")
    }

    /**
     * Demo mode uses a different confirmation text. The user's answer arrives in acceptLogout.
     */
    fun logoutClicked() {
        StatHelper.send("Мой профиль. Выход из профиля")
        val msg = if (isDemoModeEnabled) R.string.logout_question_demo_mode else R.string.logout_question
        router.showLogoutDialog(context, this, msg)
    }

    /**
     * Sends the old and new names as stat attributes, then saves.
     */
    private fun applyChanges() {
        val builder = StatAttr.create()
                .put("Старое имя", userProfileInteractor.currentUser.name)
                .put("Новое имя", newUserName)

        StatHelper.send("Мой профиль. Имя. ОК", builder)
        updateUserName()
    }

    /**
     * The loading bar hides on completion or error. A failed logout offers a retry that restarts
     * from the confirmation dialog.
     */
    override fun acceptLogout(accept: Boolean) {
        if (!accept) {
            logD("User refused to logout")
            return
        }
        viewState.showLoadingBar(true)

        userProfileInteractor.logout(object : Subscriber<Void>() {
            override fun onCompleted() {
                viewState.showLoadingBar(false)
            }

            override fun onError(e: Throwable) {
                logE("Error when logout", e)
                e.printStackTrace()
                viewState.showLoadingBar(false)

                viewState.showSnack(getErrorText(e, R.string.message_error_user_not_logout), object : ErrorAction() {
                    override fun execute() {
                        logoutClicked()
                    }
                })
            }

            override fun onNext(aVoid: Void) {

            }
        })
    }

    fun updateUserName() {
        // Mode 2 shows saving until the request finishes, then the mode returns to 1.
        nameViewMode = 2
        viewState.showViewNameMode(nameViewMode)
        // The local user name is set to newUserName only when the server saved it. With no
        // current user, no message is shown.
        userProfileInteractor.setUserName(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(result: Void?, error: Throwable?) {
                nameViewMode = 1
                viewState.showViewNameMode(nameViewMode)
                userProfileInteractor.currentUser?.let { currentUser ->
                    if (error == null) currentUser.name = newUserName
                    viewState.showCurrentUserInfo(currentUser)

                    if (error == null) {
                        viewState.showSomeMessage(context?.getString(R.string.message_info_user_saved).orEmpty())
                    } else {
                        logE("Error when update user name", error)
                        viewState.showSomeMessage(context?.getString(R.string.message_error_user_not_update) ?: "")
                    }
                }
            }
        }), newUserName)
    }

    /**
     * No context counts as not granted.
     */
    private fun checkSDGrantedPermission(): Boolean {
        return if (context == null) {
            false
        } else ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * A photo needs both CAMERA and WRITE_EXTERNAL_STORAGE; no context counts as not granted.
     */
    private fun checkCameraGrantedPermission(): Boolean {
        return if (context == null) {
            false
        } else
            ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }


    /**
     * On API 23+ it shows the permission dialog activity and returns true, so callers stop and
     * wait for permissionGranted. Below that it returns false and callers go on. context must be a
     * UserSettingActivity, or the cast throws.
     */
    private fun doRequestPermission(requestCode: Int): Boolean {
        if (Build.VERSION.SDK_INT >= 23) {
            val act = context as UserSettingActivity
            PermissionDialogActivity.show(act, requestCode, 0)
            return true
        }
        return false
    }

    /**
     * Needs mainRouter to be an AActivityForResult. It creates a new file, passes its Uri as the
     * capture output, and starts the camera with request code 123, the same code the listener
     * checks.
     */
    private fun runCamera() {
        if (mainRouter !is AActivityForResult)
            return
        val activity = mainRouter as AActivityForResult
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val fileName = null

        generatedFile = generateFile(activity, fileName)

        newPhotoMarshmallow = Uri.fromFile(generatedFile)

        // From API 23 a FileProvider content Uri under the app's authority is used instead of the
        // file Uri.
        if (Build.VERSION.SDK_INT >= 23) {
            generatedFile?.let { nnGenerateFile ->
                newPhotoMarshmallow = FileProvider.getUriForFile(activity, "info.zalvirex.ss.provider",
                        nnGenerateFile)
            }
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, newPhotoMarshmallow)

        onActivityResultListener = object : IOnActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
                if (requestCode == 123) {
                    // The crop screen opens only for RESULT_OK and a non-empty encoded path of the
                    // output Uri.
                    val uriPath: String? = if (resultCode == Activity.RESULT_OK) newPhotoMarshmallow?.encodedPath else null
                    if (!TextUtils.isEmpty(uriPath)) {
                        router.openCropActivity(activity, newPhotoMarshmallow)
                    }
                    // The listener removes itself for request 123 whether or not a photo was
                    // taken, and returns true to mark the result as handled.
                    activity.removeOnActivityResultListener(onActivityResultListener)
                    return true
                }
                return false
            }
        }
        activity.addOnActivityResultListener(onActivityResultListener!!)
        activity.runActivityForResult(intent, 123)
    }

    /**
     * Without a name, it uses the md5 of the current time in milliseconds plus ".jpg", giving each
     * call a time-based name. Files go to the app's external files directory.
     */
    private fun generateFile(context: Context, fileName: String?): File {
        var fileName = fileName
        if (fileName == null) fileName = Utils.md5(System.currentTimeMillis().toString()) + ".jpg"
        val dir = context.getExternalFilesDir(null)
        return File(dir, fileName)
    }

    /**
     * Stops tracking and stores the mode. The map box is shown only for AUTOMATIC. Any mode other
     * than MANUAL then shows the location access dialog.
     */
    fun onLocationModeCheckedChanged(mode: String) {
        BaseLocationAppWidget.stopTrackLocation(context)
        AppController.getStorage().putString("CURRENT_MODE", mode).apply()
        viewState.showLocationMapBox(mode == "AUTOMATIC")
        if (mode == "MANUAL")
            return
        viewState.showLocationAccessDialog()
    }

    fun onLocationPermisssionAsked() {
        // Starts location tracking again after the access dialog has been handled.
        BaseLocationAppWidget.trackLocation(context)
    }
}
