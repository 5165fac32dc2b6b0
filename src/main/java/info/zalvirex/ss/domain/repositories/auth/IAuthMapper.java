package info.zalvirex.ss.domain.repositories.auth;

/**
 * Mapper of the auth screens; it has no conversions yet.
 */
public interface IAuthMapper {
}
