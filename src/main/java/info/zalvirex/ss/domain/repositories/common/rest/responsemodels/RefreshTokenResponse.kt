/*
 * Gson model of a refreshed token, with the same snake_case names as TokenRest but read-only
 * fields.
 */
package info.zalvirex.ss.domain.repositories.common.rest.responsemodels

import com.google.gson.annotations.SerializedName

class RefreshTokenResponse(
        @SerializedName("token_type") val tokenType: String? = null,
        @SerializedName("expires_in") val expiresIn: Int = 0,
        @SerializedName("access_token") val accessToken: String? = null,
        @SerializedName("refresh_token") val refreshToken: String? = null
)
