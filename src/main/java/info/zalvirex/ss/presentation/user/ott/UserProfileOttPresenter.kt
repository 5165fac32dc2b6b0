/*
 * Drives a user profile screen that shows the current user, edits the user name, replaces the
 * avatar from the gallery or the camera through cropping and upload, handles logout, and loads and
 * saves per-device archive depth settings held in an OTT payment record. View updates go through
 * viewState, dialogs and navigation through the router, and data calls through the two
 * interactors, whose callbacks first reset a loading mode and then report success or error. The
 * avatar flow runs in order: onChangeAvatar picks a source, permission is checked or requested,
 * permissionGranted resumes the choice, imageChosen or the camera result opens cropping, and
 * imageCropped uploads the result. Archive editing keeps userDevices as the live list and
 * userDevicesBeforeChanged as a baseline taken on each load or save, and the Apply button is
 * enabled while the two differ.
 */
package info.zalvirex.ss.presentation.user.ott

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

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.arellomobile.mvp.InjectViewState
import com.google.android.gms.location.Geofence

import info.zalvirex.ss.R
import info.zalvirex.ss.app.Const
import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.common.Utils
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor
import info.zalvirex.ss.domain.model.data.DepthArchive
import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.domain.model.data.PaymentOtt
import info.zalvirex.ss.domain.model.data.mapToItems
import info.zalvirex.ss.domain.services.location.geofencing.GeofenceManager
import info.zalvirex.ss.domain.statistic.StatAttr
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.common.AActivityForResult
import info.zalvirex.ss.presentation.common.ABaseActivity
import info.zalvirex.ss.presentation.common.ABasePresenter
import info.zalvirex.ss.presentation.common.ErrorAction
import info.zalvirex.ss.presentation.common.IOnActivityResultListener
import info.zalvirex.ss.presentation.device.DeviceActivity
import info.zalvirex.ss.presentation.permissions.PermissionDialogActivity
import info.zalvirex.ss.presentation.user.base.IUserProfileRouter
import info.zalvirex.ss.presentation.user.self_profile.ILogoutResultListener

import java.io.File

import javax.inject.Inject

import rx.Subscriber

/**
 * Per-activity presenter whose view state class is provided by the generated ViewStateProvider; it
 * also serves as the listener for the logout dialog and for geofence state.
 */
