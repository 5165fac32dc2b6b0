/*
 * Supplies Moxy with the view state for the presenter: a new
 * IAutoDiagnosticMultipleIntroView$$State that records commands sent to the view and replays them
 * when a view reattaches.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * View State Provider for {@link AutoDiagnosticMultipleIntroPresenter}
 */

class `AutoDiagnosticMultipleIntroPresenter$$ViewStateProvider`() : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `IAutoDiagnosticMultipleIntroView$$State`()
    }

}
