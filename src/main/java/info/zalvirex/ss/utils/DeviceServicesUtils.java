/*
 * Static checks of location, network and Wi-Fi state. Each call fetches the system service anew
 * from the given context, through two private helpers for the active network and the Wi-Fi
 * manager, so nothing is kept between calls.
 */
package info.zalvirex.ss.utils;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * State of the device's location, network and Wi-Fi services.
 */
public class DeviceServicesUtils {

    public static boolean isEnabledGeolocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider counts, so network-based location alone gives false.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isConnectedToNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        // With no active network the info is null, hence false.
        return info != null && info.isConnected();
    }

    public static boolean isConnectedWiFi(Context context) {
        NetworkInfo info = activeNetwork(context);
        // A connected mobile network gives false; only an active Wi-Fi connection passes.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiEnabled(Context context) {
        return wifi(context).isWifiEnabled();
    }

    /**
     * Turns Wi-Fi on; false when the system refuses.
     */
    public static boolean enabledWiFi(Context context) {
        return wifi(context).setWifiEnabled(true);
    }

    /**
     * Whether Wi-Fi is joined to a network.
     */
    public static boolean isWiFiConnection(Context context) {
        // The network id is -1 while Wi-Fi is joined to no network.
        return wifi(context).getConnectionInfo().getNetworkId() != -1;
    }

    public static boolean is5GHzBandSupported(Context context) {
        return wifi(context).is5GHzBandSupported();
    }

    public static boolean is5GhzConnection(Context context) {
        // Frequency is in MHz: 2437 on a 2.4 GHz channel gives false, and 5180 gives true.
        return wifi(context).getConnectionInfo().getFrequency() > 4900;
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    private static WifiManager wifi(Context context) {
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }
}
