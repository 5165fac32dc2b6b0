/*
 * Lets the user pick a home location on a Yandex map, either by typing an address, tapping a
 * suggestion, dragging the map or using the device's current position, and returns the chosen
 * coordinates to the caller. The activity is the view for SearchAddressPresenter: user actions go
 * to the presenter, which calls back into the ISearchAddressView methods to move the camera, fill
 * the search bar and show loaders. The current position comes from an injected GoogleApiClient
 * through the fused location API. Location permission goes either to PermissionsActivity or to a
 * runtime request, and both results come back through listeners registered in onCreate.
 */
package info.zalvirex.ss.presentation.device.map

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.arlib.floatingsearchview.FloatingSearchView
import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.yandex.mapkit.Animation
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateSource
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.search.SearchFactory
import info.zalvirex.ss.R
import info.zalvirex.ss.app.AppController
import info.zalvirex.ss.domain.logger.Log
import info.zalvirex.ss.domain.model.data.AddressSuggestion
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.common.AActivityForResult
import info.zalvirex.ss.presentation.common.DeviceUtils
import info.zalvirex.ss.presentation.common.IOnActivityResultListener
import info.zalvirex.ss.presentation.common.IOnRequestPermissionsResultListener
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.common.setVisibility
import info.zalvirex.ss.presentation.permissions.PermissionsActivity
import kotlinx.android.synthetic.main.activity_search_address.*
import javax.inject.Inject

@Layout(R.layout.activity_search_address)
class SearchAddressActivity : AActivityForResult(), ISearchAddressView, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, CameraListener {

    @Inject
    lateinit var googleApiClient: GoogleApiClient

    @InjectPresenter
    @Inject
    lateinit var presenter: SearchAddressPresenter

    @ProvidePresenter
    fun provide(): SearchAddressPresenter = presenter

