/*
 * Request body for notification settings in which every field is nullable and has a default. The
 * type field takes one of the NOTIFY_TYPE codes below, and start and end default to 09:00 and
 * 18:00.
 */
package info.zalvirex.ss.domain.model.rest

data class UserSettingsRequest(
    val enable: Boolean? = false,
    val type: Int? = NOTIFY_TYPE_ALWAYS,
    val start: String? = "09:00",
    val end: String? = "18:00",
) {
    /**
     * Integer codes for type, which defaults to 1, the same value UserSettingsRealm stores by
     * default.
     */
    companion object {
        const val NOTIFY_TYPE_ALWAYS: Int = 1
        const val NOTIFY_TYPE_TIME: Int = 2
        const val NOTIFY_TYPE_NOBODY_AT_HOME: Int = 3
    }
}
