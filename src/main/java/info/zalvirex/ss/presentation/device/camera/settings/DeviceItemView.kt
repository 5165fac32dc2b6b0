/*
 * List row for a device, built from the view_item_device layout. bind writes the device's name
 * into tvDeviceName and attaches the click listener it is given to the rlContainer root. The row
 * keeps no state of its own beyond what bind sets.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import info.zalvirex.ss.R
import info.zalvirex.ss.domain.model.data.DeviceItem
import info.zalvirex.ss.presentation.common.ABaseView
import info.zalvirex.ss.presentation.common.IListItemView
import info.zalvirex.ss.presentation.common.Layout

@Layout(R.layout.view_item_device)
class DeviceItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ABaseView(context, attrs, defStyleAttr), IListItemView<DeviceItem> {

    override fun bind(item: DeviceItem?, onClickListener: View.OnClickListener) {
        // A null item leaves the text as it already was, but the listener is still set. A null
        // device or a null name clears the text.
        if (item != null) {
            findViewById<TextView>(R.id.tvDeviceName).text = item.device?.name
        }
        findViewById<RelativeLayout>(R.id.rlContainer).setOnClickListener(onClickListener)
    }
}
