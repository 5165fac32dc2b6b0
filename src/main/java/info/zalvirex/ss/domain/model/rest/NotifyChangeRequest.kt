/*
 * Request body with one nullable enable flag that defaults to false rather than null.
 */
package info.zalvirex.ss.domain.model.rest

data class NotifyChangeRequest(val enable: Boolean? = false)
