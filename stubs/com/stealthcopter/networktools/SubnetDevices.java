// Working replacement of AndroidNetworkTools (not served).
package com.stealthcopter.networktools;

import com.stealthcopter.networktools.subnet.Device;

import java.io.IOException;
import java.net.InetAddress;
import java.util.ArrayList;

/**
 * Working replacement for AndroidNetworkTools' subnet scan (not served): each address of the
 * range is probed (InetAddress.isReachable) and the ones that answer are reported.
 * The range comes from the system property "networktools.subnet.hosts", a comma-separated list
 * of addresses; unset, it is 127.0.0.1 alone, so runs and tests reach no other address.
 */
public class SubnetDevices {
    private int timeOutMillis = 2500;

    public static SubnetDevices fromLocalAddress() {
        return new SubnetDevices();
    }

    public SubnetDevices setTimeOutMillis(int timeOutMillis) {
        this.timeOutMillis = timeOutMillis;
        return this;
    }

    /** Scans on the calling thread; the listener hears each answer, then the whole list. */
    public SubnetDevices findDevices(OnSubnetDeviceFound listener) {
        ArrayList<Device> found = new ArrayList<>();
        for (String host : System.getProperty("networktools.subnet.hosts", "127.0.0.1").split(",")) {
            try {
                InetAddress address = InetAddress.getByName(host.trim());
                if (address.isReachable(timeOutMillis)) {
                    Device device = new Device(address.getHostAddress());
                    found.add(device);
                    listener.onDeviceFound(device);
                }
            } catch (IOException ignored) {
                // an address that can't be probed does not answer
            }
        }
        listener.onFinished(found);
        return this;
    }

    public interface OnSubnetDeviceFound {
        void onDeviceFound(Device device);

        void onFinished(ArrayList<Device> devicesFound);
    }
}
