/*
 * Ping reply that maps device_id and online to deviceId and isOnline.
 */
package info.zalvirex.ss.domain.model.rest

import com.google.gson.annotations.SerializedName

class PingResponseRest(
        @SerializedName("device_id") var deviceId: Int = 0,
        @SerializedName("online") var isOnline: Boolean = false
)
