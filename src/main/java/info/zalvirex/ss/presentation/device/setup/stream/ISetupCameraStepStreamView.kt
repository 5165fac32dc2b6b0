/*
 * Defines the stream setup screen: the common IView calls plus showSettingsState, all under
 * SkipStrategy.
 */
package info.zalvirex.ss.presentation.device.setup.stream

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType

import info.zalvirex.ss.domain.model.data.CameraInfo
import info.zalvirex.ss.presentation.common.IView

@StateStrategyType(SkipStrategy::class)
interface ISetupCameraStepStreamView : IView {
    fun showSettingsState(cameraInfo: CameraInfo)
}
