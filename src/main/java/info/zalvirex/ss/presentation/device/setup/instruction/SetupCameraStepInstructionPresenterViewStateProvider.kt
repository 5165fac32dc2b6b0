/*
 * Gives the step presenter an IView$$State as its view state, through which its calls to IView
 * views pass.
 */
package info.zalvirex.ss.presentation.device.setup.instruction

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

import info.zalvirex.ss.presentation.common.`IView$$State`

class `SetupCameraStepInstructionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `IView$$State`()
    }
}
