/*
 * Declares what a presenter can tell the camera settings screen to show, such as notification
 * settings, user and device info, display modes, the map location, the address and location
 * dialogs. It extends IListView's list operations for items of type D.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.yandex.mapkit.geometry.Point
import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.domain.model.data.NotificationSettings
import info.zalvirex.ss.domain.model.data.User
import info.zalvirex.ss.presentation.common.IListView

interface ISettingsView<D> : IListView<D> {
    fun showSettingParams(userSettings: NotificationSettings)
    fun showViewNameMode(viewMode: Int)
    fun showCurrentUserInfo(currentUser: User)
    fun showViewAvatarMode(viewMode: Int)
    fun showCameraInfo(device: Device)

    /**
     * Uses AddToEndStrategy, so each call is kept and replayed in order to a view that attaches
     * later; callers that omit zoom get 17f.
     */
    @StateStrategyType(value = AddToEndStrategy::class)
    fun showLocation(point: Point, zoom: Float = 17f)
    fun showCurrentAddress(address: String)
    fun showRequiredLocationDialog(positiveAction: () -> Unit)
    fun showFullMapForChangeLocation()
    fun showLocationAccessDialog()
    fun setupModeLocationStatus(mode: String)
    fun showLocationMapBox(show: Boolean)

    @StateStrategyType(value = AddToEndStrategy::class)
    fun enableNotify(enable: Boolean, type: Int)
}
