/*
 * Lets the user set a device's home point on a Yandex map and returns it to the caller. A finished
 * gesture on the map stores the center point and marks a change. The toolbar apply item or the
 * save dialog then passes that point to the presenter, which on success calls setNewLocation to
 * fill the result intent and then triggers onBackPressed. Leaving with an unsaved change first
 * posts a confirm dialog through the handler; declining resets state and leaves with
 * RESULT_CANCELED.
 */
package info.zalvirex.ss.presentation.device.camera.settings.choose_address

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateSource
import com.yandex.mapkit.map.Map
import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.common.Utils
import info.zalvirex.ss.domain.logger.Log
import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.common.ABaseActivity
import info.zalvirex.ss.presentation.common.Layout
import javax.inject.Inject

@Layout(R.layout.activity_choose_address)
class AddressChooseActivity : ABaseActivity(), IMapView, CameraListener {
    @InjectPresenter @Inject lateinit var presenter: AddressChoosePresenter

    @ProvidePresenter
    fun provide(): AddressChoosePresenter = presenter

    /**
     * Map center left by the last finished gesture; it stays null until the user pans, and while
     * it is null saving does nothing.
     */
    private var geoPoint: Point? = null
    private var isChangeLocation: Boolean=false

    var saveDialog: AlertDialog? = null

    private var currentDevice: Device? = null

    /**
     * Result code handed to setResult on leaving; 0 equals RESULT_CANCELED, and only
     * setNewLocation raises it to RESULT_OK.
     */
    private var onActivityResult: Int = 0

    private var resultIntent: Intent = Intent()

    private val handler = Handler()
    private val savePositionRunnable = Runnable {
        // Skips a post that arrives while a dialog is already on screen, so repeated posts never
        // stack dialogs.
        if (saveDialog!=null && saveDialog!!.isShowing) return@Runnable

        saveDialog = AlertDialog.Builder(this)
                .setMessage("Сохранить новые координаты ?")
                .setCancelable(false)
                .setPositiveButton("Сохранить") { di, i ->
                    saveNewLocation(TYPE_CONFIRMED_FROM_DIALOG_BUTTON)
                    di.dismiss()
                }
                .setNegativeButton("Нет") { di, i ->
                    resetParameters()
                    di.dismiss()
                    // resetParameters has already cleared isChangeLocation and saveDialog, so this
                    // call leaves with RESULT_CANCELED instead of posting the dialog again.
                    onBackPressed()
                }
                .create()
        saveDialog?.show()
    }

    /*****************************
     * LIFE CYCLE
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // MapKit gets its key and is initialized before super.onCreate; if no key is found, both
        // steps are skipped.
        initYandexMap()
        super.onCreate(savedInstanceState)
        showBackArrowInToolBar(true)

        setToolbarTitle("Местоположение дома")

        currentDevice = Utils.getCurrentDevice()
        currentDevice?.let { Point(it.homeLat.toDouble(), it.homeLong.toDouble()) }
    }

    override fun inject() {
        AppController.getSetHomeComponent().inject(this)
    }

    override fun initPresenter() {
        presenter.setContext(this)
    }

    override fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateSource: CameraUpdateSource, finished: Boolean) {
        // Only a move that has finished and came from user gestures counts; programmatic moves and
        // drags still in progress are ignored.
        if (finished && cameraUpdateSource == CameraUpdateSource.GESTURES)
        {
            geoPoint = cameraPosition.target
            isChangeLocation = true
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.profile_menu, menu)

        menu.findItem(R.id.miLogout)?.isVisible = false

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.getItemId()

        when (id) {
            R.id.miApply -> {
                saveNewLocation(TYPE_CONFIRMED_FROM_TOOLBAR_MENU)
                return true
            }
            android.R.id.home -> {
                StatHelper.send("Настройки. Местоположение дома. Отмена")
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // A save dialog is offered only for an unsaved change and only while no dialog has been
        // created since the last reset; otherwise the stored code and intent are returned and the
        // screen closes.
        if (isChangeLocation && saveDialog == null)
            showSaveLocationDialog(true)
        else {
            setResult(onActivityResult, resultIntent)
            super.onBackPressed()
        }
    }


    /*****************************
     * METHODS
     */
    fun saveNewLocation(typeConfirmed: Int) {
        if (!isChangeLocation)
            return

        geoPoint?.let {
            presenter.saveNewLocationForDevice(it, typeConfirmed)
            // State is reset once the request has been handed to the presenter, so a later back
            // press no longer offers the dialog.
            resetParameters()
        }
    }

    fun resetParameters() {
        saveDialog = null

        isChangeLocation = false

        onActivityResult = RESULT_CANCELED
        resultIntent = Intent()
    }

    /**
     * Called through the presenter's view state after a successful save: the coordinates go into
     * the result intent under KEY_LAT and KEY_LNG, and the code becomes RESULT_OK.
     */
    override fun setNewLocation(lat: Double, lng: Double) {
        resultIntent.putExtra("KEY_LAT", lat)
        resultIntent.putExtra("KEY_LNG", lng)
        onActivityResult = RESULT_OK
    }

    /*****************************
     * INTERNAL METHODS
     */
    private fun initYandexMap() {
        val apiKey = getYandexMapApiKey()
        if (apiKey != null) {
            MapKitFactory.setApiKey(apiKey)
            MapKitFactory.initialize(this)
        }
    }

    private fun showSaveLocationDialog(now: Boolean) {
        // Dropping any pending post first keeps at most one dialog request queued; now = true
        // shows it on the next loop, otherwise it waits TIMEOUT_FOR_DIALOG, 1000 ms.
        handler.removeCallbacks(savePositionRunnable)
        handler.postDelayed(savePositionRunnable, if (now) 0 else TIMEOUT_FOR_DIALOG)
    }

    private fun getYandexMapApiKey(): String? {
        var apiKey: String? = null
        try {
            val app = packageManager.getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA)
            val bundle = app.metaData
            apiKey = bundle.getString("ru.yandex.map.ApiKey")
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(tag, Log.getStackTraceString(e))
        }

        return apiKey
    }

    override fun onStop() {
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
    }

    companion object {

        const val TYPE_CONFIRMED_FROM_DIALOG_BUTTON = 0
        const val TYPE_CONFIRMED_FROM_TOOLBAR_MENU = 1

        const val REQUEST_CHANGE_LOCATION = 777

        const val TIMEOUT_FOR_DIALOG = 1000L
    }
}
