/*
 * Request body with one phone number, null by default.
 */
package info.zalvirex.ss.domain.model.rest

class UserAddRequestRest(var phone: String? = null)
