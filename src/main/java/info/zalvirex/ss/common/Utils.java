/*
 * Static helpers: an MD5 hex digest, a readable file size with the unit labels байт, кб and мб,
 * accessors that keep the current user and device in GlobalRegistry, a wall-clock timeout check,
 * the wlan0 hardware address and decimal truncation toward zero.
 */
package info.zalvirex.ss.common;

import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.User;

import java.math.BigDecimal;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Utils {

    public static final String md5(final String toEncrypt) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset.
            digest.update(toEncrypt.getBytes());
            final byte[] bytes = digest.digest();
            final StringBuilder sb = new StringBuilder();
            for (byte aByte : bytes) {
                // Masking with 0xFF turns negative bytes into 0–255 and the loop pads to two
                // digits, so byte -1 gives "ff", byte 10 gives "0a", and the digest is 32
                // characters.
                String s = Integer.toHexString(aByte & 0xFF);
                while (s.length() < 2) {
                    s = "0" + s;
                }
                sb.append(s);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException exc) {
            exc.printStackTrace();
        }
        // Reached only when MD5 is unavailable, so callers get "".
        return "";
    }

    public static String getAdaptFileSize(long size) {
        String result;
        if (size < 1024) {
            result = size + " байт";
        } else if (size < (1024 * 1024)) {
            // size / 1024 is integer division, so the value is already floored before Math.round;
            // 1535 gives "1 кб".
            result = Math.round(size / 1024) + " кб";
        } else {
            // Megabytes rounded to two decimals: 1572864 gives 1.5 * 100 = 150, rounded, then /
            // 100f = 1.5, so "1.5 мб".
            result = String.valueOf(Math.round((size / (1024f * 1024f)) * 100) / 100f) + " мб";
        }
        return result;
    }

    public static void setCurrentDevice(Device device) {
        // putForce is needed because put would keep an earlier device under the same key.
        GlobalRegistry.putForce(GlobalRegistry.Key.CUR_DEVICE, device);
    }

    public static Device getCurrentDevice() {
        // Null when no device has been set.
        return GlobalRegistry.get(GlobalRegistry.Key.CUR_DEVICE, Device.class);
    }

    public static void setCurrentUser(User user) {
        GlobalRegistry.putForce(GlobalRegistry.Key.CUR_USER, user);
    }

    public static User getCurrentUser() {
        return GlobalRegistry.get(GlobalRegistry.Key.CUR_USER, User.class);
    }

    public static boolean isTimeout(long start, long expectedExpiration) {
        // Both values are milliseconds; true only when strictly more than expectedExpiration has
        // passed since start.
        return new Date().getTime() - start > expectedExpiration;
    }

    /**
     * Returns the wlan0 hardware address as colon-separated lowercase hex, or "" when the
     * interface is missing, has no address or any exception occurs.
     */
    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : all) {
                if (nif.getName().equalsIgnoreCase("wlan0")) {
                    byte[] macBytes = nif.getHardwareAddress();
                    if (macBytes == null) {
                        return "";
                    }

                    StringBuilder res1 = new StringBuilder();
                    for (byte b : macBytes) {
                        String hex = Integer.toHexString(b & 0xFF);
                        // Single-digit bytes are padded, so 0x0A appears as "0a".
                        res1.append(((hex.length() == 1) ? "0" : "") + hex + ":");
                    }
                    if (res1.length() > 0) {
                        // Removes the colon left after the last byte.
                        res1.deleteCharAt(res1.length() - 1);
                    }
                    return res1.toString();
                }
            }
        } catch (Exception ex) {
        }
        return "";
    }

    /**
     * Positive numbers are floored and all others ceiled, so digits are cut toward zero:
     * truncate(2.679, 2) is 2.67 and truncate(-2.679, 2) is -2.67. String.valueOf builds the
     * BigDecimal from the double's printed digits rather than its binary expansion.
     */
    public static double truncate(double number, int scale) {
        return number > 0
                ? new BigDecimal(String.valueOf(number)).setScale(scale, BigDecimal.ROUND_FLOOR).doubleValue()
                : new BigDecimal(String.valueOf(number)).setScale(scale, BigDecimal.ROUND_CEILING).doubleValue();
    }
}
