/*
 * Gives Moxy a new ISettingsView state for DeviceItem, which records the view commands
 * UserSettingsPresenter issues and replays them to attached views.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import info.zalvirex.ss.domain.model.data.DeviceItem

class `UserSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ISettingsView$$State`<DeviceItem>()
    }
}