@InjectViewState
@PerActivity
class UserProfileOttPresenter @Inject constructor(val userProfileInteractor: IUserProfileInteractor,
                                                  val deviceInteractor: IDeviceInteractor,
                                                  val router: IUserProfileRouter) : ABasePresenter<IUserProfileOttView>(), ILogoutResultListener, GeofenceManager.OnGeofenceStateListener {

    /**
     * Name sent by updateUserName; it is written into the cached user only when the save succeeds.
     */
    var newUserName: String? = null
    /** IOnActivityResultListener in order to get result and operate it */
    private var onActivityResultListener: IOnActivityResultListener? = null
    /** Item chosen in the picture dialog */
    private var typeCropedAvatar: Int = 0

    /**
     * Moves NORMAL to EDITABLE on the first edit click, EDITABLE to LOADING when the second click
     * saves, and LOADING back to NORMAL when the save finishes.
     */
    var nameViewMode = VIEW_MODE_NORMAL
    /**
     * LOADING while an avatar upload runs, NORMAL before and after it.
     */
    var avatarViewMode = VIEW_MODE_NORMAL

    private var geofenceManager: GeofenceManager? = null

    /**
     * Output Uri handed to the camera: a file Uri below Android M, a FileProvider content Uri from
     * M on; the result listener reads it again.
     */
    private var newPhotoMarshmallow: Uri? = null


    /**
     * The name mode and the cached user info are set before the context check, so they run even
     * without a context; the geofence manager is built only when a context exists.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showViewNameMode(VIEW_MODE_NORMAL)
        loadCurrentUserInfo()
        if (context == null) return
        geofenceManager = GeofenceManager.Builder()
                .withContext(context!!)
                .setGeofenceStateListener(this)
                .build()
    }

    fun onEditViewClickListener() {
        if (nameViewMode == VIEW_MODE_EDITABLE) {
            applyChanges()
        } else {
            nameViewMode = VIEW_MODE_EDITABLE
            viewState.showViewNameMode(nameViewMode)
        }
    }

    /**
     * Returns silently unless the context is an ABaseActivity and its feature check with argument
     * 6 passes; the statistics event is sent either way.
     */
    fun onChangeAvatar() {
        StatHelper.send("\u041c\u043e\u0439 \u043f\u0440\u043e\u0444\u0438\u043b\u044c. \u0410\u0432\u0430. \u0418\u0437\u043c\u0435\u043d\u0438\u0442\u044c")
        when {
            context !is ABaseActivity -> return
            !(context as ABaseActivity).checkIfEnabledFeature(6) -> return
        }
        // The dialog reports the tapped item index, compared with ITEM_PICTURE_GALLERY (0) and
        // ITEM_PICTURE_CAMERA (1); any other index only dismisses the dialog.
        router.showChoosePictureDialog(context, DialogInterface.OnClickListener { di, item ->
            typeCropedAvatar = item
            when (item) {
                ITEM_PICTURE_GALLERY -> {
                    // 12 is the request code for the storage permission
                    if (!checkSDGrantedPermission() && doRequestPermission(Const.REQUEST_EXTERNAL_STORAGE_PERMISSION)) return@OnClickListener
                    openGalleryPictures()
                    di.dismiss()
                    StatHelper.send("\u041c\u043e\u0439 \u043f\u0440\u043e\u0444\u0438\u043b\u044c. \u0410\u0432\u0430. \u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0438\u0437 \u0433\u0430\u043b\u0435\u0440\u0435\u0438")
                }
                ITEM_PICTURE_CAMERA -> {
                    // 13 is the request code for the camera permission
                    if (!checkCameraGrantedPermission() && doRequestPermission(Const.REQUEST_CAMERA_PERMISSION)) return@OnClickListener
                    runCamera()
                    di.dismiss()
                    StatHelper.send("\u041c\u043e\u0439 \u043f\u0440\u043e\u0444\u0438\u043b\u044c. \u0410\u0432\u0430. \u0421\u0434\u0435\u043b\u0430\u0442\u044c \u0444\u043e\u0442\u043e")
                }
                else -> {
                    di.dismiss()
                    StatHelper.send("\u041c\u043e\u0439 \u043f\u0440\u043e\u0444\u0438\u043b\u044c. \u0410\u0432\u0430. \u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0438\u0437 \u0433\u0430\u043b\u0435\u0440\u0435\u0438")
                }
            }
        })
    }

    /**
     * Called after the permission screen closes; a denial shows a message and stops, a grant
     * resumes the action that matches the request code, and an unknown code only sends the
     * statistics event.
     */
    fun permissionGranted(requestCode: Int, isGranted: Boolean) {
        if (!isGranted) {
            viewState.showSomeMessage("\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043f\u043e\u043b\u0443\u0447\u0438\u0442\u044c \u0434\u043e\u0441\u0442\u0443\u043f!")
            return
        }
        val message: String
        when (requestCode) {
            Const.REQUEST_EXTERNAL_STORAGE_PERMISSION -> {
                openGalleryPictures()
                message = "\u041c\u043e\u0439 \u043f\u0440\u043e\u0444\u0438\u043b\u044c. \u0410\u0432\u0430. \u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0438\u0437 \u0433\u0430\u043b\u0435\u0440\u0435\u0438"
            }
            Const.REQUEST_CAMERA_PERMISSION -> {
                runCamera()
                message = "\u041c\u043e\u0439 \u043f\u0440\u043e\u0444\u0438\u043b\u044c. \u0410\u0432\u0430. \u0421\u0434\u0435\u043b\u0430\u0442\u044c \u0444\u043e\u0442\u043e"
            }
            else -> {
                message = "\u041c\u043e\u0439 \u043f\u0440\u043e\u0444\u0438\u043b\u044c. \u0410\u0432\u0430. \u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0438\u0437 \u0433\u0430\u043b\u0435\u0440\u0435\u0438"
            }
        }
        StatHelper.send(message)
    }

    fun openGalleryPictures() {
        router.openGalleryPictures(context)
    }

    /**
     * The gallery result goes straight to the crop screen; a null Uri is passed on unchanged.
     */
    fun imageChosen(uri: Uri?) {
        router.openCropActivity(context, uri)
    }

    /**
     * Shows the loading state, uploads the cropped image and restores the normal state in the
     * callback whatever the outcome.
     */
    fun imageCropped(uri: Uri?) {
        avatarViewMode = VIEW_MODE_LOADING
        viewState.showViewAvatarMode(avatarViewMode)
        var mUri = uri
        if ("content" == mUri?.scheme) {
            val path = mUri?.lastPathSegment
            mUri = Uri.fromFile(generateFile(mainRouter as AActivityForResult, path))
        }
        // The retry action captures this fixed value, so a retry uploads the same resolved Uri
        // without converting it again.
        val inputUri = mUri

        // Load user avatar to server
        userProfileInteractor.setUserProfileImage(SubRX<Void>(object : SubRX.IFinally<Void> {
            override fun onFinally(result: Void?, e: Throwable?) {
                avatarViewMode = VIEW_MODE_NORMAL
                viewState.showViewAvatarMode(avatarViewMode)
                if (e == null) {
                    viewState.showSomeMessage(context?.getString(R.string.message_info_user_saved).orEmpty())
                } else {
                    logE("Error when load user avatar to server", e)
                    viewState.showSnack(getErrorText(e, R.string.message_error_user_not_uploaded_avatar), object : ErrorAction() {
                        override fun execute() {
                            imageCropped(inputUri)
                        }
                    })
                }

            }
        }), mUri)
        StatHelper.send("\u041c\u043e\u0439 \u043f\u0440\u043e\u0444\u0438\u043b\u044c. \u0410\u0432\u0430. \u041e\u0431\u0440\u0435\u0437\u0430\u0442\u044c")
    }

    /**
     * The dialog answers through acceptLogout on this presenter; the question text differs in demo
     * mode. The logout error snackbar also calls this as its retry.
     */
    fun logoutClicked() {
        StatHelper.send("\u041c\u043e\u0439 \u043f\u0440\u043e\u0444\u0438\u043b\u044c. \u0412\u044b\u0445\u043e\u0434 \u0438\u0437 \u043f\u0440\u043e\u0444\u0438\u043b\u044f")
        router.showLogoutDialog(context,
                this,
                if (isDemoModeEnabled) R.string.logout_question_demo_mode else R.string.logout_question)
    }

    /**
     * Sends the old and new names as event attributes before the save starts, so the event is
     * logged even if the save fails.
     */
    private fun applyChanges() {
        StatHelper.send("\u041c\u043e\u0439 \u043f\u0440\u043e\u0444\u0438\u043b\u044c. \u0418\u043c\u044f. \u041e\u041a", StatAttr.create()
                .put("\u0421\u0442\u0430\u0440\u043e\u0435 \u0438\u043c\u044f", userProfileInteractor.getCurrentUser().name)
                .put("\u041d\u043e\u0432\u043e\u0435 \u0438\u043c\u044f", newUserName))
        updateUserName()
    }

    /**
     * A refusal only logs. On acceptance the loading bar is shown and hidden again in onCompleted
     * or onError; onNext carries nothing and is ignored.
     */
    override fun acceptLogout(accept: Boolean) {
        if (!accept) {
            logD("User refused to logout")
            return
        }

        viewState.showLoadingBar(true)

        val device: Device? = if (userDevices?.isNotEmpty() == true) {
            userDevices?.get(0)
        } else {
            null
        }

        userProfileInteractor.logout(object : Subscriber<Void>() {
            override fun onCompleted() {
                viewState.showLoadingBar(false)
            }

            override fun onError(e: Throwable) {
                logE("Error when logout", e)
                e.printStackTrace()
                viewState.showLoadingBar(false)
                // The retry reopens the confirmation dialog instead of calling logout directly.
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

    /**
     * The callback reads the user again from the interactor: on error the user is shown unchanged,
     * so the view falls back to the old name; with no current user it returns after resetting the
     * mode and shows no message.
     */
    fun updateUserName() {
        nameViewMode = VIEW_MODE_LOADING
        viewState.showViewNameMode(nameViewMode)

        userProfileInteractor.setUserName(SubRX<Void>(object : SubRX.IFinally<Void> {
            override fun onFinally(result: Void?, e: Throwable?) {
                nameViewMode = VIEW_MODE_NORMAL
                viewState.showViewNameMode(nameViewMode)

                // Check if current user is successfully gotten
                val user = userProfileInteractor.getCurrentUser() ?: return
                if (e == null) user.name = newUserName

                viewState.showCurrentUserInfo(user)

                if (e == null)
                    viewState.showSomeMessage(context?.getString(R.string.message_info_user_saved).orEmpty())
                else {
                    logE("Error when update user name", e)
                    viewState.showSomeMessage(context?.getString(R.string.message_error_user_not_update).orEmpty())
                }
            }
        }), newUserName)
    }

    /**
     * Returns false when there is no context.
     */
    private fun checkSDGrantedPermission(): Boolean {
        if (context == null) return false
        return (ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
    }

    private fun checkCameraGrantedPermission(): Boolean {
        if (context == null) return false
        return (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context!!, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
    }

    /**
     * Sends an intent for permission request if android marshmallow and above
     *
     * @return true if permission was requested, false if android models are below
     * android marshmallow
     */
    private fun doRequestPermission(requestCode: Int): Boolean {
        // Runtime permissions exist only from Android M; below it they are granted at install, so
        // false tells the callers to proceed directly.
        val solve = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
        if (solve) {
            PermissionDialogActivity.show(context as DeviceActivity, requestCode, 0)
        }
        return solve
    }

    /**
     * Camera output file of the latest runCamera call.
     */
    private var generatedFile: File? = null

    /**
     * Does nothing unless mainRouter can start activities for a result; that object also serves as
     * the Context for the file and the FileProvider.
     */
    private fun runCamera() {
        if (mainRouter !is AActivityForResult) return

        val provider: AActivityForResult = mainRouter as AActivityForResult

        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val context = provider
        // A null name makes generateFile use an md5 of the current time in milliseconds plus
        // ".jpg".
        generatedFile = generateFile(context, null)
        newPhotoMarshmallow = Uri.fromFile(generatedFile)

        // On Android M and above the photo file is shared with the camera through the FileProvider
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (generatedFile != null) {
                // The authority string must match a FileProvider declared in the manifest, or
                // getUriForFile throws.
                newPhotoMarshmallow = FileProvider.getUriForFile(context, "info.zalvirex.ss.provider", generatedFile!!)
            }
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, newPhotoMarshmallow)
        // One-shot listener: it handles only REQUEST_CODE_CAMERA (123), opens cropping when the
        // result is RESULT_OK and the Uri has a non-empty path, then unregisters itself; other
        // codes return false and are left to other listeners.
        onActivityResultListener = object : IOnActivityResultListener {

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
                if (requestCode == REQUEST_CODE_CAMERA) {
                    var path: String? = null
                    if (resultCode == Activity.RESULT_OK && newPhotoMarshmallow != null) {
                        path = newPhotoMarshmallow!!.encodedPath
                    }
                    if (!TextUtils.isEmpty(path)) {
                        router.openCropActivity(provider, newPhotoMarshmallow)
                    }
                    provider.removeOnActivityResultListener(onActivityResultListener)
                    return true
                }
                return false
            }
        }

        // Registered before the camera starts so that the result always finds a handler.
        provider.addOnActivityResultListener(onActivityResultListener)
        provider.runActivityForResult(intent, REQUEST_CODE_CAMERA)
    }

    /**
     * A caller-given name is used unchanged; without one a timestamp-based .jpg name is generated.
     */
    private fun generateFile(context: Context, datalFile: String?) : File {
        var dfFile: String
        dfFile = if (datalFile == null) Utils.md5(java.lang.Long.toString(System.currentTimeMillis())) + ".jpg" else datalFile

        return File(context.getExternalFilesDir(null), dfFile)
    }

    /**
     * Shows current user information and loads OTT payment info
     */
    private fun loadCurrentUserInfo() {
        // With no current user nothing is shown and the payment info is not loaded either.
        val user = userProfileInteractor.currentUser
        if (user != null) {
            viewState.showCurrentUserInfo(user)
            loadOttPaymentInfo()
        }
    }

    /**
     * Loads user devices
     */
    private fun loadDevices() {
        // An error is only logged. Unlike the payment loaders, it does not take a new baseline
        // copy of the devices.
        deviceInteractor.getUserDevices(SubRX<List<Device>>(object : SubRX.IFinally<List<Device>> {
            override fun onFinally(result: List<Device>?, e: Throwable?) {

                if (e != null) {
                    logE("Error when load user devices")
                    return
                }

                userDevices = result
                viewState.setData(result!!.mapToItems(depthArchives = depthArchives))
            }
        }))
    }

    fun onPaymentInfoClicked() {
        viewState.showPaymentInfoDialog()
    }

    /**
     * Baseline copies from the last load or save that onChangeArcDepth compares against.
     */
    private var userDevicesBeforeChanged: List<Device>? = null
    /**
     * Live device list, edited in place by onChangeArcDepth.
     */
    private var userDevices: List<Device>? = null
    var depthArchives: List<DepthArchive>? = null
    var paymentOtt: PaymentOtt? = null

    /**
     * Writes the chosen archive id (0 when none) into the matching live device, then compares each
     * baseline device with the live one at the same index. Example: baseline A=2, B=5, live after
     * the change A=3, B=5 enables Apply; setting A back to 2 disables it.
     */
    fun onChangeArcDepth(device: Device, depthArchive: DepthArchive?) {

        // When userDevices is null the index becomes 0 and the safe call on the next line does
        // nothing.
        val index = userDevices?.indexOfFirst { it.id == device.id } ?: 0
        userDevices?.get(index)?.archiveSettingId = depthArchive?.id ?: 0


        var needToShowBtnApply = false
        userDevicesBeforeChanged?.forEachIndexed { index, device ->
            val deviceBefore = device
            val deviceNow = userDevices?.get(index)

            if (userDevices == null || deviceNow == null || deviceBefore.archiveSettingId != deviceNow.archiveSettingId) {
                needToShowBtnApply = true
            }
        }
        viewState.enableBtnApply(needToShowBtnApply)
    }

    /**
     * Enables Apply whatever the argument.
     */
    fun changeStateArchive(enable: Boolean) {
        viewState.enableBtnApply(true)
    }

    /**
     * Both spinners are cleared before the error check; on error the previous data stays on screen
     * and the error is only logged.
     */
    fun loadOttPaymentInfo() {
        viewState.showLoadingDevices(true)
        viewState.showLoadingPayment(true)
        deviceInteractor.getOttPaymentInfo(SubRX<PaymentOtt>(
                object : SubRX.IFinally<PaymentOtt> {
                    override fun onFinally(ott: PaymentOtt?, e: Throwable?) {
                        viewState.showLoadingDevices(false)
                        viewState.showLoadingPayment(false)

                        if (e != null) {
                            logE("Error when load depth archive devices")
                            return
                        }

                        // userDevices ends up as the same list that paymentOtt holds, so in-place
                        // edits from onChangeArcDepth are part of the record sent by
                        // onApplyBtnClicked.
                        val devices = ott!!.devices
                        paymentOtt = ott

                        depthArchives = ott.depthArchives
                        userDevices = devices
                        // Separate copies made with copy(), so later edits to the live list can be
                        // compared against them.
                        userDevicesBeforeChanged = devices?.map { it.copy() }?.toList()

                        // The list is shown only when devices and depth archives are both
                        // non-empty; for example, two devices with an empty archive list leave the
                        // list unchanged.
                        val devicesAreSet = devices != null && devices.isNotEmpty() && depthArchives?.isNotEmpty() ?: false
                        if (devicesAreSet) {
                            viewState.setData(devices!!.mapToItems(depthArchives = depthArchives))
                        }
                        ott.info?.let {
                            // Views are locked unless some device is marked admin; the last flag
                            // is true only for an admin when the list is shown.
                            val isSetByUser = devices?.any { it.isAdmin } ?: false
                            viewState.lockViews(!isSetByUser, it, isSetByUser && devicesAreSet)
                        }
                    }
                }))
    }

    /**
     * Sends the current paymentOtt, which carries the edited live devices. On success the server's
     * record replaces all local state and becomes the new baseline; on error only a log entry is
     * made.
     */
    fun onApplyBtnClicked() {
        viewState.showLoadingApply(true)
        deviceInteractor.setOttPaymentInfo(SubRX<PaymentOtt>(
                object : SubRX.IFinally<PaymentOtt> {
                    override fun onFinally(ott: PaymentOtt?, e: Throwable?) {
                        viewState.showLoadingApply(false)

                        if (e != null) {
                            logE("Error when change depth archive")
                            return
                        }
                        val devices = ott!!.devices
                        paymentOtt = ott

                        depthArchives = ott.depthArchives
                        userDevices = devices
                        userDevicesBeforeChanged = devices?.map { it.copy() }?.toList()

                        ott.info?.let { viewState.showPaymentInfo(it) }
                    }
                }), paymentOtt)
    }

    override fun onGeofenceAdded(geofence: Geofence) {

    }

    override fun onGeofenceRemoved(geofence: Geofence) {

    }

    override fun onFailedGeofencing() {

    }


    /**
     * The ITEM_ values are the item positions in the picture dialog; REQUEST_CODE_CAMERA marks the
     * camera result in the shared activity-result dispatch.
     */
    companion object {

        const val ITEM_PICTURE_CAMERA = 1
        const val ITEM_PICTURE_GALLERY = 0
        const val VIEW_MODE_NORMAL = 1
        const val VIEW_MODE_LOADING = 2
        const val VIEW_MODE_EDITABLE = 3
        const val REQUEST_CODE_CAMERA = 123
    }
}
