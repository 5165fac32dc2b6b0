package info.zalvirex.ss.domain.repositories.auth;

/**
 * The auth module's mapper; the auth flow converts its tokens through ITokenMapper.
 */
public interface IAuthMapper {
}
