/*
 * Screen contract: inherited list operations over DeviceStatusResponse items, plus one call that
 * toggles the skipping button with a flag.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple

import info.zalvirex.ss.domain.model.data.DeviceStatusResponse
import info.zalvirex.ss.presentation.common.IListView

interface IAutoDiagnosticMultipleIntroView : IListView<DeviceStatusResponse> {

    fun enableSkippingButton(show: Boolean)
}
