package info.zalvirex.ss.domain.model.data

/**
 * The OAuth token of the signed-in (or anonymous) session.
 */
class Token(
        var tokenType: String? = null,
        var expiresIn: Int = 0,
        var accessToken: String? = null,
        var refreshToken: String? = null
)
