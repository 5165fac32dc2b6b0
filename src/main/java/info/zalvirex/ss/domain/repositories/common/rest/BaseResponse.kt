/*
 * Class with no properties; as a Gson target it reads nothing.
 */
package info.zalvirex.ss.domain.repositories.common.rest

class BaseResponse
