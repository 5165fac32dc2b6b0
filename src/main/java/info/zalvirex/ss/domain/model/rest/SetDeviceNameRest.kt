/*
 * Request body carrying a device name, which may be null.
 */
package info.zalvirex.ss.domain.model.rest

class SetDeviceNameRest(val name: String?)
