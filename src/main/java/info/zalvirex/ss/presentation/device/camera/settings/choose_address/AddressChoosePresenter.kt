/*
 * Saves a new home point for the current device through the set-home interactor and drives the
 * view through its state. It shows a loading bar, sends the coordinates as floats and hides the
 * bar once the call finishes. On failure it shows a message and logs the error. On success it
 * hands the coordinates to the view as the screen's result, updates the cached device and closes
 * the screen.
 */
package info.zalvirex.ss.presentation.device.camera.settings.choose_address

import com.arellomobile.mvp.InjectViewState
import com.yandex.mapkit.geometry.Point
import info.zalvirex.ss.app.injections.scopes.PerActivity
import info.zalvirex.ss.common.Utils
import info.zalvirex.ss.domain.common.SubRX
import info.zalvirex.ss.domain.interactors.set_home.ISetHomeInteractor
import info.zalvirex.ss.domain.model.rest.LocationRequestRest
import info.zalvirex.ss.presentation.common.ABasePresenter
import javax.inject.Inject

@InjectViewState @PerActivity
class AddressChoosePresenter @Inject constructor(val interactor: ISetHomeInteractor) : ABasePresenter<IMapView>() {

    override fun attachView(view: IMapView?) {
        super.attachView(view)
    }

    fun saveNewLocationForDevice(point: Point, typeConfirmed: Int) {
        // Floats keep about seven significant digits, so the request can carry fewer decimals than
        // the Point.
        val locationRequest = LocationRequestRest(point.latitude.toFloat(), point.longitude.toFloat())

        viewState.showLoadingBar(true)
        interactor.setHomeLocation(SubRX(object : SubRX.IFinally<Void> {
            override fun onFinally(nothing: Void?, t: Throwable?) {
                viewState.showLoadingBar(false)
                if (t != null) {
                    viewState.showSomeMessage("Не удалось обновить данные")
                    logE("Error when update camera location", t)
                    return
                }

                val lat = Utils.truncate(point.latitude, 6)
                val lng = Utils.truncate(point.longitude, 6)

                viewState.setNewLocation(lat, lng)

                Utils.getCurrentDevice()?.let {
                    it.homeLat = lat.toFloat()
                    it.homeLong = lng.toFloat()
                }

                viewState.onBackPressed()
            }
        }), locationRequest)
    }
}
