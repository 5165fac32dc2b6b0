/*
 * Adapts device items into OttDeviceItemView rows and pushes a shared archive-enabled flag into
 * them. New rows get the flag when they are created. changeStateArchive stores a new value and
 * sends a payload-only change for every row, which onBindViewHolder applies in place instead of
 * rebinding the whole row.
 */
package info.zalvirex.ss.presentation.user.ott

import android.content.Context
import android.view.ViewGroup

import info.zalvirex.ss.domain.model.data.DepthArchive
import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.domain.model.data.DeviceItem
import info.zalvirex.ss.presentation.common.AListAdapter

class DeviceListAdapter(activity: Context) : AListAdapter<DeviceItem, AListAdapter.DefaultViewHolder<DeviceItem>>(activity) {

    /**
     * Handed to each view only when it is created, so set it before rows exist; later assignments
     * don't reach views already built.
     */
    var onCheckedArcDepthListener: OnCheckedArcDepthListener? = null
    var usedArchive = true

    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): AListAdapter.DefaultViewHolder<DeviceItem> {
        val view = OttDeviceItemView(context, onCheckedArcDepthListener = onCheckedArcDepthListener)
        view.usedArchive = usedArchive
        return AListAdapter.DefaultViewHolder(view)
    }

    override fun onBindViewHolder(holder: AListAdapter.DefaultViewHolder<DeviceItem>, position: Int, payloads: MutableList<Any>) {
        // An empty payload list means a full bind, which the base adapter handles.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }

        val item = data[position]
        // Only the first payload is read; it holds the list of change markers
        for (payload in payloads[0] as MutableList<*>) {
            if (payload == PAYLOAD_CHANGE_STATE_ARCHIVE && holder.view is OttDeviceItemView) {
                val itemView = holder.view as OttDeviceItemView
                itemView.usedArchive = usedArchive
                itemView.setupEnabledArchiveDepth()
            }
        }
    }

    companion object {
        const val PAYLOAD_CHANGE_STATE_ARCHIVE = "stateArchive"
    }

    fun changeStateArchive(usedArchive: Boolean) {
        this.usedArchive = usedArchive
        // The marker is wrapped in a list because onBindViewHolder casts the first payload to a
        // list.
        notifyItemRangeChanged(0, data.size, mutableListOf(PAYLOAD_CHANGE_STATE_ARCHIVE))
    }

    interface OnCheckedArcDepthListener {
        fun onChangeArcDepth(device: Device, depthArchive: DepthArchive)
    }

}
