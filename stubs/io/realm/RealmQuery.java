// Part of the working replacement of Realm Java (io.realm), see Realm.java: a query over the objects
// stored in memory, by equality on fields and on link paths such as "device.userId".
package io.realm;

import java.util.Collections;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    private final Class<E> clazz;
    private Predicate<Object> condition = object -> true;
    private boolean orNext;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return match(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return match(fieldName, value);
    }

    /** The next condition is joined to the ones before it by OR. */
    public RealmQuery<E> or() {
        orNext = true;
        return this;
    }

    /** Each condition is added to the ones before it (AND, or OR after or()). */
    private RealmQuery<E> match(String fieldName, Object value) {
        Predicate<Object> next = object -> Objects.equals(Realm.read(object, fieldName), value);
        condition = orNext ? condition.or(next) : condition.and(next);
        orNext = false;
        return this;
    }

    public RealmResults<E> findAll() {
        RealmResults<E> results = new RealmResults<>();
        synchronized (Realm.TABLES) {
            for (Object object : Realm.TABLES.getOrDefault(clazz, Collections.emptyMap()).values()) {
                if (condition.test(object)) results.add(clazz.cast(object));
            }
        }
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }
}
