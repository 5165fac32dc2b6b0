/*
 * Anonymous token request body whose client_id and client_secret both have defaults, so
 * TokenRequestAnonim() can be built without arguments.
 */
package info.zalvirex.ss.domain.model.rest

import com.google.gson.annotations.SerializedName

data class TokenRequestAnonim(
    @SerializedName("client_id")
    val clientId: Int = 2,
    @SerializedName("client_secret")
    val clientSecret: String = "YOUR_CLIENT_SECRET"
)
