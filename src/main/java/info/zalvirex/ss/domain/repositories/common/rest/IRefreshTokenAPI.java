/*
 * Contract for exchanging a refresh-token request for a new Token. RefreshTokenAPI implements it
 * with a blocking HTTP call.
 */
package info.zalvirex.ss.domain.repositories.common.rest;

import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.domain.model.rest.TokenRefreshRequestRest;

import java.io.IOException;

public interface IRefreshTokenAPI {
    Token getNewToken(TokenRefreshRequestRest TokenRequest) throws RefreshTokenException, IOException;
}
