/*
 * Converts tokens from the two REST response shapes into the plain Token, and between the Token
 * and its Realm storage form in both directions.
 */
package info.zalvirex.ss.domain.repositories.user;

import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.domain.model.realm.TokenRealm;
import info.zalvirex.ss.domain.model.rest.TokenRest;
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.RefreshTokenResponse;

public interface ITokenMapper {
    Token restToken2Data(TokenRest source);
    Token restRefreshResponse2Data(RefreshTokenResponse source);
    TokenRealm dataToken2Realm(Token source);
    Token realmToken2Data(TokenRealm source);
}
