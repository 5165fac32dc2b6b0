/*
 * Declares the calls a presenter makes on the map address-search screen: showing suggestions and
 * the chosen address, moving the map, location dialogs, and closing with coordinates.
 */
package info.zalvirex.ss.presentation.device.map

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.yandex.mapkit.geometry.Point
import info.zalvirex.ss.domain.model.data.AddressSuggestion
import info.zalvirex.ss.presentation.common.IView

interface ISearchAddressView : IView {

    /**
     * SkipStrategy calls reach only the views attached at that moment and are never replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSuggestions(suggestResult: List<AddressSuggestion>)

    @StateStrategyType(SkipStrategy::class)
    fun clearSearchView()

    /**
     * The view state class queues unannotated methods like this one with AddToEndStrategy and
     * replays them when a view attaches.
     */
    fun showChosenAddress(addressName: String)
    /**
     * A caller that omits zoom passes 18f.
     */
    fun showLocationOnMap(location: Point, zoom: Float = 18f)
    fun enableCurrentLocation()

    fun showInformationDialog()
    fun showLocationAccessDialog()
    fun showLocationStatusDialog(positiveAction: () -> Unit)

    @StateStrategyType(SkipStrategy::class)
    fun showLocationFromGeocoder(point: Point)

    @StateStrategyType(SkipStrategy::class)
    fun showLoadingSearchView(enable: Boolean)

    fun closeMapWithResultOK(lat: Double, lng: Double)
    fun showLocationSettings()
}
