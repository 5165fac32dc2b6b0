/*
 * Renders one camera row in the status list. It shows the camera's name and a status indicator,
 * and makes the container clickable with the listener the adapter provides. Rows are reused by the
 * recycler, so every call to bind sets all three parts again.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import info.zalvirex.ss.R
import info.zalvirex.ss.domain.model.data.DeviceStatusResponse
import info.zalvirex.ss.presentation.common.ABaseView
import info.zalvirex.ss.presentation.common.IListItemView
import info.zalvirex.ss.presentation.common.Layout
import info.zalvirex.ss.presentation.device.setup.StatusSetupOperationView

/**
 * View for one camera status item
 */
@Layout(R.layout.view_item_device_status)
class DeviceStatusItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ABaseView(context, attrs, defStyleAttr), IListItemView<DeviceStatusResponse> {

    /**
     * The status flag picks the indicator: true shows STATUS_SUCCESS and false shows STATUS_ERROR.
     * The listener is attached to rlContainer, so the whole container responds to taps, and each
     * bind replaces the previous listener.
     */
    override fun bind(item: DeviceStatusResponse, onClickListener: View.OnClickListener) {
        findViewById<TextView>(R.id.tvDeviceName).setText(item.name)
        val viewType : Int = if(item.status) StatusSetupOperationView.ViewType.STATUS_SUCCESS.toInt()
        else StatusSetupOperationView.ViewType.STATUS_ERROR.toInt()
        findViewById<StatusSetupOperationView>(R.id.ssovStatus).setViewType(viewType)
        findViewById<RelativeLayout>(R.id.rlContainer).setOnClickListener(onClickListener)
    }

}
