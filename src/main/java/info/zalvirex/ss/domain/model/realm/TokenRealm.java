/*
 * Realm-persisted token record keyed by tokenType, so at most one stored token exists for each
 * type string. It holds the expiry value and the access and refresh strings. Accessors only read
 * or replace fields, and expiresIn is an int that defaults to 0 and is not checked.
 */
package info.zalvirex.ss.domain.model.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class TokenRealm extends RealmObject {

    @PrimaryKey
    private String tokenType;
    private int expiresIn;
    private String accessToken;
    private String refreshToken;

    public TokenRealm() {
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }
}
