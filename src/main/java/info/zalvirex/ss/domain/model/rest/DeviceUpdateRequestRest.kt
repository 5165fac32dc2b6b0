/*
 * Class with no properties, so Gson serializes it as an empty object.
 */
package info.zalvirex.ss.domain.model.rest

class DeviceUpdateRequestRest
