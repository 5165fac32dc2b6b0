/*
 * Shows and edits the settings of one camera device: its name, a motion-detection switch, the
 * detection type, and the start and end of a detection time window, plus delete, diagnostic, Wi-Fi
 * and location actions. View listeners pass user input to CameraSettingsPresenter, and the
 * presenter pushes state back through the ICameraSettingsView methods such as showCameraInfo,
 * setActionModeState and setNotifyTime. The device id and admin flag come from the launching
 * intent and are handed to the presenter in initPresenter. Two flags, ignoreCheckedNotify and
 * ignoreTypeNotify, hold back presenter calls while showCameraInfo sets the switch and radio
 * buttons from a Device.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton

import androidx.appcompat.app.AlertDialog

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import com.yandex.mapkit.geometry.Point

import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.common.IOnResult
import info.zalvirex.ss.common.TextWatcherAdapter
import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.presentation.common.AActivityForResult
import info.zalvirex.ss.presentation.common.IOnActivityResultListener
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.common.setVisibility
import info.zalvirex.ss.presentation.device.map.SearchAddressActivity

import kotlinx.android.synthetic.main.activity_device_setting.*

import javax.inject.Inject

@Layout(R.layout.activity_device_setting)
class CameraSettingsActivity : AActivityForResult(), ICameraSettingsView {
    /**
     * True while the device name is being edited; setActionModeState keeps the apply item, the
     * name views and the toolbar in step with it.
     */
    protected var actionModeEnabled = false
    /**
     * Stays null until onCreateOptionsMenu runs, which is why setActionModeState checks it before
     * use.
     */
    private var applyItem: MenuItem? = null
    /**
     * One-shot flag: showCameraInfo sets it just before turning the switch on, and the next switch
     * callback clears it and skips the presenter call.
     */
    private var ignoreCheckedNotify: Boolean = false
    /**
     * True only while showCameraInfo checks a radio button, so the radio listeners do not send
     * changeDetectionType for that programmatic check.
     */
    private var ignoreTypeNotify: Boolean = false
    private var logoutItem: MenuItem? = null
    /**
     * Dagger fills this in inject(), and provide() returns that same injected instance when Moxy
     * asks for a presenter.
     */
    @InjectPresenter
    @Inject
    lateinit var presenter: CameraSettingsPresenter

    @ProvidePresenter
    fun provide(): CameraSettingsPresenter {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addOnActivityResultListener(object : IOnActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
                // Only request code 777 with RESULT_OK is treated as a location result and returns
                // true; every other result returns false.
                if (requestCode == 777 && resultCode == Activity.RESULT_OK) {
                    // The !! requires a result Intent; if the coordinate extras are absent, the
                    // point falls back to (0.0, 0.0).
                    val location = Point(data!!.getDoubleExtra("KEY_LAT", 0.0), data
                    .getDoubleExtra("KEY_LNG", 0.0))
                    presenter.onLocationChanged(location)
                    return true
                }
                return false
            }
        })
        // Tapping the row flips the switch, which then runs the scControlNotify listener below.
        flContainerNotify.setOnClickListener { v -> scControlNotify.isChecked = !scControlNotify.isChecked }
        // The time row selects the time option only while detection is switched on.
        llTimeControls.setOnClickListener { v -> if (scControlNotify.isChecked) rbTime.isChecked = true }
        ivEditName.setOnClickListener { v -> presenter.onEditModeViewClicked() }
        cvDeleteBtnContainer.setOnClickListener { v -> presenter.onDeleteCameraClicked() }
        cvCameraDiagnostic.setOnClickListener { v -> presenter.onDiagnosticCameraClicked() }
        cvSettingsWiFi.setOnClickListener { v -> presenter.onSetupWifiClicked() }
        etDeviceName.addTextChangedListener(object : TextWatcherAdapter() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                val text = s.toString()
                // Every keystroke goes to the presenter and is mirrored into the read-only
                // tvDeviceName label.
                presenter.onTextChanged(text)
                tvDeviceName.text = text
            }
        })
        setToolbarTitle(getString(R.string.device_live_camera))
        showBackArrowInToolBar(true, resources.getColor(R.color.colorAccent))
        val isAdmin = isAdmin
        // Editing the name and deleting the camera are offered only when the intent's is_admin_key
        // extra is true.
        ivEditName.setVisibility(isAdmin)
        cvDeleteBtnContainer.setVisibility(isAdmin)
        tvEditName.setVisibility(isAdmin)
        scControlNotify.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                radioGroup.isEnabled = isChecked
                rbAlways.isEnabled = isChecked
                rbNobodyAtHome.isEnabled = isChecked
                rbTime.isEnabled = isChecked
                chaneStateColorContols(isChecked)
                // The start and end buttons stay usable only when detection is on and the time
                // option is selected.
                enableTimeContainers(isChecked && rbTime.isChecked)
                // A change made by showCameraInfo is not sent back to the presenter
                if (ignoreCheckedNotify) {
                    ignoreCheckedNotify = false
                    return
                }
                presenter.changeDetectionState(isChecked, object : IOnResult<Boolean> {
                    override fun onResult(result: Boolean) {

                    }
                })
            }
        })
        // Type numbers sent to changeDetectionType are 1 for rbAlways, 2 for rbTime and 3 for
        // rbNobodyAtHome; enableRadBtns maps the same numbers back.
        rbAlways.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !ignoreTypeNotify) {
                presenter.changeDetectionType(1, object : IOnResult<Boolean> {
                    override fun onResult(result: Boolean) {

                    }
                })
            }
        }
        rbNobodyAtHome.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && !ignoreTypeNotify) {
                presenter.changeDetectionType(3, object : IOnResult<Boolean> {
                    override fun onResult(result: Boolean) {

                    }
                })
            }
        }
        rbTime.setOnCheckedChangeListener { buttonView, isChecked ->
            enableTimeContainers(isChecked)
            if (isChecked && !ignoreTypeNotify) {
                presenter.changeDetectionType(2, object : IOnResult<Boolean> {
                    override fun onResult(result: Boolean) {

                    }
                })
            }
        }
        // Slot 1 is the start time and slot 2 the end time; the string the presenter passes to the
        // callback is written onto the tapped button.
        btnNotifyStart.setOnClickListener { v -> presenter.setDetectionTime(1, object : IOnResult<String> {
            override fun onResult(result: String) {
                btnNotifyStart.text = result
            }
        }) }
        btnNotifyEnd.setOnClickListener { v -> presenter.setDetectionTime(2, object : IOnResult<String> {
            override fun onResult(result: String) {
                btnNotifyEnd.text = result
            }
        }) }
    }

    override fun inject() {
        // The user-settings Dagger component fills this activity's @Inject fields, including
        // presenter.
        AppController.getUserSettingsComponent().inject(this)
    }

    override fun initPresenter() {
        // Passes the activity itself, the device_id extra and the admin flag on to the presenter.
        presenter.setContext(this@CameraSettingsActivity)
        presenter.setCurrentDevice(idDevice)
        presenter.isAdmin = isAdmin
    }

    override fun setToolbarTitle(title: String) {
        // The action bar's own title is blanked, and the text is shown in the custom
        // tvTitleToolbar view instead.
        super.setToolbarTitle("")
        tvTitleToolbar.text = title
    }

    override fun onDeleteSuccess() {
        finish()
    }

    override fun showCameraInfo(device: Device?) {
        // A null device leaves the screen unchanged.
        device ?: return
        etDeviceName.setText(device.name)
        tvDeviceName.text = device.name
        // Puts the cursor after the last character of the loaded name.
        etDeviceName.setSelection(etDeviceName.length())
        // A checked-state listener fires only when the state actually changes, so the flag is set
        // only for an off-to-on flip; otherwise it would stay set and swallow a later user toggle.
        if (device.isEnableDetection && !scControlNotify.isChecked) {
            ignoreCheckedNotify = true
        }
        scControlNotify.isChecked = device.isEnableDetection
        enableTimeContainers(if (device.isEnableDetection && device.detectionTypeId == 2) true else false)
        btnNotifyStart.text = device.detectionStart
        btnNotifyEnd.text = device.detectionEnd
        ignoreTypeNotify = true
        // A device with detection off checks rbNothing, whatever its type; for example, detection
        // off with type 2 passes 0, which checks rbNothing.
        enableRadBtns(if (device.isEnableDetection) device.detectionTypeId else 0)
        ignoreTypeNotify = false
        // Done after the switch update so that the radio buttons end up enabled exactly when the
        // device has detection on.
        rbAlways.isEnabled = device.isEnableDetection
        rbNobodyAtHome.isEnabled = device.isEnableDetection
        rbTime.isEnabled = device.isEnableDetection
    }

    private val idDevice: Int
        get() = intent.getIntExtra("device_id", 0)

    private val isAdmin: Boolean
        get() = intent.getBooleanExtra("is_admin_key", false)

    override fun setActionModeState(enabled: Boolean) {
        // Repeated calls with the same state do nothing, so focus and the keyboard are not
        // requested again.
        if (actionModeEnabled == enabled) {
            return
        }
        actionModeEnabled = enabled
        if (applyItem != null) {
            applyItem!!.isVisible = enabled
        }
        ivEditName.setVisibility(!actionModeEnabled)
        etDeviceName.isEnabled = actionModeEnabled
        etDeviceName.visibility = if (actionModeEnabled) View.VISIBLE else View.INVISIBLE
        tvDeviceName.setVisibility(!actionModeEnabled)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val titleScreen: Int
        if (actionModeEnabled) {
            titleScreen = R.string.title_screen_edit
            etDeviceName.requestFocus()
            // Focus is requested first so that the soft keyboard opens on the name field.
            imm.showSoftInput(etDeviceName, 0)
            if (supportActionBar != null) {
                // In edit mode the up arrow becomes a close icon; onOptionsItemSelected turns a
                // tap on it into cancelChanges.
                supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_24dp)
            }
        } else {
            titleScreen = R.string.device_live_camera
            showBackArrowInToolBar(true, resources.getColor(R.color.colorAccent))
        }
        setToolbarTitle(getString(titleScreen))
    }

    override fun onBackPressed() {
        // In edit mode, back discards the edit instead of leaving the screen; the second
        // setActionModeState call returns early because the state is already false.
        if (actionModeEnabled) {
            cancelChanges()
            setActionModeState(false)
        } else {
            super.onBackPressed()
        }
    }

    private fun cancelChanges() {
        // Leaves edit mode in the view first, then tells the presenter to cancel its pending
        // changes.
        setActionModeState(false)
        presenter.cancelChanges()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Both items start hidden; the apply item becomes visible only through setActionModeState.
        menuInflater.inflate(R.menu.camera_setting_menu, menu)
        logoutItem = menu.findItem(R.id.miLogout)
        if (logoutItem != null) {
            logoutItem!!.isVisible = false
        }
        applyItem = menu.findItem(R.id.miApply)
        if (applyItem != null) {
            applyItem!!.isVisible = false
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Outside edit mode, home is not consumed here and falls through to super.
            android.R.id.home -> {
                if (actionModeEnabled) {
                    cancelChanges()
                    return true
                }
            }
            R.id.miApply -> {
                presenter.applyChanges()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showConfirmDeletingDialog(positiveAction: () -> Unit) {
        AlertDialog.Builder(this)
                .setMessage(getString(R.string.message_dialog_delete_camera))
                .setPositiveButton(R.string.btn_yes) { dialog, which -> positiveAction() }
                .setNegativeButton(R.string.btn_no, null)
                .show()
    }


    override fun enableTimeContainers(enable: Boolean) {
        // Only colorTexView is applied; enabled text is black, and disabled labels and buttons
        // share the disabled description color.
        val colorActive = resources.getColor(if (enable) R.color.description_settings_item else R.color.description_settings_item_disabled)
        val colorTexView = resources.getColor(if (enable) R.color.black else R.color.description_settings_item_disabled)
        tvTimeS.setTextColor(colorTexView)
        tvTimeE.setTextColor(colorTexView)
        btnNotifyStart.setTextColor(colorTexView)
        btnNotifyEnd.setTextColor(colorTexView)
        btnNotifyStart.isEnabled = enable
        btnNotifyEnd.isEnabled = enable
    }

    /**
     * Any number other than 1, 2 or 3 checks rbNothing.
     */
    override fun enableRadBtns(typeNotify: Int) {
        when (typeNotify) {
            1 -> rbAlways.isChecked = true
            3 -> rbNobodyAtHome.isChecked = true
            2 -> rbTime.isChecked = true
            else -> rbNothing.isChecked = true
        }
    }

    private fun chaneStateColorContols(enabled: Boolean) {
        val checkedColor = resources.getColor(R.color.radiobutton_enabled)
        // The checked color is always the enabled one; only the unchecked color greys out when
        // detection is off.
        val uncheckedColor = resources.getColor(if (enabled) R.color.radiobutton_enabled else R.color.radiobutton_disabled)
        // Set color to radio buttons
        val colorStateList = ColorStateList(
                arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
                intArrayOf(uncheckedColor, checkedColor)
        )
        rbTime.supportButtonTintList = colorStateList
        rbNobodyAtHome.supportButtonTintList = colorStateList
        rbAlways.supportButtonTintList = colorStateList
    }


    /**
     * Opens a 24-hour time picker set to the given defaults and hands the chosen time back through
     * presenter.onTimeSet with the same type and callback.
     */
    override fun setNotifyTime(type: Int, response: IOnResult<String>, hoursDefault: Int, minDefault: Int) {
        val timePickerDialog = TimePickerDialog.newInstance(object : TimePickerDialog.OnTimeSetListener {
            override fun onTimeSet(view: TimePickerDialog, hourOfDay: Int, minute: Int, second: Int) {
                // Formats the time as HH:mm
                val time = (if (hourOfDay < 10) "0$hourOfDay" else hourOfDay.toString()) + ":" +
                        (if (minute < 10) "0$minute" else minute.toString())
                presenter.onTimeSet(type, time, response)
            }
        }, hoursDefault, minDefault, true)
        timePickerDialog.dismissOnPause(true)
        // The type number serves as the fragment tag, "1" for the start time and "2" for the end
        // time.
        timePickerDialog.show(supportFragmentManager, type.toString() + "")
    }

    override fun showFullMapForChangeLocation() {
        // Opens the address search screen, whose result returns through the listener registered in
        // onCreate.
        SearchAddressActivity.Runner.show(2, this)
    }

    override fun showRequiredLocationDialog(positiveAction: () -> Unit) {
        // The positive button runs positiveAction; the negative button only closes the dialog.
        AlertDialog.Builder(this)
                .setMessage("Для работы этого режима укажите местоположение дома")
                .setPositiveButton("Далее") { dialog, which -> positiveAction() }
                .setNegativeButton("Отмена", null)
                .show()
    }
}
