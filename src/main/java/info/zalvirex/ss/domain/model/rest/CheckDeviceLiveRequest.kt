/*
 * Request body that pairs a device id with its stream URL, sent as stream_url.
 */
package info.zalvirex.ss.domain.model.rest

import com.google.gson.annotations.SerializedName

class CheckDeviceLiveRequest(
        var id: String? = null,
        @SerializedName("stream_url") var streamUrl: String? = null
)
