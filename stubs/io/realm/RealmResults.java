// Part of the working replacement of Realm Java (io.realm), see Realm.java: the stored objects a query
// found, as a List.
package io.realm;

import java.util.ArrayList;
import java.util.Map;

public class RealmResults<E extends RealmModel> extends ArrayList<E> {

    RealmResults() {
    }

    /** Deletes these objects from the store; the results are empty afterwards. */
    public boolean deleteAllFromRealm() {
        boolean deleted = !isEmpty();
        synchronized (Realm.TABLES) {
            for (Map<Object, Object> table : Realm.TABLES.values()) table.values().removeIf(this::contains);
        }
        clear();
        return deleted;
    }
}
