/*
 * Request body holding an avatar url, which may be null.
 */
package info.zalvirex.ss.domain.model.rest

class UserAvatarRequest(val url: String?)
