/*
 * Supplies the view state for AutoDiagnosticSingleIntroPresenter by building a new IView$$State on
 * each call, so the presenter's commands reach IView through that state.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.single

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

import info.zalvirex.ss.presentation.common.`IView$$State`

// Moxy locates this provider by its class name
class `AutoDiagnosticSingleIntroPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IView$$State`()
    }
}
