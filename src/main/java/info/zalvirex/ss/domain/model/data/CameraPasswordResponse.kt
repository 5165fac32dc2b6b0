/*
 * Gson target for a response carrying a camera password.
 */
package info.zalvirex.ss.domain.model.data

import com.google.gson.annotations.SerializedName

data class CameraPasswordResponse(
        @SerializedName("password") var password: String
)
