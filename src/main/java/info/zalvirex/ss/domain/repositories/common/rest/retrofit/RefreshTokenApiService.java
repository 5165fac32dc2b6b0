/*
 * Retrofit declaration of the refresh endpoint: a POST to oauth/token/refresh, resolved relative
 * to the base URL, with the request serialized as the JSON body.
 */
package info.zalvirex.ss.domain.repositories.common.rest.retrofit;

import info.zalvirex.ss.domain.model.rest.TokenRefreshRequestRest;
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.RefreshTokenResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RefreshTokenApiService {

    @POST("oauth/token/refresh")
    Call<RefreshTokenResponse> refreshToken(@Body TokenRefreshRequestRest currentRefreshToken);
}
