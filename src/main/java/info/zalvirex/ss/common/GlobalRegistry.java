/*
 * A process-wide key/value store held in a static map that is created on the first put and dropped
 * entirely by clear(). Writes go through getRegistry, which creates the map under a lock with a
 * double check. Reads, contains and remove only test the field for null, so before the first put
 * they answer null, the default or false without creating anything. put leaves an existing key
 * untouched, so replacing a value takes putForce, which removes and then puts. Only the map's
 * creation is guarded by the lock; the HashMap itself is accessed without it.
 */
package info.zalvirex.ss.common;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class GlobalRegistry {

    /**
     * Key names shared by callers; Utils stores the current user and device under CUR_USER and
     * CUR_DEVICE.
     */
    public static class Key {
        public static final String CUR_USER = "CUR_USER";
        public static final String CUR_DEVICE = "CUR_DEVICE";
        public static final String IS_DEMO_MODE = "IS_DEMO_MODE";
        public static final String FILES_DIR = "FILES_DIR";
        public static final String LOGS = "LOGS";
        public static final String SCREENSHOT = "SCREENSHOT";
        public static final String ENABLE_MULTIPLE_CAMERAS = "ENABLE_MULTIPLE_CAMERAS";
        public static final String NEED_FEEDBACK_FORM = "NEED_FEEDBACK_FORM";
        public static final String TUTORIAL_NOT_COMPLETED = "TUTORIAL_NOT_COMPLETED";
        public static final String NEED_SHOW_TUTORIAL = "NEED_SHOW_TUTORIAL";
        public static final String REMOVED_ITEM = "REMOVED_ITEM";
        public static final String ENABLE_ADMIN_MODE = "ENABLE_ADMIN_MODE";
    }

    /**
     * Volatile so the unlocked null check in getRegistry sees a map created by another thread, and
     * sees the null written by clear.
     */
    private volatile static Map<String, Object> registry;
    private static Lock lock = new ReentrantLock();

    private GlobalRegistry() {
    }

    private static Map<String, Object> getRegistry() {
        if (registry != null) {
            return registry;
        }
        lock.lock();
        try {
            // Checked again under the lock because another thread may have created the map between
            // the first check and acquiring the lock.
            if (registry == null) {
                registry = new HashMap<>();
            }
        } finally {
            lock.unlock();
        }
        return registry;
    }

    /**
     * Returns null in both branches: when the key is present nothing is written, and when it is
     * absent HashMap.put has no previous value to return.
     */
    public static Object put(String key, Object value) {
        if (contains(key)) return null;
        return getRegistry().put(key, value);
    }

    public static Object putForce(String key, Object value) {
        // If the map does not exist yet, remove returns null and the following put creates it.
        Object old = remove(key);
        put(key, value);
        return old;
    }

    public static Object get(String key) {
        if (registry == null) return null;
        return registry.get(key);
    }

    public static Object get(String key, Object defaultValue) {
        if (registry == null) return defaultValue;
        Object o = registry.get(key);
        // An entry stored with a null value also yields the default.
        return o != null ? o : defaultValue;
    }

    public static <T> T get(String key, Class<T> clazz) {
        if (registry == null) return null;
        Object o = registry.get(key);
        // clazz.cast throws ClassCastException when the stored value is of another type.
        return o != null ? clazz.cast(o) : null;
    }

    public static <T> T get(String key, Class<T> clazz, T defaultValue) {
        if (registry == null) return defaultValue;
        Object o = registry.get(key);
        return o != null ? clazz.cast(o) : defaultValue;
    }

    public static boolean contains(String key) {
        return registry != null && registry.containsKey(key);
    }

    public static boolean contains(Object value) {
        return registry != null && registry.containsValue(value);
    }

    public static Object remove(String key) {
        if (registry == null) return null;
        return registry.remove(key);
    }

    public static void clear() {
        if (registry == null) return;
        registry.clear();
        // Dropping the map means later reads return null or defaults until the next put creates a
        // fresh one.
        registry = null;
    }
}
