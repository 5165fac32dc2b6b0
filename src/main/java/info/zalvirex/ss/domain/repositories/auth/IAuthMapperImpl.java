/*
 * Implements IAuthMapper, which declares no methods, with an empty body.
 */
package info.zalvirex.ss.domain.repositories.auth;

public class IAuthMapperImpl implements IAuthMapper {
}
