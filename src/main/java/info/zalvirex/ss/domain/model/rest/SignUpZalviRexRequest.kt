/*
 * Sign-up request body that puts client credentials under the JSON keys client_id and
 * client_secret, with phone, login and password alongside; no field has a default.
 */
package info.zalvirex.ss.domain.model.rest

import com.google.gson.annotations.SerializedName

data class SignUpZalviRexRequest(
    @SerializedName("client_id") var clientId: Int,
    @SerializedName("client_secret") var clientSecret: String,
    var phone: String,
    var login: String, var password: String
)
