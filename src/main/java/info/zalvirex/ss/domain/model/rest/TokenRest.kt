package info.zalvirex.ss.domain.model.rest

import com.google.gson.annotations.SerializedName
import info.zalvirex.ss.domain.model.data.User

/**
 * Token issued by the auth API, with the user it belongs to.
 */
class TokenRest(
        @SerializedName("token_type") var tokenType: String? = null,
        @SerializedName("expires_in") var expiresIn: Int = 0,
        @SerializedName("access_token") var accessToken: String? = null,
        @SerializedName("refresh_token") var refreshToken: String? = null,
        var user: User? = null
)
