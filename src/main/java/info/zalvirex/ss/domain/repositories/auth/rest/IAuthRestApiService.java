package info.zalvirex.ss.domain.repositories.auth.rest;

import info.zalvirex.ss.domain.model.rest.AuthResponse;
import info.zalvirex.ss.domain.model.rest.SignUpZalviRexRequest;
import info.zalvirex.ss.domain.model.rest.TokenRequestAnonim;
import info.zalvirex.ss.domain.model.rest.TokenRest;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Paths relative to the v3 base. Plain values go as multipart parts, like the LK service's.
 */
public interface IAuthRestApiService {

    @Multipart
    @POST("auth/signin")
    Observable<AuthResponse> signIn(@Part("phone") String phone);

    @Multipart
    @POST("auth/sms")
    Observable<Void> oldSignIn(@Part("phone") String phone);

    @Multipart
    @POST("auth/signup")
    Observable<Void> signUp(@Part("phone") String phone, @Part("code") String smsCode);

    @POST("auth/signup/lk")
    Observable<AuthResponse> signUpWithZalviRex(@Body SignUpZalviRexRequest request);

    @Multipart
    @POST("auth/signup/ott")
    Observable<AuthResponse> signUpOTT(@Part("phone") String phone);

    @POST("oauth/token/anonymous")
    Observable<TokenRest> anonymousAuth(@Body TokenRequestAnonim request);

    /**
     * Sent with the app's client_id and client_secret, like the other token requests.
     */
    @Multipart
    @POST("oauth/token")
    Observable<TokenRest> getToken(@Part("client_id") int clientId,
                                   @Part("client_secret") String clientSecret,
                                   @Part("code") String code,
                                   @Part("phone") String phone,
                                   @Part("is_login") boolean isLogin);

    /**
     * HeaderInterceptor clears the session when a response to this path succeeds.
     */
    @POST("oauth/logout")
    Observable<Void> logout();
}
