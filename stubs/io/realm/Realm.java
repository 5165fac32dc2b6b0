// Working replacement of Realm Java (io.realm), written from this app's calls to it: the real library
// needs native code and a Gradle bytecode transform that a plain JVM lacks. The objects live in memory
// for the process, one table a model class, keyed by the field marked @PrimaryKey (read by reflection).
// Queries return the stored objects themselves, so edits made to them are kept (managed objects);
// copyToRealmOrUpdate copies into the store, cascading into links and lists; copyFromRealm detaches.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class Realm implements Closeable {

    /** The stored objects: model class, then primary key, in the order they were first stored. */
    static final Map<Class<?>, Map<Object, Object>> TABLES = new HashMap<>();
    /** One write transaction at a time in the process. */
    private static final ReentrantLock WRITE_LOCK = new ReentrantLock();

    private boolean inTransaction;

    public interface Transaction {
        void execute(Realm realm);
    }

    /** Nothing to load: the store starts empty with each process (a test host's each application start). */
    public static void init(Context context) {
        TABLES.clear();
    }

    /** There is no file to open or migrate, so the configuration changes nothing. */
    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /** Closing inside a write transaction ends it; the edits already made stay. */
    @Override
    public void close() {
        if (inTransaction) commitTransaction();
    }

    public void beginTransaction() {
        WRITE_LOCK.lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        inTransaction = false;
        WRITE_LOCK.unlock();
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    /** Stores a copy, or updates the stored object with the same primary key; returns the stored one. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        synchronized (TABLES) {
            return (E) copy(object, true);
        }
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> stored = new ArrayList<>();
        for (E object : objects) stored.add(copyToRealmOrUpdate(object));
        return stored;
    }

    /** A detached copy, links and lists included, that later edits to the store don't reach. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E object) {
        synchronized (TABLES) {
            return (E) copy(object, false);
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) copies.add(copyFromRealm(object));
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (TABLES) {
            TABLES.remove(clazz);
        }
    }

    public void deleteAll() {
        synchronized (TABLES) {
            TABLES.clear();
        }
    }

    /** The value at a field path such as "device.userId"; null where a link on the way is null. */
    static Object read(Object object, String path) {
        for (String name : path.split("\\.")) {
            if (object == null) return null;
            object = get(field(object.getClass(), name), object);
        }
        return object;
    }

    private static Object copy(Object object, boolean toRealm) {
        Class<?> type = object.getClass();
        Object target;
        if (toRealm) {
            Field key = primaryKey(type);
            target = TABLES.computeIfAbsent(type, t -> new LinkedHashMap<>())
                    .computeIfAbsent(key == null ? new Object() : get(key, object), id -> newInstance(type));
        } else {
            target = newInstance(type);
        }
        for (Field field : fields(type)) set(field, target, value(get(field, object), toRealm));
        return target;
    }

    private static Object value(Object value, boolean toRealm) {
        if (value instanceof RealmModel) return copy(value, toRealm);
        if (value instanceof List) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (List<?>) value) list.add(value(element, toRealm));
            return list;
        }
        return value instanceof Date ? new Date(((Date) value).getTime()) : value;
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) if (field.getName().equals(name)) return field;
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + type.getSimpleName());
    }

    private static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) if (field.isAnnotationPresent(PrimaryKey.class)) return field;
        return null;
    }

    private static Object newInstance(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
