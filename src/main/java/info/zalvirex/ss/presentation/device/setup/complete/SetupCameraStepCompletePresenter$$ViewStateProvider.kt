/*
 * Gives Moxy the view state for the setup-completion presenter by creating a new IView$$State
 * instance on each getViewState call.
 */
package info.zalvirex.ss.presentation.device.setup.complete

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import info.zalvirex.ss.presentation.common.`IView$$State`

class `SetupCameraStepCompletePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IView$$State`()

}
