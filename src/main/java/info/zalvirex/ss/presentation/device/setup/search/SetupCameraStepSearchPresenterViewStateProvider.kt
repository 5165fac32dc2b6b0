/*
 * Supplies the Moxy view state for this presenter, a new ISearchCameraView state object per call.
 */
package info.zalvirex.ss.presentation.device.setup.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SetupCameraStepSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISearchCameraView$$State`()
    }
}
