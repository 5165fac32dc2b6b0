/*
 * Static helpers for density conversion, battery-optimization status, and fine and background
 * location permission checks.
 */
package info.zalvirex.ss.presentation.common;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

public class DeviceUtils {

    public final static float HDPI = 1.5F;

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 1.5, 11dp gives
        // 16.5 + 0.5 = 17, while 10dp gives 15.5, which truncates to 15.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 获取屏幕像素密度
     */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    public static boolean isIgnoreDozeMode(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String packageName = context.getPackageName();
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            return pm.isIgnoringBatteryOptimizations(packageName);
        }

        // Before Android M there is no Doze or battery optimization, so the app counts as exempt.
        return true;
    }

    public static boolean checkLocationPermission(final Context context) {
        // A null context reports the permission as missing.
        if (context == null) return false;

        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        return (permissionCheck == PackageManager.PERMISSION_GRANTED);
    }

    public static boolean checkBackgroundLocationPermission(final Context context) {
        // Before Android Q background location has no separate permission, so it counts as
        // granted, even for a null context.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true;
        if (context == null) return false;

        int permissionCheck = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        return (permissionCheck == PackageManager.PERMISSION_GRANTED);
    }
}
