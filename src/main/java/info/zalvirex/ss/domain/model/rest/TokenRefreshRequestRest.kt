package info.zalvirex.ss.domain.model.rest

import com.google.gson.annotations.SerializedName

/**
 * Body of POST oauth/token/refresh.
 */
class TokenRefreshRequestRest(
        @SerializedName("client_id") var clientId: Int = 0,
        @SerializedName("client_secret") var clientSecret: String? = null,
        @SerializedName("refresh_token") var refreshToken: String? = null
)
