/*
 * Request body holding a user name, which may be null.
 */
package info.zalvirex.ss.domain.model.rest

class UserNameRequest(val name: String?)
