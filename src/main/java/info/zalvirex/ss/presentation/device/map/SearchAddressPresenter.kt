/*
 * Drives a map screen where the user picks a home address. It geocodes typed text or a map point
 * through the Yandex MapKit online search manager, shows suggestions, and sends the confirmed
 * point to the set-home interactor. onFirstViewAttach must run first, because it loads local
 * settings, creates the search manager and the search outline, and builds the geofence manager
 * with this presenter as its listener. Each name or coordinate search passes through
 * processingResponse, which turns the first result into an Address kept in currentAddress.
 * onConfirmAddress sends that address's coordinates, updates the current device, then closes the
 * screen either directly or once a geofence callback arrives.
 */
package info.zalvirex.ss.presentation.device.map

import android.content.Context
import android.location.Location
import android.location.LocationManager

import com.arellomobile.mvp.InjectViewState
import com.google.android.gms.location.Geofence
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.search.Response
import com.yandex.mapkit.search.SearchFactory
import com.yandex.mapkit.search.SearchManager
import com.yandex.mapkit.search.SearchManagerType
import com.yandex.mapkit.search.SearchOptions
import com.yandex.mapkit.search.SearchType
import com.yandex.mapkit.search.Session
import com.yandex.mapkit.search.SuggestItem
import com.yandex.mapkit.search.ToponymObjectMetadata
import com.yandex.runtime.Error

import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.common.Utils
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.set_home.ISetHomeInteractor
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor
import info.zalvirex.ss.domain.model.data.Address
import info.zalvirex.ss.domain.model.data.AddressSuggestion
import info.zalvirex.ss.domain.model.data.Setting
import info.zalvirex.ss.domain.model.rest.LocationRequestRest
import info.zalvirex.ss.domain.services.location.geofencing.GeofenceManager
import info.zalvirex.ss.domain.statistic.StatHelper
import info.zalvirex.ss.presentation.common.ABasePresenter

import javax.inject.Inject

