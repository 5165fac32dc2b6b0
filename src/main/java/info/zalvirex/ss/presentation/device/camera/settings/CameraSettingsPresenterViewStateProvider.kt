/*
 * Gives Moxy the ICameraSettingsView$$State instance to use as this presenter's view state, which
 * replays commands to ICameraSettingsView.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CameraSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ICameraSettingsView$$State`()
    }
}
