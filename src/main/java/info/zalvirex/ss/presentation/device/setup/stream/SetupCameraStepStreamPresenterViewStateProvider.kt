/*
 * Lets the MVP framework create this presenter's view state; each getViewState call returns a new
 * ISetupCameraStepStreamView$$State instance.
 */
package info.zalvirex.ss.presentation.device.setup.stream

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SetupCameraStepStreamPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISetupCameraStepStreamView$$State`()
    }
}
