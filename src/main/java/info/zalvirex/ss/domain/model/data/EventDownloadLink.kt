/*
 * Carries a record download link and its size, read from the record_download and record_size JSON
 * keys.
 */
package info.zalvirex.ss.domain.model.data

import com.google.gson.annotations.SerializedName

@KeepAnnotation
data class EventDownloadLink(
        @field:KeepAnnotation
        @SerializedName("record_download")
        val recordDownload: String? = null,
        @field:KeepAnnotation
        @SerializedName("record_size")
        val size: Int = 0
)
