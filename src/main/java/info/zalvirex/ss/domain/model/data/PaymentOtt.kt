/*
 * Holds payment info, devices and depth archives, which Gson reads from the "settings" key; each
 * defaults to null.
 */
package info.zalvirex.ss.domain.model.data

import com.google.gson.annotations.SerializedName

data class PaymentOtt(
        var info: PaymentOttInfo? = null,

        @SerializedName("settings")
        var depthArchives: List<DepthArchive>? = null,

        var devices: List<Device>? = null
)
