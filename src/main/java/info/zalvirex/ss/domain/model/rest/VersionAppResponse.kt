/*
 * Response payload carrying an app version string and an optional message.
 */
package info.zalvirex.ss.domain.model.rest

data class VersionAppResponse(
        val version: String = "1.27.4",
        val message: String? = ""
)
