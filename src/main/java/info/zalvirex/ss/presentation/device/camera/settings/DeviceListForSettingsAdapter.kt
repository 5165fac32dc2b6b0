/*
 * Adapter for the device list in camera settings. Each item's typeItem becomes its view type, and
 * onCreateViewHolder builds the add-device row for type 1 and a device-name row for every other
 * value, wrapping either one in DefaultViewHolder.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import android.content.Context
import android.view.ViewGroup

import info.zalvirex.ss.domain.model.data.DeviceItem
import info.zalvirex.ss.presentation.common.ABaseView
import info.zalvirex.ss.presentation.common.AListAdapter

class DeviceListForSettingsAdapter(context: Context)
    : AListAdapter<DeviceItem, AListAdapter.DefaultViewHolder<DeviceItem>>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DefaultViewHolder<DeviceItem> {
        // Example: typeItem 1 gives DeviceNewItemView, while 0, 2 or any other value gives
        // DeviceItemView.
        val cardView: ABaseView = if (viewType != 1) {
            DeviceItemView(context)
        } else {
            DeviceNewItemView(context)
        }
        return DefaultViewHolder(cardView)
    }

    override fun getItemViewType(position: Int): Int {
        return data[position].typeItem
    }
}
