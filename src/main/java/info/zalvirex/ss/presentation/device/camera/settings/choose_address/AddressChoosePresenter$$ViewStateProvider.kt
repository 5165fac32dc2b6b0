/*
 * Gives Moxy a new IMapView$$State for AddressChoosePresenter, the object through which the
 * presenter's viewState commands reach the view.
 */
package info.zalvirex.ss.presentation.device.camera.settings.choose_address

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `AddressChoosePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `IMapView$$State`()
    }
}
