/*
 * Gives Moxy the view state for SetupCameraChosemodelPresenter, which is the generic IView state,
 * because the presenter adds no view commands.
 */
package info.zalvirex.ss.presentation.device.setup.chose_model

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import info.zalvirex.ss.presentation.common.`IView$$State`

open class `SetupCameraChosemodelPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // A new state object is returned on every call.
        return `IView$$State`()
    }
}
