/*
 * Builds Token objects from the REST login shape, the refresh response and the Realm storage form,
 * and turns a Token into its Realm form. Each method makes a new target and copies the same four
 * fields: token type, expiry, access token and refresh token. A null source returns null. A
 * refresh response and a login token therefore end up as identical Token values, so later code
 * need not know which request produced one.
 */
package info.zalvirex.ss.domain.repositories.user;

import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.domain.model.realm.TokenRealm;
import info.zalvirex.ss.domain.model.rest.TokenRest;
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.RefreshTokenResponse;

public class ITokenMapperImpl implements ITokenMapper {

    @Override
    public Token restToken2Data( TokenRest tokenRest ) {
        // Null passes through, so an absent REST body gives a null Token instead of an empty one.
        if ( tokenRest == null ) {
            return null;
        }

        Token token = new Token();

        token.setTokenType( tokenRest.getTokenType() );
        token.setExpiresIn( tokenRest.getExpiresIn() );
        token.setAccessToken( tokenRest.getAccessToken() );
        token.setRefreshToken( tokenRest.getRefreshToken() );

        return token;
    }

    @Override
    public Token restRefreshResponse2Data( RefreshTokenResponse refreshTokenResponse ) {
        if ( refreshTokenResponse == null ) {
            return null;
        }

        Token token = new Token();

        token.setTokenType( refreshTokenResponse.getTokenType() );
        token.setExpiresIn( refreshTokenResponse.getExpiresIn() );
        token.setAccessToken( refreshTokenResponse.getAccessToken() );
        token.setRefreshToken( refreshTokenResponse.getRefreshToken() );

        return token;
    }


    @Override
    public TokenRealm dataToken2Realm( Token token ) {
        if ( token == null ) {
            return null;
        }

        // The new TokenRealm is unmanaged; it is stored only when a caller writes it into a Realm.
        TokenRealm tokenRealm = new TokenRealm();

        tokenRealm.setTokenType( token.getTokenType() );
        tokenRealm.setExpiresIn( token.getExpiresIn() );
        tokenRealm.setAccessToken( token.getAccessToken() );
        tokenRealm.setRefreshToken( token.getRefreshToken() );

        return tokenRealm;
    }

    @Override
    public Token realmToken2Data( TokenRealm tokenRealm ) {
        if ( tokenRealm == null ) {
            return null;
        }

        Token token = new Token();

        token.setTokenType( tokenRealm.getTokenType() );
        token.setExpiresIn( tokenRealm.getExpiresIn() );
        token.setAccessToken( tokenRealm.getAccessToken() );
        token.setRefreshToken( tokenRealm.getRefreshToken() );

        return token;
    }
}
