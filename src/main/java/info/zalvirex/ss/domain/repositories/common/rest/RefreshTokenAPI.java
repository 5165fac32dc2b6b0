/*
 * Refreshes the token with a synchronous Retrofit call on a Retrofit instance of its own, built
 * from the given OkHttpClient, base URL and Gson. The injected mapper turns a successful response
 * body into a domain Token. Server errors at 500 and above surface as IOException, and other
 * failures surface as RefreshTokenException carrying the parsed error body. The same Gson instance
 * is the Retrofit converter and also parses error bodies by hand.
 */
package info.zalvirex.ss.domain.repositories.common.rest;

import android.util.Log;

import com.google.gson.Gson;

import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.domain.model.rest.TokenRefreshRequestRest;
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.ErrorResponse;
import info.zalvirex.ss.domain.repositories.common.rest.responsemodels.RefreshTokenResponse;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.RefreshTokenApiService;
import info.zalvirex.ss.domain.repositories.user.ITokenMapper;

import java.io.IOException;

import okhttp3.OkHttpClient;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RefreshTokenAPI implements IRefreshTokenAPI {

    private Retrofit retrofit;
    /**
     * Created lazily on the first getNewToken call from the Retrofit built in the constructor,
     * then reused for later calls.
     */
    private RefreshTokenApiService apiService;

    private ITokenMapper mapper;
    private Gson gson;

    public RefreshTokenAPI(OkHttpClient okHttpClient, String baseUrl, Gson gson, ITokenMapper tmapper) {
    this.mapper = tmapper;
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        this.gson = gson;

    }

    @Override
    public Token getNewToken(TokenRefreshRequestRest restRequestModel) throws RefreshTokenException, IOException {
        if(apiService == null) {
            apiService = retrofit.create(RefreshTokenApiService.class);
        }
        // execute() blocks the calling thread until the response arrives, and transport failures
        // escape from here as IOException.
        Response<RefreshTokenResponse> response = apiService.refreshToken(restRequestModel).execute();

        if(response.isSuccessful()) {
            RefreshTokenResponse restResponseModel = response.body();
            return mapper.restRefreshResponse2Data(restResponseModel);

        } else {
            // Any code of 500 or above, for example 503, becomes IOException, so callers treat it
            // like a network failure rather than a rejected refresh token.
            if(response.code() >= 500) throw new IOException("Internal server error");
            // A 4xx body that parses into ErrorResponse becomes RefreshTokenException. If the body
            // parses to nothing, RefreshTokenException is thrown without an ErrorResponse.
            ErrorResponse error = gson.fromJson(response.errorBody().string(), ErrorResponse.class);
            if(error != null) {
                Log.e(getClass().getSimpleName(), "update token error = " + error.getMessage().getErrorText());
            }
            throw new RefreshTokenException(error);
        }
    }
}
