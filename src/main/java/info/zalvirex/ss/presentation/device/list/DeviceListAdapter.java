/*
 * Recycler adapter for the device list. It creates a DeviceItemView for each holder and lets the
 * base class do the normal binding. It then checks the radio button of the row whose device id
 * equals the selected device's id.
 */
package info.zalvirex.ss.presentation.device.list;

import android.content.Context;
import android.view.ViewGroup;

import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.presentation.common.AListAdapter;

public class DeviceListAdapter extends AListAdapter<Device,AListAdapter.DefaultViewHolder<Device>> {


    private Device selectedDevice;


    public DeviceListAdapter(Context context, OnDataClickListener<Device> onDataClickListener) {
        super(context, onDataClickListener);
    }

    @Override
    public DefaultViewHolder<Device> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DefaultViewHolder<>(new DeviceItemView(context));
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder<Device> holder, int position) {
        super.onBindViewHolder(holder, position);
        // With no selected device, the radio button's checked state is left as it was. The size
        // check keeps get() inside the list.
        if(selectedDevice != null && position < getData().size()){
            if(DeviceItemView.class.isInstance(holder.getView())) {
                DeviceItemView deviceItemView = (DeviceItemView) holder.getView();

                Device device = getData().get(position);

                deviceItemView.selectItem((selectedDevice.getId() == device.getId()));
            }
        }

    }

    /**
     * Stores the selection without refreshing any rows, so it shows only on rows bound afterwards.
     */
    public void setSelectedDevice(Device selectedDevice) {
        this.selectedDevice = selectedDevice;
    }
}
