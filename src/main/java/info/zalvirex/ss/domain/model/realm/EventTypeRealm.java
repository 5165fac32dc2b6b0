/*
 * Event type stored in Realm, keyed by its integer id, with a name.
 */
package info.zalvirex.ss.domain.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EventTypeRealm extends RealmObject {

    /**
     * Primary key, so each id occurs at most once in the Realm.
     */
    @PrimaryKey
    private int id;
    private String name;

    public EventTypeRealm() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
