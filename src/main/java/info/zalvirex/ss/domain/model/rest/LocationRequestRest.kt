/*
 * Location request body with float lat and lng; isHome is serialized under the JSON key home and
 * defaults to false.
 */
package info.zalvirex.ss.domain.model.rest

import com.google.gson.annotations.SerializedName

data class LocationRequestRest(
    var lat: Float,
    var lng: Float,
    @SerializedName("home")
    var isHome: Boolean = false
)
