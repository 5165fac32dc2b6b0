/*
 * Contract for one analytics backend, which is selected by its type bit.
 */
package info.zalvirex.ss.domain.statistic

interface StatChannel {
    val type: Int
    fun sendEvent(eventName: String)
    fun sendEvent(eventName: String, attributes: Map<String, Any?>)
}