@InjectViewState
@PerActivity
class SearchAddressPresenter @Inject constructor(val settingsInteractor: IUserSettingsInteractor,
                                                 val interactor: ISetHomeInteractor
) : ABasePresenter<ISearchAddressView>(), GeofenceManager.OnGeofenceStateListener {

    /**
     * Map defaults and search limits shared by every instance of the presenter.
     */
    companion object {
        const val DEFAULT_LATITUDE = 55.344384
        const val DEFAULT_LONGITUDE = 86.062370
        const val ZOOM_MAP_SEARCH = 18f

        const val BOX_SIZE = 2.5
        val DEFAULT_LOCATION = Point(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)
        /**
         * A square suggestion area centred on DEFAULT_LOCATION, 2 * BOX_SIZE = 5 degrees on each
         * axis; for example latitude runs from 55.344384 - 2.5 = 52.844384 to 57.844384.
         */
        val BOUNDING_BOX = BoundingBox(Point(DEFAULT_LOCATION.latitude - BOX_SIZE,  // BOX_SIZE degrees to the south
                DEFAULT_LOCATION.longitude - BOX_SIZE),  // BOX_SIZE degrees to the west
                Point(DEFAULT_LOCATION.latitude + BOX_SIZE,  // BOX_SIZE degrees to the north
                        DEFAULT_LOCATION.longitude + BOX_SIZE))      // BOX_SIZE degrees to the east
        /**
         * Restricts suggestions to geographic objects; the name and coordinate searches pass a
         * fresh SearchOptions() instead of this one.
         */
        val SEARCH_OPTIONS = SearchOptions().setSearchTypes(SearchType.GEO.value)
        /**
         * Suggest responses are cut to this many items before they reach the view.
         */
        const val RESULT_NUMBER_LIMIT = 10
    }

    private fun loadLocalSettings() {
        localSettings = settingsInteractor.localSettings
    }

    /**
     * Set by loadLocalSettings in onFirstViewAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var localSettings: Setting
    /**
     * The last address a search produced; only onConfirmAddress reads it, and it stays null until
     * some search yields a usable result.
     */
    private var currentAddress: Address? = null
    /**
     * Stays null until initYandexMap runs, so searches requested earlier are skipped by the safe
     * calls.
     */
    private var searchManager: SearchManager? = null
    /**
     * One list is reused for every suggest response: it is cleared and refilled, and that same
     * object is handed to the view.
     */
    private lateinit var suggestResult: MutableList<AddressSuggestion>
    private lateinit var geometryKemOblast: Geometry
    /**
     * When 2, attachView centres on the current device and looks up its address; any other value
     * only shows the default point.
     */
    var typeAction = 1
    /**
     * Built only when a Context is available; while null, onConfirmAddress closes the screen
     * without adding a geofence.
     */
    var geofenceManager: GeofenceManager? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadLocalSettings()
        initYandexMap()
        context?.let { geofenceManager = GeofenceManager.Builder().withContext(it).setGeofenceStateListener(this@SearchAddressPresenter).build() }
    }

    private fun initYandexMap() {
        searchManager = SearchFactory.getInstance().createSearchManager(SearchManagerType.ONLINE)
        suggestResult = ArrayList()
        // Outline of the area used for searching addresses by name
        val polylineList = ArrayList<Point>()
        // Four corners, with the first point repeated at the end so the outline is closed;
        // searchAddressByName limits its search to this geometry.
        polylineList.add(Point(55.518154, 85.784976))
        polylineList.add(Point(55.462014, 86.280734))
        polylineList.add(Point(55.197394, 86.409823))
        polylineList.add(Point(55.222523, 85.660006))
        polylineList.add(Point(55.518154, 85.784976))
        geometryKemOblast = Geometry.fromPolyline(Polyline(polylineList))
    }

    override fun attachView(view: ISearchAddressView) {
        super.attachView(view)

        // For typeAction 2 with a device whose location is not the default, the map zooms to 18 on
        // the device point; otherwise it stays at zoom 12 on the default point, and the reverse
        // lookup still runs for typeAction 2.
        var defLoc = Point(DEFAULT_LATITUDE, DEFAULT_LONGITUDE)
        var zoom = 12f
        if (typeAction == 2) {
            val currentDevice = Utils.getCurrentDevice()
            if (currentDevice != null && !currentDevice.isDefaultLocation) {
                defLoc = currentDevice.pointLocation
                zoom = ZOOM_MAP_SEARCH
            }
            searchAddressByCoordinate(defLoc)
        }

        viewState.showLocationOnMap(defLoc, zoom)
    }

    /**
     * An expired location check triggers a fresh GPS fix; otherwise the saved location is shown
     * and reverse-geocoded, at zoom 12 when it is the default and 18 otherwise. Both paths return
     * true.
     */
    fun onPermisssionAsked(): Boolean {

        if(localSettings.isExpiredLocationCheck){
            enableCurrentLocation()
            return true
        }
        val zoom = if (localSettings.isDefaultLocation) 12f else ZOOM_MAP_SEARCH
        var defLoc = localSettings.currentLocation
        searchAddressByCoordinate(defLoc)
        viewState.showLocationOnMap(defLoc, zoom)
        return true
    }

    /**
     * The loading indicator is switched off on both success and error.
     */
    fun requestSuggest(query: String) {
        searchManager?.suggest(query, BOUNDING_BOX, SEARCH_OPTIONS, object : SearchManager.SuggestListener {
            override fun onSuggestError(error: Error) {
                logE("Error when suggest address -> $error")
                viewState.showLoadingSearchView(false)
                viewState.showSomeMessage("Не удалось найти адрес")
            }

            override fun onSuggestResponse(response: MutableList<SuggestItem>) {
                suggestResult.clear()
                // For example, a response with 25 items gives 10 suggestions, one per item's
                // display text.
                response.take(RESULT_NUMBER_LIMIT).forEach {
                    suggestResult.add(AddressSuggestion(it.displayText))
                }

                viewState.showSuggestions(suggestResult)
                viewState.showLoadingSearchView(false)
            }
        })
    }

    /**
     * On a usable result the address is stored and the map moves to the coordinates of the found
     * object.
     */
    fun searchAddressByName(query: String) {
        searchManager?.submit(query, geometryKemOblast, SearchOptions(), object : Session.SearchListener {
            override fun onSearchError(error: Error) {
                logE("Error when search address -> $error")
                viewState.showLoadingSearchView(false)
                viewState.showSomeMessage("Не удалось найти адрес")
            }

            override fun onSearchResponse(response: Response) {
                val address = processingResponse(response)
                if (address == null) {
                    viewState.showSomeMessage("Не удалось найти адрес")
                }else {
                    saveAddress(address)
                    viewState.showLocationFromGeocoder(Point(address.latitude.toDouble(), address.longitude.toDouble()))
                }
            }
        })
    }

    /**
     * Reverse lookup at zoom 18; results that processingResponse rejects are dropped without a
     * message, unlike in searchAddressByName.
     */
    fun searchAddressByCoordinate(point: Point) {
        searchManager?.submit(point, ZOOM_MAP_SEARCH.toInt(), SearchOptions(), object : Session.SearchListener {
            override fun onSearchError(error: Error) {
                logE("Error when search address -> $error")
                viewState.showLoadingSearchView(false)
                viewState.showSomeMessage("Не удалось найти адрес")
            }

            override fun onSearchResponse(response: Response) {
                val address = processingResponse(response)
                address?.let {
                    // Replaces the found object's position with the queried point, so the stored
                    // coordinates equal where the lookup was made.
                    it.latitude = point.latitude.toFloat()
                    it.longitude = point.longitude.toFloat()
                    saveAddress(it)
                }
            }
        })
    }

    /**
     * Uses only the first search result and returns null when it cannot be parsed; the loading
     * indicator is hidden and the search view cleared first, even on failure.
     */
    private fun processingResponse(response: Response): Address? {
        viewState.showLoadingSearchView(false)
        viewState.clearSearchView()
        if (response.collection.children.isEmpty()) {
            logE("response.collection.children is empty")
            return null
        } else {

            val firstItem = response.collection.children[0]?.obj
            val metadataContainer = firstItem?.metadataContainer ?: return null
            val item = metadataContainer.getItem(ToponymObjectMetadata::class.java)
            val address = item?.address ?: return null
            val size = address.components.size

            // Addresses with fewer than 7 components are rejected outright.
            if (address.components.isEmpty() || size < 7) {
                logE("address.components is empty. size = $size")
                return null
            } else {
                var city: String? = null
                var street: String? = null
                var house: String? = null
                address.components.forEach {
                    // Only the first kind of each component is checked, and a later component of
                    // the same kind overwrites an earlier one.
                    when (it.kinds[0].name) {
                        // A district stands in for the street while no street has been found
                        "DISTRICT" -> if (street == null) street = it.name
                        "LOCALITY" -> city = it.name
                        "STREET" -> street = it.name
                        "HOUSE" -> house = it.name
                    }
                }


                // The elvis binds before the comparison, so a missing house counts as 6 and
                // passes; only house values longer than 6 characters are rejected, for example a
                // 7-character value such as 1234567.
                if (house?.length?:6 > 6){
                    logE("House count symbols is very big or is zero -> " + house)
                    return null
                } else {
                    logD("Address founded -> city = $city, street = $street, house = $house")

                    val pointFirstItem = firstItem.geometry
                    val pointCurrentPosition = pointFirstItem?.get(0)
                    if (pointCurrentPosition != null) {
                        val point = pointCurrentPosition.point
                        if (point != null) {
                            // With a house the name reads "street, house"; without one it is the
                            // street alone.
                            val addressName = if (house != null) "$street, $house" else "$street"
                            val addressLocation = Address(99999,
                                    city,
                                    street,
                                    house,
                                    null,
                                    null,
                                    point.latitude.toFloat(),
                                    point.longitude.toFloat(),
                                    name = addressName
                            )
                            viewState.showChosenAddress(addressLocation.name?:"")
                            return addressLocation
                        }
                    }
                }
            }
        }
        return null
    }

    /**
     * The address is held only in memory; the call then saves localSettings, which this method
     * does not modify.
     */
    private fun saveAddress(addressLocation: Address) {
        currentAddress = addressLocation
        updateSettings(localSettings)
    }


    /**
     * Sends the statistic event and asks the view for the access dialog; no search starts here.
     */
    fun onCurrentLocationClicked() {
        StatHelper.send("Настройки. Местоположение дома. Моё местоположение")
        viewState.showLocationAccessDialog()
    }

    /**
     * Moves the map to the fix, starts a reverse lookup, and records the fix with its time in
     * milliseconds in the saved settings.
     */
    fun onCurrentLocationFounded(location: Location) {
        val pointLocation = Point(location.latitude, location.longitude)
        viewState.showLocationOnMap(pointLocation)
        searchAddressByCoordinate(pointLocation)

        localSettings.lastLocationLatitude = location.latitude
        localSettings.lastLocationLongitude = location.longitude
        localSettings.timeLastUpdatedLocation = System.currentTimeMillis()
        updateSettings(localSettings)
    }

    /**
     * Does nothing without a Context; if GPS is off, the user gets a dialog whose action opens the
     * location settings instead of a fix.
     */
    private fun enableCurrentLocation() {
        context?.let {
            val manager = it.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                viewState.showSomeMessage("Ищу Вас на карте")
                viewState.enableCurrentLocation()
            } else {
                viewState.showLocationStatusDialog { viewState.showLocationSettings() }
            }
        }
    }


    /**
     * Requires non-empty city, street and house, so an address found without a house number is
     * refused here.
     */
    fun onConfirmAddress() {
        val selectedAddress = currentAddress
        if (selectedAddress == null
                || selectedAddress.city.isNullOrEmpty()
                || selectedAddress.street.isNullOrEmpty()
                || selectedAddress.house.isNullOrEmpty()) {
            viewState.showSomeMessage("Выберите адрес")
            return
        }

        val locationRequest = LocationRequestRest(selectedAddress.latitude, selectedAddress.longitude)
        interactor.setHomeLocation(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(t: Void?, error: Throwable?) {
                // The loading bar is hidden whatever the outcome.
                viewState.showLoadingBar(false)
                if (error != null) {
                    viewState.showSomeMessage("Не удалось обновить данные")
                    logE("Error when update camera location", error)
                } else {
                    // On success the device's home coordinates are updated in memory; when a
                    // geofence manager exists, closing waits for its callback.
                    val currentDevice = Utils.getCurrentDevice()
                    if (currentDevice != null) {
                        currentDevice.homeLat = selectedAddress.latitude
                        currentDevice.homeLong = selectedAddress.longitude

                        val manager = geofenceManager
                        if (manager != null) manager.addGeofence(currentDevice, false) else closeMapWithResultOK()
                    } else viewState.closeMapWithResultOK(selectedAddress.latitude.toDouble(), selectedAddress.longitude.toDouble())
                }
            }
        }), locationRequest)
    }

    private fun updateSettings(setting: Setting) {
        settingsInteractor.saveLocalSetting(setting)
    }

    /**
     * A successful and a failed geofence both end the screen the same way, using the device's
     * stored home coordinates.
     */
    override fun onGeofenceAdded(geofence: Geofence) {
        closeMapWithResultOK()
    }

    override fun onFailedGeofencing() {
        closeMapWithResultOK()
    }

    override fun onGeofenceRemoved(geofence: Geofence) {}

    /**
     * Does nothing when there is no current device, so the screen stays open.
     */
    private fun closeMapWithResultOK() {
        val currentDevice = Utils.getCurrentDevice()
        if (currentDevice != null) viewState.closeMapWithResultOK(currentDevice.homeLat.toDouble(), currentDevice.homeLong.toDouble())
    }
}
