/*
 * Archive depth option that Gson fills from "days" and "price", with id matched by its field name.
 */
package info.zalvirex.ss.domain.model.data

import com.google.gson.annotations.SerializedName

data class DepthArchive(
        var id: Int = 0,

        @SerializedName("days")
        var countDays: Int? = null,

        @SerializedName("price")
        var paySum: Int? = null
)
