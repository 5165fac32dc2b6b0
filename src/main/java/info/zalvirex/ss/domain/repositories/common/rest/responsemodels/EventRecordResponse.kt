/*
 * Response holding an event record's url, null when absent.
 */
package info.zalvirex.ss.domain.repositories.common.rest.responsemodels

class EventRecordResponse(var url: String? = null)
