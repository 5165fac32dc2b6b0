/*
 * Fluent wrapper over a Realm dynamic schema that keeps one current class and makes each schema
 * edit conditional, so steps can run on a schema already partly in the wanted shape. create
 * selects the current class, the field methods edit it and return this for chaining, and remove
 * can clear it. Every change is logged under the MIGRATION tag.
 */
package info.zalvirex.ss.domain.repositories.common.local.realm;

import android.util.Log;

import io.realm.FieldAttribute;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

/**
 * Needs for comfortable migration
 * */
public class MigrationTools {
    private RealmSchema schema;
    /**
     * Class the field methods act on. It is null when no class is selected or the class was
     * removed, and most methods then do nothing.
     */
    private RealmObjectSchema objSchema;

    MigrationTools(RealmSchema schema) {
        this.schema = schema;
        log("Migration start");
    }

    MigrationTools create(String className) {
        return create(className, true);
    }

    /**
     * With lock false, a missing class is not created, so objSchema becomes null and later
     * null-checked calls are skipped.
     */
    MigrationTools create(String className, boolean lock) {
        objSchema = schema.get(className);
        if (objSchema == null && lock) {
            objSchema = schema.create(className);
            log("create: " + className);
        }
        return this;
    }

    MigrationTools removePrimaryKey() {
        if (objSchema != null && objSchema.hasPrimaryKey()) {
            objSchema.removePrimaryKey();
            log("removePrimaryKey: " + objSchema.getClassName());
        }
        return this;
    }

    MigrationTools addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        if (objSchema != null && !objSchema.hasField(fieldName)) {
            objSchema.addField(fieldName, fieldType, attributes);
            log(objSchema.getClassName() + ".addField: " + fieldName + " [Type: " + fieldType + "]");
        }
        return this;
    }

    /**
     * Adds the field, then turns on nullable or required if asked and not already set. Unlike the
     * other methods, it assumes a class is selected.
     */
    MigrationTools addField(String fieldName, Class<?> fieldType, boolean nullable, boolean required, FieldAttribute... attributes) {
        if (!objSchema.hasField(fieldName)) {
            objSchema.addField(fieldName, fieldType, attributes);
            if (nullable && !objSchema.isNullable(fieldName)) {
                objSchema.setNullable(fieldName, true);
            }
            if (required && !objSchema.isRequired(fieldName)) {
                objSchema.setRequired(fieldName, true);
            }
            log(objSchema.getClassName() + ".addField: " + fieldName + " [Type: " + fieldType + "]");
        }

        return this;
    }

    MigrationTools addRealmField(String fieldName, String type) {
        if (objSchema != null && !objSchema.hasField(fieldName)) {
            // The target class is looked up by name at call time, so it must already exist in the
            // schema.
            objSchema.addRealmObjectField(fieldName, schema.get(type));
            log(objSchema.getClassName() + ".addRealmField: " + fieldName + " [Type: " + type + "]");
        }
        return this;
    }

    MigrationTools addRealmListField(String fieldName, String type) {
        if (objSchema != null && !objSchema.hasField(fieldName)) {
            objSchema.addRealmListField(fieldName, schema.get(type));
            log(objSchema.getClassName() + ".addRealmField: " + fieldName + " [Type: " + type + "]");
        }
        return this;
    }

    MigrationTools removeField(String fieldName) {
        if (objSchema != null && objSchema.hasField(fieldName)) {
            objSchema.removeField(fieldName);
            log(objSchema.getClassName() + ".removeField: " + fieldName);
        }
        return this;
    }

    /**
     * Removes a class by name if it is present. If it was the current class, objSchema is cleared
     * so later calls skip it instead of touching a removed class.
     */
    MigrationTools remove(String className) {
        // The name is read before removal, while objSchema still refers to a live class.
        String currentClassName = (objSchema == null) ? null : objSchema.getClassName();
        if (schema.contains(className)) {
            schema.remove(className);
            log("remove: " + className);
        }
        if (currentClassName != null && currentClassName.equals(className)) {
            objSchema = null;
        }

        return this;
    }

    MigrationTools remove() {
        if (objSchema != null) {
            remove(objSchema.getClassName());
        }
        return this;
    }

    private static void log(String s) {
        Log.d("MIGRATION", s);
    }
}
