/*
 * Settings screen that shows notification switches, a device list, a home-location map, the user's
 * name and avatar, and the location mode. User actions go from the view listeners to
 * UserSettingsPresenter. The presenter answers through the ISettingsView overrides, which redraw
 * the views. The ignore flags are shared between showSettingParams and the switch listeners, so
 * that presenter-driven switch changes are not echoed back. MapKit is set up before
 * super.onCreate, and its start and stop calls follow the activity lifecycle. The crop receiver is
 * registered in onCreate and unregistered in onDestroy. Activity results are routed by request
 * code in a listener added in onCreate.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.rallerel.eac.eacmaskededittext.MaskedEditText
import com.steelkiwi.cropiwa.image.CropIwaResultReceiver
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.search.SearchFactory

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.app.Const
import info.zalvirex.ss.common.Utils
import info.zalvirex.ss.domain.logger.Log
import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.domain.model.data.DeviceItem
import info.zalvirex.ss.domain.model.data.NotificationSettings
import info.zalvirex.ss.domain.model.data.User
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.common.ABaseListActivity
import info.zalvirex.ss.presentation.common.AListAdapter
import info.zalvirex.ss.presentation.common.DeviceUtils
import info.zalvirex.ss.presentation.common.IOnActivityResultListener
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.common.afterTextChanged
import info.zalvirex.ss.presentation.common.setVisibility
import info.zalvirex.ss.presentation.device.map.SearchAddressActivity
import info.zalvirex.ss.presentation.permissions.PermissionsActivity

import kotlinx.android.synthetic.main.activity_user_settings.*

import javax.inject.Inject

@Layout(R.layout.activity_user_settings)
class UserSettingActivity :
    ABaseListActivity<DeviceItem, AListAdapter.DefaultViewHolder<DeviceItem>>(), ISettingsView<DeviceItem>,
    CropIwaResultReceiver.Listener {

    /**
     * provide() returns this same field to Moxy, so the field must already be set by injection
     * when Moxy asks for a presenter.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: UserSettingsPresenter

    /**
     * Cropped-image results come back through onCropSuccess and onCropFailed once this activity is
     * set as the listener and registered in onCreate.
     */
    @Inject
    lateinit var cropResultReceiver: CropIwaResultReceiver

    /**
     * Stays null until onCreate adds the collection to the map; showLocation clears it before each
     * camera move.
     */
    private var mapObjects: MapObjectCollection? = null

    @ProvidePresenter
    fun provide() = presenter

    // Set when a switch is changed from code, so its listener skips the next change
    private var ignoreCheckedNotifyDetection = false
    private var ignoreCheckedImportantEvents = false
    internal var ignoreCheckedNotifyHomeStatus = false
    private var ignoreCheckedNotifyCameraStatus = false

    /**
     * Rewritten by the global layout listener on every layout pass. showKeyboard and hideKeyboard
     * read it to skip calls that would not change the keyboard, so it reads false before the first
     * pass.
     */
    var keyboardIsOpened = false

    /**
     * Type codes shared by changeNotifyState and enableNotify: 1 selects the detection switch and
     * 2 the home switch, while the camera switch uses the bare literal 3.
     */
    companion object {
        const val NOTIFY_TIME_START = 1
        const val NOTIFY_TIME_END = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so MapKit is set up ahead of everything the base onCreate
        // does.
        initYandexMap()

        super.onCreate(savedInstanceState)
        setToolbarTitle(getString(R.string.title_screen_setting_device))
        showBackArrowInToolBar(true, resources.getColor(R.color.colorAccent))

        // Tapping a container toggles its switch, which then runs the switch listener. A disabled
        // switch ignores the tap; showCameraInfo is where this class enables the switches.
        flContainerNotifyDetection.setOnClickListener {
            if (!scControlNotifyDetection.isEnabled) return@setOnClickListener
            scControlNotifyDetection.isChecked = !scControlNotifyDetection.isChecked
        }

        flContainerNotifyHome.setOnClickListener {
            if (!scControlNotifyHome.isEnabled) return@setOnClickListener
            scControlNotifyHome.isChecked = !scControlNotifyHome.isChecked
        }

        flContainerNotifyCamera.setOnClickListener {
            if (!scControlNotifyCamera.isEnabled) return@setOnClickListener
            scControlNotifyCamera.isChecked = !scControlNotifyCamera.isChecked
        }

        // A set flag means the change came from showSettingParams, so the flag is only cleared.
        // Otherwise a stat event is sent and the presenter gets type NOTIFY_TIME_START with an
        // empty callback.
        scControlNotifyDetection.setOnCheckedChangeListener { _, isChecked ->
            if (ignoreCheckedNotifyDetection) {
                ignoreCheckedNotifyDetection = false
            } else {
                StatHelper.send(
                    if (isChecked) {
                        "Настройки. Уведомления о движении. Включен"
                    } else {
                        "Настройки. Уведомления о движении. Выключен"
                    }
                )
                presenter.changeNotifyState(NOTIFY_TIME_START, isChecked) {}
            }
        }

        scControlNotifyHome.setOnCheckedChangeListener { _, isChecked ->
            if (ignoreCheckedNotifyHomeStatus) {
                ignoreCheckedNotifyHomeStatus = false
            } else {
                StatHelper.send(
                    if (isChecked) {
                        "Настройки. Уведомления о движении. Включен"
                    } else {
                        "Настройки. Уведомления о движении. Выключен"
                    }
                )
                // The callback gets the state the presenter settled on. The switch is set to it
                // only when it differs from the switch's current state.
                presenter.changeNotifyState(NOTIFY_TIME_END, isChecked) {
                    if (scControlNotifyHome.isChecked != it) {
                        scControlNotifyHome.isChecked = it
                    }
                }
            }
        }

        scControlNotifyCamera.setOnCheckedChangeListener { _, isChecked ->
            if (ignoreCheckedNotifyCameraStatus) {
                ignoreCheckedNotifyCameraStatus = false
            } else {
                StatHelper.send(
                    if (isChecked) {
                        "Настройки. Уведомления о движении. Включен"
                    } else {
                        "Настройки. Уведомления о движении. Выключен"
                    }
                )
                // Passes type 3, which enableNotify maps back to the camera switch.
                presenter.changeNotifyState(3, isChecked) {}
            }
        }

        // Unlike the other containers, this toggle does not check whether the switch is enabled.
        flImportant.setOnClickListener {
            scControlImportant.isChecked = !scControlImportant.isChecked
        }

        // Uses the same one-shot flag as the notification switches, so a value applied by
        // showSettingParams never reaches onImportantParamChanged.
        scControlImportant.setOnCheckedChangeListener { _, isChecked ->
            if (ignoreCheckedImportantEvents) {
                ignoreCheckedImportantEvents = false
            } else {
                presenter.onImportantParamChanged(isChecked) {}
            }
        }

        tvSendBugReport.setOnClickListener {
            StatHelper.send("Настройки. Сообщить о проблеме. Нажал")
            showBugshakerDialog()
        }

        // A tap on a device row hands that row's DeviceItem to the presenter.
        adapter.setOnDataClickListener {
            presenter.onCameraClicked(it)
        }
        val drawable = resources.getDrawable(R.drawable.divider_list_devices_setting)
        val decorator = DividerItemDecorator(drawable)
        recyclerView.addItemDecoration(decorator)

        // Only RESULT_OK results are considered, and only the listed request codes return true.
        // Any other code or result returns false, leaving it for other listeners.
        addOnActivityResultListener(object : IOnActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
                if (resultCode == Activity.RESULT_OK) {
                    when (requestCode) {
                        // Code 10 is the request code that showLocationAccessDialog starts
                        // PermissionsActivity with. The presenter is told only if the location
                        // permission is now held, but the result counts as handled either way.
                        10 -> {
                            if (DeviceUtils.checkLocationPermission(this@UserSettingActivity)) {
                                presenter.onLocationPermisssionAsked()
                            }
                            return true
                        }
                        777 -> {
                            // Missing extras fall back to 0.0. The Intent is force-unwrapped, so a
                            // null data Intent throws here.
                            val latitude = data!!.getDoubleExtra("KEY_LAT", 0.0)
                            val longitude = data.getDoubleExtra("KEY_LNG", 0.0)
                            presenter.onLocationChanged(Point(latitude, longitude))
                            return true
                        }
                        Const.REQUEST_EXTERNAL_STORAGE_PERMISSION, Const.REQUEST_CAMERA_PERMISSION -> {
                            presenter.permissionGranted(requestCode, true)
                            return true
                        }
                        Const.REQUEST_IMAGE_FROM_GALLERY, Const.REQUEST_IMAGE_FROM_CAMERA -> {
                            // The picked image's Uri, which may be null, goes to the presenter for
                            // both gallery and camera results.
                            presenter.imageChosen(data!!.data)
                            return true
                        }
                    }
                }
                return false
            }
        })

        mapView.setOnClickListener {
            StatHelper.send("Настройки. Местоположение дома. Нажал")
            presenter.onMapClicked()
        }
        mapObjects = mapView.map.mapObjects.addCollection()
        // The map is display-only; taps reach the click listener above, which sends the presenter
        // to the full-screen map.
        mapView.setNoninteractive(true)
        val rootView = contentView
        val viewTreeObserver = rootView.viewTreeObserver
        if (viewTreeObserver != null) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val r = Rect()
                    contentView.getWindowVisibleDisplayFrame(r)
                    val screenHeight = contentView.rootView.height
                    // For example, with a 2000 px root and a visible bottom of 1400, keypadHeight
                    // is 600 > 300, so the keyboard is open. A bottom of 1950 gives 50, so it is
                    // closed.
                    val keypadHeight = screenHeight - r.bottom
                    // The keyboard counts as open when it covers more than 15% of the screen
                    keyboardIsOpened = keypadHeight > screenHeight * 0.15
                }
            })
        }

        // The listener is set before registering, so the first delivered result already has a
        // receiver.
        cropResultReceiver.setListener(this)
        cropResultReceiver.register(this)

        ivEditName.setOnClickListener {
            presenter.onEditViewClickListener()
        }

        ivUserAvatar.setOnClickListener {
            presenter.onChangeAvatar()
        }

        // Every edit pushes the full text into presenter.newUserName, so the presenter always
        // holds the latest typed name.
        etUserName.afterTextChanged {
            presenter.newUserName = it.toString()
        }

        // Only the button that becomes checked reports a mode; the unchecking of the other fires
        // with false and is ignored. A check made by setupModeLocationStatus also passes through
        // here.
        rbAutomaticMode.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                presenter.onLocationModeCheckedChanged("AUTOMATIC")
            }
        }

        rbManualMode.setOnCheckedChangeListener { _, checked ->
            if (checked) {
                presenter.onLocationModeCheckedChanged("MANUAL")
            }
        }

        llHelpLocation.setOnClickListener {

        }
    }

    override fun onDestroy() {
        // Unregisters before the base teardown, pairing the register call in onCreate.
        cropResultReceiver.unregister(this)
        super.onDestroy()
    }

    override fun onRefresh() {

    }

    override fun inject() {
        // Fills the @Inject fields from the user-settings component, which provide() and
        // initPresenter rely on.
        AppController.getUserSettingsComponent().inject(this)
    }

    override fun initPresenter() {
        // Gives the presenter this activity as both its context and its main router.
        presenter.setContext(this)
        presenter.setMainRouter(this)
    }

    private fun initYandexMap() {
        // Without a key in the manifest meta-data, it returns early and neither MapKit nor search
        // is initialised.
        val apiKey: String = getYandexMapApiKey() ?: return
        MapKitFactory.setApiKey(apiKey)
        MapKitFactory.initialize(this)
        SearchFactory.initialize(this)
    }

    /**
     * Reads the key from the application's manifest meta-data. It returns null and logs when the
     * package lookup fails.
     */
    private fun getYandexMapApiKey(): String? {
        var apiKey: String? = null
        try {
            apiKey = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData
                .getString("ru.yandex.map.ApiKey")
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(tag, Log.getStackTraceString(e))
        }
        return apiKey
    }

    override fun showFullMapForChangeLocation() {
        SearchAddressActivity.Runner.show(2, this)
    }

    override fun setToolbarTitle(title: String?) {
        // The base title is blanked and the text goes to the custom toolbar TextView instead.
        super.setToolbarTitle("")
        tvTitleToolbar.text = title
    }

    override fun showSettingParams(userSettings: NotificationSettings) {
        // A flag is raised only when the stored value differs from the switch, since only then the
        // assignment below flips the switch and fires its listener. For example, stored true and
        // switch false gives a flag of true, and the listener then clears it without calling the
        // presenter.
        ignoreCheckedNotifyDetection = userSettings.isEnableNotifyDetection != scControlNotifyDetection.isChecked
        ignoreCheckedNotifyHomeStatus = userSettings.isEnableNotifyHomeStatus != scControlNotifyHome.isChecked
        ignoreCheckedNotifyCameraStatus = userSettings.isEnableNotifyCameraStatus != scControlNotifyCamera.isChecked
        ignoreCheckedImportantEvents = userSettings.isOnlyImportant != scControlImportant.isChecked

        scControlNotifyDetection.isChecked = userSettings.isEnableNotifyDetection
        // Type 2 is NOTIFY_TIME_END, so this sets the home switch, like the direct assignments
        // beside it.
        enableNotify(userSettings.isEnableNotifyHomeStatus, 2)
        scControlNotifyCamera.isChecked = userSettings.isEnableNotifyCameraStatus
        scControlImportant.isChecked = userSettings.isOnlyImportant
    }

    /**
     * Any type other than 1, 2 or 3 changes nothing.
     */
    override fun enableNotify(enable: Boolean, type: Int) {
        when (type) {
            NOTIFY_TIME_START -> scControlNotifyDetection.isChecked = enable
            NOTIFY_TIME_END -> scControlNotifyHome.isChecked = enable
            3 -> scControlNotifyCamera.isChecked = enable
        }
    }

    override fun initLayoutManager(): LinearLayoutManager = LinearLayoutManager(this)

    override fun initAdapter(): AListAdapter<DeviceItem, AListAdapter.DefaultViewHolder<DeviceItem>> =
        DeviceListForSettingsAdapter(this)

    /**
     * Enables all three notification switches. The zoom is 2 for a default location and 17
     * otherwise, so a real location is shown close up.
     */
    override fun showCameraInfo(device: Device) {
        scControlNotifyDetection.isEnabled = true
        scControlNotifyHome.isEnabled = true
        scControlNotifyCamera.isEnabled = true

        showLocation(device.point, if (device.isDefaultLocation) 2f else 17f)
    }

    /**
     * Clears the map objects, then moves the camera smoothly over one second with tilt and azimuth
     * 0.
     */
    override fun showLocation(point: Point, zoom: Float) {
        mapObjects?.clear()
        mapView.map
            .move(
                CameraPosition(point, zoom, 0.0f, 0.0f), Animation(
                    Animation.Type.SMOOTH,
                    1f
                ), null
            )
    }

    /**
     * Stops the map view before the MapKit instance, the reverse of the order used in onStart.
     */
    override fun onStop() {
        mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        mapView.onStart()
    }

    override fun showCurrentAddress(address: String) {
        tvAddress.text = address
    }

    /**
     * Only the positive button runs positiveAction; the negative button just closes the dialog.
     */
    override fun showRequiredLocationDialog(positiveAction: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage("Для работы этого режима укажите местоположение дома")
            .setPositiveButton("Далее") { _, _ ->
                positiveAction()
            }
            .setNegativeButton("Отмена", null)
            .show()
    }

    override fun showCurrentUserInfo(currentUser: User) {
        // Without a contract id, nothing is filled in and the account card keeps its layout
        // visibility.
        if (currentUser.contractId == null) {
            return
        }
        setVisibility(cvUserAccount, true)
        val mask = "+* *** *** ****"
        // The mask has 11 star placeholders, and "*" is passed as the placeholder character.
        val formattedPhone = MaskedEditText.applyMask(mask, currentUser.phone, "*")

        etUserName.setText(currentUser.name)
        tvUserName.text = currentUser.name
        tvUserPhone.text = formattedPhone
        showAvatar(currentUser.profileImagePreview)
    }

    /**
     * Glide fetches the image at 150x150 and crops it to a circle. The placeholder is shown while
     * loading and also on error.
     */
    fun showAvatar(url: String?) {
        val options = RequestOptions()
            .override(150, 150)
            .circleCrop()
            .placeholder(R.drawable.userpic_placeholder)
            .error(R.drawable.userpic_placeholder)

        Glide.with(this)
            .load(url)
            .apply(options)
            .into(ivUserAvatar)
    }

    /**
     * Every mode first disables the field, hides the loader, name and phone, and shows the edit
     * icon. Mode 1 then shows the name and phone, mode 3 opens the field for editing, mode 2 shows
     * the loader in place of the icon, and any other mode keeps only that reset.
     */
    override fun showViewNameMode(viewMode: Int) {
        etUserName.isEnabled = false
        val drawableId: Int
        val colorId: Int
        setVisibility(skvNameLoader, false)
        setVisibility(tvUserName, false)
        setVisibility(tvUserPhone, false)
        setVisibility(ivEditName, true)
        when (viewMode) {
            1 -> {
                hideKeyboard(etUserName)
                setVisibility(etUserName, false)
                setVisibility(tvUserName, true)
                setVisibility(tvUserPhone, true)
                drawableId = R.drawable.ic_edit
                colorId = R.color.transparent
            }
            3 -> {
                drawableId = R.drawable.ic_check_24dp
                colorId = R.color.colorAccent
                etUserName.isEnabled = true
                showKeyboard(etUserName)
                // Puts the cursor after the last character, so typing continues the existing name.
                etUserName.setSelection(etUserName.text.toString().length)
                setVisibility(etUserName, true)
                setVisibility(tvUserName, false)
                setVisibility(tvUserPhone, false)
            }
            2 -> {
                drawableId = R.drawable.ic_edit
                colorId = R.color.transparent
                setVisibility(skvNameLoader, true)
                setVisibility(ivEditName, false)
                hideKeyboard(etUserName)
            }
            else -> {
                drawableId = R.drawable.ic_edit
                colorId = R.color.transparent
            }
        }
        // The underline tint is transparent in every mode except 3, so the field looks like plain
        // text unless it is being edited.
        ivEditName.setImageDrawable(resources.getDrawable(drawableId))
        val colorStateList = ColorStateList.valueOf(resources.getColor(colorId))
        etUserName.supportBackgroundTintList = colorStateList
    }

    override fun showViewAvatarMode(viewMode: Int) {
        // The loader and its background are shown only in mode 2 and hidden for every other mode.
        val visible = viewMode == 2
        setVisibility(skvAvatarLoader, visible)
        setVisibility(flLoaderBg, visible)
    }

    override fun showKeyboard(focussedView: View?) {
        // Skips the call when the layout listener already sees the keyboard open; hideKeyboard
        // below mirrors this check for a closed keyboard.
        if (keyboardIsOpened) {
            return
        }
        super.showKeyboard(focussedView)
    }

    override fun hideKeyboard(focussedView: View?) {
        if (!keyboardIsOpened) {
            return
        }
        super.hideKeyboard(focussedView)
    }

    override fun onCropFailed(e: Throwable?) {
        // A failed crop only shows a message; the presenter is not told.
        showSomeMessage(getString(R.string.message_error_user_avatar_not_crop_image))
    }

    override fun onCropSuccess(croppedUri: Uri?) {
        // The presenter gets the cropped Uri, and the avatar is redrawn from it at once without
        // waiting for the presenter.
        presenter.imageCropped(croppedUri)
        showAvatar(croppedUri.toString())
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val currentUser = Utils.getCurrentUser()
        menuInflater.inflate(R.menu.profile_menu, menu)
        val logoutMenuItem = menu?.findItem(R.id.miLogout)
        // Logout is hidden when there is no current user or it has no contract id; with a null
        // menu, nothing is changed.
        if (currentUser?.contractId == null && logoutMenuItem != null) {
            logoutMenuItem.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.miLogout -> {
                presenter.logoutClicked()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun showLocationMapBox(show: Boolean) {
        setVisibility(cvMapBox, show)
    }

    override fun setupModeLocationStatus(mode: String) {
        // Any mode other than "AUTOMATIC" selects the manual button.
        rgLocationMode.check(
            if (mode == "AUTOMATIC")
                R.id.rbAutomaticMode
            else
                R.id.rbManualMode
        )
    }

    override fun showLocationAccessDialog() {
        // If either the location or the background location permission is missing,
        // PermissionsActivity is opened with request code 10. Its result returns through the
        // onCreate listener; otherwise the presenter is told directly.
        if (!DeviceUtils.checkLocationPermission(this) || !DeviceUtils.checkBackgroundLocationPermission(this)) {
            val intent = Intent(this, PermissionsActivity::class.java)
            intent.putExtra("LOCATION_TYPE", 1)
            startActivityForResult(intent, 10)
        } else {
            presenter.onLocationPermisssionAsked()
        }
    }
}
