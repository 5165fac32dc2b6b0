package info.zalvirex.ss.domain.repositories.common.rest.responsemodels

import com.google.gson.annotations.SerializedName

/**
 * Error body of a 4xx response: {"error_code": 18, "message": {"error_text": "...", "fields": [...]}}.
 */
class ErrorResponse(
        @SerializedName("error_code") val errorCode: Int = 0,
        val message: Message? = null
) {
    class Message(
            @SerializedName("error_text") val errorText: String? = null,
            val fields: List<String>? = null
    )
}
