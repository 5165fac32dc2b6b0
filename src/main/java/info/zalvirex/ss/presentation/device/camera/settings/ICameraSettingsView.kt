/*
 * Camera settings view contract. The class-level SkipStrategy applies to every method declared
 * here, so ICameraSettingsView$$State delivers these calls only to views attached at that moment
 * and never replays them.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import info.zalvirex.ss.common.IOnResult
import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.presentation.common.IView

@StateStrategyType(SkipStrategy::class)
interface ICameraSettingsView : IView {

    fun setNotifyTime(type: Int, response: IOnResult<String>, hoursDefault: Int, minDefault: Int)
    fun showCameraInfo(device: Device?)
    fun setActionModeState(enabled: Boolean)
    fun showConfirmDeletingDialog(positiveAction: () -> Unit)
    fun onDeleteSuccess()
    fun enableRadBtns(typeNotify: Int)
    fun enableTimeContainers(enable: Boolean)
    fun showFullMapForChangeLocation()
    fun showRequiredLocationDialog(positiveAction: () -> Unit)
}
