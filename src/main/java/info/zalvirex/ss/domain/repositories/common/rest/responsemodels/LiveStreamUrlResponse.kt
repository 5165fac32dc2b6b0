/*
 * Response holding a live stream url, null when absent.
 */
package info.zalvirex.ss.domain.repositories.common.rest.responsemodels

class LiveStreamUrlResponse(val url: String? = null)
