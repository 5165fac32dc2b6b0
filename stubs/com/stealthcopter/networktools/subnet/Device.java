// Working replacement of AndroidNetworkTools (not served).
package com.stealthcopter.networktools.subnet;

/** Part of the AndroidNetworkTools working replacement (see SubnetDevices): an address that answered. */
public class Device {
    public final String ip;

    public Device(String ip) {
        this.ip = ip;
    }

    @Override
    public String toString() {
        return "Device{ip='" + ip + "'}";
    }
}
