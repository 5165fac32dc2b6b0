/*
 * Wraps Android SharedPreferences with chained put and remove methods that stage changes on one
 * Editor created along with the instance; staged changes reach the preferences only when apply()
 * is called. The first getInstance overload that receives an Activity or Context creates a static
 * shared instance. Later getInstance calls return that same instance and ignore their arguments,
 * and the no-argument getInstance throws IllegalStateException until one of them has run. The
 * public constructors give separate instances that do not touch the shared one.
 */
package info.zalvirex.ss.common;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class Storage {

    private static Storage globalStorage;

    SharedPreferences pref;
    /**
     * One editor per instance, so puts from several callers on the same Storage accumulate until
     * apply().
     */
    SharedPreferences.Editor editor;

    public Storage(Activity activity) {
        this(activity, Context.MODE_PRIVATE);
    }

    public Storage(Activity activity, int mode) {
        // Activity.getPreferences gives the preferences file belonging to that activity rather
        // than a named one.
        pref = activity.getPreferences(mode);
        editor = pref.edit();
    }

    public Storage(Context context, String key) {
        this(context, key, Context.MODE_PRIVATE);
    }

    public Storage(Context context, String key, int mode) {
        pref = context.getSharedPreferences(key, mode);
        editor = pref.edit();
    }

    public static Storage getInstance() {
        // Only the overloads taking an Activity or Context create the shared instance.
        if (globalStorage == null) {
            throw new IllegalStateException("Create preferences storage!");
        }
        return globalStorage;
    }

    public static Storage getInstance(Activity activity) {
        if (globalStorage == null) {
            // Created only once; a later call with a different activity still returns preferences
            // bound to the first one.
            globalStorage = new Storage(activity, Context.MODE_PRIVATE);
        }
        return globalStorage;
    }

    public static Storage getInstance(Context context, String key) {
        if (globalStorage == null) {
            globalStorage = new Storage(context, key, Context.MODE_PRIVATE);
        }
        return globalStorage;
    }

    public boolean getBoolean(String key, boolean defaultVal) {
        return pref.getBoolean(key, defaultVal);
    }

    public Storage putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        return this;
    }

    public int getInt(String key, int defaultVal) {
        return pref.getInt(key, defaultVal);
    }

    public Storage putInt(String key, int value) {
        editor.putInt(key, value);
        return this;
    }

    public long getLong(String key, long defaultVal) {
        return pref.getLong(key, defaultVal);
    }

    public Storage putLong(String key, long value) {
        editor.putLong(key, value);
        return this;
    }

    public String getString(String key, String defaultVal) {
        return pref.getString(key, defaultVal);
    }

    public Storage putString(String key, String value) {
        editor.putString(key, value);
        return this;
    }

    public Storage remove(String key) {
        editor.remove(key);
        return this;
    }

    public boolean contains(String key) {
        // Reads the stored preferences, so a key only staged with put or remove is not reflected
        // until apply().
        return pref.contains(key);
    }

    public void apply() {
        // apply writes asynchronously and does not report failure.
        editor.apply();
    }

}
