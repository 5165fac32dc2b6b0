/*
 * Gson-parsed auth reply carrying whether the account exists and secs_to_repeat, read into
 * smsLifeTime with a default of 120.
 */
package info.zalvirex.ss.domain.model.rest

import com.google.gson.annotations.SerializedName

class AuthResponse(var exists: Boolean = false, @SerializedName("secs_to_repeat") var smsLifeTime: Long = 120)
