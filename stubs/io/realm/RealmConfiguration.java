// Part of the working replacement of Realm Java (io.realm), see Realm.java. The store is in memory, so
// there is no file whose schema version to check or migrate: the settings are taken and not used.
package io.realm;

public class RealmConfiguration {

    public static class Builder {

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
