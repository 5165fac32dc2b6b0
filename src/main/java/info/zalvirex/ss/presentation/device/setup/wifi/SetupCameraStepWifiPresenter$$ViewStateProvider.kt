/*
 * Supplies the Moxy view state for the Wi-Fi setup presenter by returning a new
 * ISetupCameraStepWifiView$$State.
 */
package info.zalvirex.ss.presentation.device.setup.wifi

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SetupCameraStepWifiPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISetupCameraStepWifiView$$State`()
    }
}
