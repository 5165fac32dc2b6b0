/*
 * Realm migration that upgrades a stored schema one version at a time. Realm calls migrate with
 * the version found on disk. Each if block handles exactly one version: it edits the dynamic
 * schema through a MigrationTools helper, then raises oldVersion so the next block matches. A
 * database at any older version therefore runs every later step in order within one call. The
 * helper only adds fields that are missing and only removes fields that are present, so a step
 * leaves fields already in the wanted state alone.
 */
package info.zalvirex.ss.domain.repositories.common.local.realm;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;

import java.util.Date;

public class Migration implements RealmMigration {
    /**
     * Schema version this migration brings a database up to; the last block starts from 28, one
     * below it.
     */
    public static final int VERSION_DB_SCHEMA = 29;

    /**
     * The chain runs from the stored oldVersion through the last block. For example, a database at
     * 25 runs blocks 25 to 28: DeviceRealm gains detectionArchiveDepthId and archiveSettingId,
     * UserRealm gains contractId, and detectionArchiveDepthId is then removed again.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
        // One helper per call; it remembers the class last selected by create, and each following
        // addField or removeField acts on that class.
        MigrationTools mig = new MigrationTools(realm.getSchema());

        // create gets the class if it is present and creates it otherwise, so this block works
        // whether or not EventRealm already existed.
        if (oldVersion == 0) {
            mig.create("EventRealm").addField("recordSize", int.class);
            oldVersion++;
        }
        if (oldVersion == 1) {
            // userId is the primary key, so there is at most one settings row per user id.
            mig.create("UserSettingsRealm")
                    .addField("userId", int.class, FieldAttribute.PRIMARY_KEY)
                    .addField("nobodyAtHome", boolean.class)
                    .addField("nightMode", boolean.class)
                    .addField("nightModeStart", String.class)
                    .addField("nightModeEnd", String.class)
                    .addField("detectMovement", boolean.class)
                    .addField("detectSound", boolean.class)
                    .addField("detectInOut", boolean.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 2) {
            // create adds UserRealm if it is missing; the users list added in block 20 depends on
            // that class existing.
            mig.create("UserRealm").addField("balance", float.class);
            oldVersion++;
        }
        if (oldVersion == 3) {
            mig.create("EventRealm").addField("favourites", boolean.class);
            oldVersion++;
        }
        if (oldVersion == 4) {
            mig.create("DeviceRealm").addField("reachable", boolean.class);
            oldVersion++;
        }
        if (oldVersion == 5) {
            mig.create("EventRealm").addField("previewGif", String.class);
            oldVersion++;
        }
        if (oldVersion == 6) {
            mig.create("DeviceRealm").addField("isPaid", boolean.class);
            oldVersion++;
        }
        if (oldVersion == 7) {
            mig.create("UserSettingsRealm").addField("isOnlyImportantEvents", boolean.class);
            oldVersion++;
        }
        if (oldVersion == 8) {
            mig.create("EventRealm").addField("createTime", long.class);
            oldVersion++;
        }
        if (oldVersion == 9) {
            mig.create("UserSettingsRealm").addField("notify", boolean.class);
            oldVersion++;
        }
        if (oldVersion == 10) {
            // Each create switches the current class, so the fields after it go to that class.
            // GeofenceRequestRealm is built first because addRealmField looks it up by name for
            // GeofenceRealm.request.
            mig.create("GeofenceRequestRealm")
                    .addField("lat", double.class)
                    .addField("lng", double.class)
                    .addField("radius", int.class)

                    .create("GeofenceRealm")
                    .addRealmField("request", "GeofenceRequestRealm")
                    .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("createdAt", String.class)
                    .addField("isLive", boolean.class)
                    .addField("tag", String.class)
                    .addField("externalId", int.class)
                    .addField("description", String.class)
                    .addField("type", String.class)

                    .create("EventRealm")
                    .addField("deviceId", int.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 11) {
            mig.create("SettingsRealm")
                    .addField("timeWhenNotificationDisabled", long.class)
                    .addField("durationDisableNotifications", long.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 12) {
            // serialNumber is the primary key of CameraInfoRealm. Addresses, ports, URLs and
            // credentials are String fields, and the configuration-state values are int fields.
            mig.create("CameraInfoRealm")
                    .addField("serialNumber", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("idDevice", String.class)
                    .addField("ipAddress", String.class)
                    .addField("login", String.class)
                    .addField("password", String.class)
                    .addField("ftpLogin", String.class)
                    .addField("ftpPassword", String.class)
                    .addField("port", String.class)
                    .addField("rstpPort", String.class)
                    .addField("rtmpUrl", String.class)
                    .addField("streamUrl", String.class)
                    .addField("ssid", String.class)
                    .addField("wifiPassword", String.class)
                    .addField("logs", String.class)
                    .addField("currentStep", int.class)
                    .addField("stateConfiguredSerial", int.class)
                    .addField("stateConfiguredPassword", int.class)
                    .addField("stateConfiguredFtp", int.class)
                    .addField("stateConfiguredParamCam", int.class)
                    .addField("stateConfiguredOnline", int.class)

                    .create("DeviceRealm")
                    .addField("isTooled", String.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 13) {
            mig.create("CameraInfoRealm")
                    .addField("stateConfiguredStorage", int.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 14) {
            mig.create("SettingsRealm")
                    .addField("timeLastUpdatedLocation", long.class)
                    .addField("lastLocationLongitude", double.class)
                    .addField("lastLocationLatitude", double.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 15) {
            mig.create("DeviceRealm")
                    .addField("userId", int.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 16) {
            mig.create("UserRealm")
                    .addField("profileImagePreview", String.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 17) {
            mig.create("UserRealm")
                    .addField("idAbon", int.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 18) {
            // Replaces the boolean and time fields added in block 1 with type, start and end.
            mig.create("UserSettingsRealm")
                    .removeField("nobodyAtHome")
                    .removeField("nightMode")
                    .removeField("nightModeStart")
                    .removeField("nightModeEnd")
                    .removeField("detectMovement")
                    .removeField("detectSound")
                    .removeField("detectInOut")
                    .addField("type", int.class)
                    .addField("start", String.class)
                    .addField("end", String.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 19) {
            mig.create("UserRealm")
                    .addField("lastHomeUpdate", Date.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 20) {
            // users becomes a list of links to UserRealm, which exists by this point. removeField
            // skips names that are not present, so this works even if the schema lacks some of
            // these six fields.
            mig.create("DeviceRealm")
                    .addRealmListField("users", "UserRealm")
                    .addField("detectionTypeId", int.class)
                    .addField("detectionStart", String.class)
                    .addField("detectionEnd", String.class)
                    .removeField("reachable")
                    .removeField("securityStatus")
                    .removeField("isTooled")
                    .removeField("email")
                    .removeField("mac")
                    .removeField("dlinkId")
            ;
            oldVersion++;
        }
        if (oldVersion == 21) {
            mig.create("DeviceRealm")
                    .addField("detectionEnabled", boolean.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 22) {
            mig.create("UserSettingsRealm")
                    .addField("notifyDetectionEnabled", boolean.class)
                    .addField("notifyHomeEnabled", boolean.class)
                    .addField("notifyCameraEnabled", boolean.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 23) {
            mig.create("EventRealm")
                    .addField("previewSmall", String.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 24) {
            mig.create("DeviceRealm")
                    .addField("serial", String.class)
            ;
            oldVersion++;
        }
        if (oldVersion == 25) {
            // Uses the nullable overload: true, false makes the int column nullable and leaves it
            // not required, so it can hold null.
            mig.create("DeviceRealm")
                    .addField("detectionArchiveDepthId", int.class, true, false)
            ;
            oldVersion++;
        }
        if (oldVersion == 26) {
            // Same nullable int pattern as block 25, here on UserRealm.
            mig.create("UserRealm")
                    .addField("contractId", int.class, true, false)
            ;
            oldVersion++;
        }
        if (oldVersion == 27) {
            mig.create("DeviceRealm")
                    .addField("archiveSettingId", int.class, true, false)
            ;
            oldVersion++;
        }
        if (oldVersion == 28) {
            // Drops the column added in block 25, while archiveSettingId from block 27 stays.
            mig.create("DeviceRealm")
                    .removeField("detectionArchiveDepthId")
            ;
        }
    }
}
