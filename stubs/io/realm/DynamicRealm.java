// Plain stand-in of Realm Java's migration API (io.realm), beside the working replacement in Realm.java:
// the store is in memory and never has a file of an older schema, so no RealmMigration is ever called
// and this schema changes nothing.
package io.realm;

public class DynamicRealm {

    public RealmSchema getSchema() {
        return new RealmSchema();
    }
}
