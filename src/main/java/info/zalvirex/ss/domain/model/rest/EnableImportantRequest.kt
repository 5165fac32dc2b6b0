/*
 * Request body holding a single non-null enable flag, serialized under the JSON key enable.
 */
package info.zalvirex.ss.domain.model.rest

data class EnableImportantRequest(val enable: Boolean)
