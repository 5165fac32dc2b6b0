/*
 * View contract for the device list, adding setDevices and stopRefreshing to the methods inherited
 * from IView.
 */
package info.zalvirex.ss.presentation.main;

import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.presentation.common.IView;

import java.util.List;

public interface IDeviceListView extends IView {

    void setDevices(List<Device> devices);

    void stopRefreshing();

}
