/*
 * Row that DeviceListForSettingsAdapter creates for view type 1, using the
 * view_item_device_list_add layout. It acts only as a tappable entry.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import info.zalvirex.ss.R
import info.zalvirex.ss.domain.model.data.DeviceItem
import info.zalvirex.ss.presentation.common.ABaseView
import info.zalvirex.ss.presentation.common.IListItemView
import info.zalvirex.ss.presentation.common.Layout

@Layout(R.layout.view_item_device_list_add)
class DeviceNewItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ABaseView(context, attrs, defStyleAttr), IListItemView<DeviceItem> {

    /**
     * The item is ignored even when it is non-null. Only the rlContainer click listener is set, so
     * this row shows no device data.
     */
    override fun bind(item: DeviceItem?, onClickListener: View.OnClickListener) {
        findViewById<RelativeLayout>(R.id.rlContainer).setOnClickListener(onClickListener)
    }
}
