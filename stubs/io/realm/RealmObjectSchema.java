// Plain stand-in of Realm Java's migration API (io.realm), beside the working replacement in Realm.java:
// the store is in memory and never has a file of an older schema, so no RealmMigration is ever called
// and this schema changes nothing.
package io.realm;

public class RealmObjectSchema {

    private final String className;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public boolean hasPrimaryKey() {
        return false;
    }

    public RealmObjectSchema removePrimaryKey() {
        return this;
    }

    public boolean hasField(String fieldName) {
        return false;
    }

    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        return this;
    }

    public boolean isNullable(String fieldName) {
        return false;
    }

    public RealmObjectSchema setNullable(String fieldName, boolean nullable) {
        return this;
    }

    public boolean isRequired(String fieldName) {
        return false;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean required) {
        return this;
    }

    public RealmObjectSchema addRealmObjectField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        return this;
    }
}
