/*
 * Request body with one flag, enabled, which defaults to false.
 */
package info.zalvirex.ss.domain.model.rest

class DeviceEnabledRequest(var enabled: Boolean = false)
