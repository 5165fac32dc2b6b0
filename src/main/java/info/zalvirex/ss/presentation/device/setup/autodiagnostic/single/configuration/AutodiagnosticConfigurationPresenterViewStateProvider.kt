/*
 * Gives Moxy the view state for AutodiagnosticConfigurationPresenter, built for the
 * ISetupCameraStepStreamView interface.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.single.configuration

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import info.zalvirex.ss.presentation.device.setup.stream.`ISetupCameraStepStreamView$$State`

class `AutodiagnosticConfigurationPresenter$$ViewStateProvider` :
    ViewStateProvider() {

    /**
     * Each call creates a new state object rather than reusing one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ISetupCameraStepStreamView$$State`()
}
