package info.zalvirex.ss.domain.model.rest

/**
 * Push token of this device, platform "Android".
 */
class MobileTokenRequest(var platform: String? = null, var token: String? = null)
