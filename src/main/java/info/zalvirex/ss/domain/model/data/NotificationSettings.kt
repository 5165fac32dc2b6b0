package info.zalvirex.ss.domain.model.data

import com.google.gson.annotations.SerializedName

/**
 * The notification settings model.
 */
data class NotificationSettings(
        @SerializedName("user_id") var userId: Int? = 1,
        var notify: Boolean? = true, // Enable/disable all notification options.
        @SerializedName("notify_detection") var notifyDetectionEnabled: Boolean? = false, // Enable/disable the notification about detection of moving.
        @SerializedName("notify_home") var notifyHomeEnabled: Boolean? = false, // Enable/disable the notification about home status.
        @SerializedName("notify_reachable") var notifyCameraEnabled: Boolean? = false, // Enable/disable the notification about status of camera available.
        @SerializedName("only_important") var onlyImportant: Boolean? = false, // Enable/disable the notification about important events only.
        @SerializedName("notify_type_id") var type: Int? = 1,
        @SerializedName("notify_start") var start: String? = "09:00", // Start time.
        @SerializedName("notify_end") var end: String? = "18:00" // End time.
) {

    /**
     * A null flag reads as off here, even though notify defaults to true; the other flag getters
     * below follow the same rule.
     */
    val isEnableNotify: Boolean
        get() = notify ?: false

    val isEnableNotifyDetection: Boolean
        get() = notifyDetectionEnabled ?: false

    val isEnableNotifyHomeStatus: Boolean
        get() = notifyHomeEnabled ?: false

    val isEnableNotifyCameraStatus: Boolean
        get() = notifyCameraEnabled ?: false

    val isOnlyImportant: Boolean
        get() = onlyImportant ?: false

    /**
     * A null type falls back to 1, matching the constructor default and the value of
     * NOTIFY_TYPE_ALWAYS.
     */
    fun getType_2(): Int {
        return type ?: 1
    }

    /**
     * The NOTIFY_TYPE and NOTIFY_ABOUT groups both reuse the values 1 to 3, so a number means
     * nothing without knowing its group.
     */
    companion object {
        // Notification is off on all times.
        // Notification is disabled.
        const val NOTIFY_TYPE_DISABLED = 0

        // Notification is on always.
        const val NOTIFY_TYPE_ALWAYS = 1

        // Notification is on only for a period of time.
        const val NOTIFY_TYPE_TIME = 2

        // Notification is on in time when an owner is not at home.
        const val NOTIFY_TYPE_NOBODY_AT_HOME = 3

        // Notification about motion detection.
        const val NOTIFY_ABOUT_DETECTION = 1

        // Notification about home status.
        const val NOTIFY_ABOUT_HOME_STATUS = 2

        // Notification about status of the Camera.
        const val NOTIFY_ABOUT_CAMERA_STATUS = 3
    }
}