    /**
     * Handles runtime permission results for request codes 11 and 34 and returns false for any
     * other code.
     */
    private val permissionListener = object : IOnRequestPermissionsResultListener {
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray): Boolean {
            // An interrupted permission request delivers no results
            val isGranted = grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            when (requestCode) {
                11 -> {
                    // A denied request 11 returns true without telling the presenter; a granted
                    // one returns whatever onPermisssionAsked returns.
                    if (!isGranted) return true
                    return presenter.onPermisssionAsked()
                }
                34 -> {
                    // Request 34 is passed to the presenter's geofence manager, if it has one,
                    // with the grant flag, and the listener returns false.
                    presenter.geofenceManager?.onPermissionConfirmed(isGranted)
                    return false
                }
            }
            return false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // MapKit must be initialized before a MapView is used, so this runs ahead of
        // super.onCreate and every mapView access below.
        initYandexMap()
        super.onCreate(savedInstanceState)
        showBackArrowInToolBar(true)
        ivCurrentLocation.setOnClickListener { presenter.onCurrentLocationClicked() }
        btnConfirm.setOnClickListener { presenter.onConfirmAddress() }
        mapView.map.addCameraListener(this)
        setupFloatingSearch()
        // Both listeners must be registered before showLocationAccessDialog can deliver request
        // code 11 results.
        addOnRequestPermissionsResultListener(permissionListener)
        addOnActivityResultListener(object : IOnActivityResultListener {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
                // Handles PermissionsActivity started with request 11. RESULT_OK alone is not
                // trusted, so the permission is checked again before the presenter continues. Any
                // OK result for code 11 counts as handled.
                if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
                    if (DeviceUtils.checkLocationPermission(this@SearchAddressActivity)) {
                        presenter.onPermisssionAsked()
                    }
                    return true
                }
                return false
            }
        })

        // Missing location permission or doze exemption opens PermissionsActivity at startup
        // without waiting for a result.
        if (!hasNeededPermissions()) {
            with(Intent(this, PermissionsActivity::class.java)) {
                putExtra("LOCATION_TYPE", 0)
                startActivity(this)
            }
        }
    }

    override fun inject() {
        AppController.getLocationComponent(this, this, this)
                .inject(this)
    }

    override fun initPresenter() {
        presenter.context = this
        // When the caller passes no action type, the map opens in create mode (1).
        presenter.typeAction = intent.getIntExtra(KEY_ACTION_OPEN_MAP, ACTION_TYPE_CREATE)
    }

    private fun initYandexMap() {
        val apiKey: String? = yandexMapApiKey
        if (apiKey != null) {
            MapKitFactory.setApiKey(apiKey)
            MapKitFactory.initialize(this)
            SearchFactory.initialize(this)
        }
    }

    private fun setupFloatingSearch() {
        // An empty query clears the list. Any other query shows the progress spinner until the
        // presenter answers through showSuggestions or showLoadingSearchView(false).
        searchView.setOnQueryChangeListener { oldQuery, newQuery ->
            if (newQuery.isNotEmpty()) {
                showLoadingSearchView(true)
                presenter.requestSuggest(newQuery)
            } else {
                searchView.clearSuggestions()
            }
        }
        searchView.setOnHomeActionClickListener {
            onBackPressed()
        }
        searchView.setOnSearchListener(object : FloatingSearchView.OnSearchListener {
            override fun onSuggestionClicked(searchSuggestion: SearchSuggestion) {
                // The cast holds because the list shown comes from showSuggestions, which only
                // supplies AddressSuggestion items. A suggestion with a null body starts no
                // search.
                val addressSearch = searchSuggestion as AddressSuggestion
                searchView.clearSearchFocus()
                showLoadingSearchView(true)
                addressSearch.body?.let { presenter.searchAddressByName(it) }
            }

            override fun onSearchAction(query: String) {
                showLoadingSearchView(true)
                presenter.searchAddressByName(query)
            }
        })
    }

    override fun showSuggestions(suggestResult: List<AddressSuggestion>) {
        searchView.swapSuggestions(suggestResult)
    }

    override fun showLocationOnMap(location: Point, zoom: Float) {
        Log.d(tag, "Show location on map -> $location")
        mapView.map.move(
                CameraPosition(location, zoom, 0.0f, 0.0f),
                Animation(Animation.Type.SMOOTH, 1.0f),
                null
        )

    }

    override fun showChosenAddress(addressName: String) {
        searchView.setSearchBarTitle(addressName)
        searchView.setSearchText(addressName)
    }

    /**
     * The button stays hidden and the loader stays shown until onLocationChanged restores them.
     */
    override fun enableCurrentLocation() {
        // Скрываем кнопку и включаем лоадер
        ivCurrentLocation.setVisibility(false)
        showLoadingBar(true)
        // connect() on a client that is already connected would not fire onConnected again, so the
        // callback is called directly.
        if (googleApiClient.isConnected) {
            onConnected(null)
        } else {
            googleApiClient.connect()
        }
    }

    override fun onConnected(p0: Bundle?) {
        // Asks for updates every second at balanced power accuracy. onLocationChanged cancels them
        // after the first fix.
        val request: LocationRequest = LocationRequest.create().apply {
            setInterval(1000L)
            setFastestInterval(1000L)
            setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        }

        // Without location permission no updates are requested.
        if (DeviceUtils.checkLocationPermission(this)) {
            LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, request, this)
        }
    }

    override fun showInformationDialog() {
        AlertDialog.Builder(this)
                .setTitle("Местоположение")
                .setMessage("Укажите местоположение дома для корректной работы уведомлений")
                .setPositiveButton("Ок", null)
                .show()
    }

    /**
     * On API 23 and above without the permission, PermissionsActivity is opened for result 11,
     * which the activity-result listener handles. Otherwise the permission is requested at runtime
     * with the same code, which permissionListener handles.
     */
    override fun showLocationAccessDialog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!DeviceUtils.checkLocationPermission(this)) {
                with(Intent(this, PermissionsActivity::class.java)) {
                    putExtra("LOCATION_TYPE", 0)
                    startActivityForResult(this, 11)
                }
                return
            }
        }
        runRequestPermissions(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 11)
    }

    override fun showLocationStatusDialog(positiveAction: () -> Unit) {
        AlertDialog.Builder(this)
                .setMessage("Включите доступ к вашему местоположению в настройках телефона")
                .setPositiveButton("Включить") { dialogInterface: DialogInterface, i: Int -> positiveAction() }
                .setNegativeButton("Отмена", null)
                .show()
    }

    override fun onConnectionSuspended(p0: Int) {
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
    }

    override fun onLocationChanged(location: Location?) {
        // Updates are removed at once, so only the first fix is used. A null location still
        // restores the button and hides the loader but does not reach the presenter.
        LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this)
        ivCurrentLocation.setVisibility(true)
        showLoadingBar(false)
        location?.let { presenter.onCurrentLocationFounded(it) }
    }

    /**
     * Reads the MapKit key from the application's manifest meta-data. If the package lookup fails,
     * it logs the error and returns null, and initYandexMap then skips MapKit setup.
     */
    private val yandexMapApiKey: String?
        get() {
            try {
                val info: ApplicationInfo = packageManager.getApplicationInfo(
                        packageName,
                        PackageManager.GET_META_DATA)
                return info.metaData.getString("ru.yandex.map.ApiKey")
            } catch (e: PackageManager.NameNotFoundException) {
                Log.e(tag, Log.getStackTraceString(e))
            }
            return null
        }

    override fun onStop() {
        // The map is stopped before MapKit itself here and started after it in onStart, mirroring
        // the start order.
        mapView.onStop()
        MapKitFactory.getInstance().onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        MapKitFactory.getInstance().onStart()
        mapView.onStart()
    }

    override fun onDestroy() {
        // Updates are removed and the client disconnected only when it is connected.
        if (googleApiClient.isConnected) {
            LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this)
            googleApiClient.disconnect()
        }
        super.onDestroy()
    }

    override fun onBackPressed() {
        StatHelper.send("Настройки. Местоположение дома. Отмена")
        // The statistic is sent on every back press. If the search bar was focused, the first
        // press only unfocuses it. The activity finishes with RESULT_CANCELED only when
        // setSearchFocused reports no change.
        if (searchView.setSearchFocused(false).not()) {
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
        }
    }

    /**
     * Uses a fixed zoom of 18, while showLocationOnMap takes its zoom from the presenter.
     */
    override fun showLocationFromGeocoder(point: Point) {
        mapView.map.move(
                CameraPosition(point, 18.0f, 0.0f, 0.0f),
                Animation(Animation.Type.SMOOTH, 1.0f),
                null)
    }

    override fun onCameraPositionChanged(map: Map, cameraPosition: CameraPosition, cameraUpdateSource: CameraUpdateSource,
                                         finished: Boolean) {
        // Reverse lookup only runs once a move has finished and the user moved the map. Camera
        // moves from showLocationOnMap or showLocationFromGeocoder come from the application, so
        // they do not trigger another address search.
        if (finished) {
            if (cameraUpdateSource == CameraUpdateSource.GESTURES) {
                showLoadingSearchView(true)
                val target = cameraPosition.target
                presenter.searchAddressByCoordinate(target)
            }
        }
    }

    override fun showLoadingSearchView(enable: Boolean) {
        if (enable) {
            searchView.showProgress()
        } else {
            searchView.hideProgress()
        }
    }

    override fun clearSearchView() {
        searchView.clearQuery()
    }

    override fun showLocationSettings() {
        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Returns the coordinates as KEY_LAT and KEY_LNG extras to the activity that called show().
     * That activity receives them under request code 777.
     */
    override fun closeMapWithResultOK(lat: Double, lng: Double) {
        StatHelper.send("Настройки. Местоположение дома. Готово")
        val result = Intent()
        result.putExtra("KEY_LAT", lat)
        result.putExtra("KEY_LNG", lng)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    override fun showLoadingBar(show: Boolean) {
        pbLoader.setVisibility(show)
    }

    /**
     * Both the location permission and the doze exemption are required, so either one missing
     * sends the user to PermissionsActivity from onCreate.
     */
    fun hasNeededPermissions(): Boolean =
            DeviceUtils.checkLocationPermission(this) &&
                    DeviceUtils.isIgnoreDozeMode(this)

    companion object Runner {
        const val ACTION_TYPE_CREATE = 1
        const val ACTION_TYPE_EDIT = 2
        const val KEY_ACTION_OPEN_MAP = "KEY_ACTION_OPEN_MAP"

        // Starts the screen with the given action type under request code 777, so the caller gets
        // the result in its own onActivityResult.
        fun show(typeAction: Int, activity: Activity) = with(Intent(activity, SearchAddressActivity::class.java)) {
            putExtra(KEY_ACTION_OPEN_MAP, typeAction)
            activity.startActivityForResult(this, 777)
        }
    }
}
