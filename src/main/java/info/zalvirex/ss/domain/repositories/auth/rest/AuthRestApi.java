/*
 * Adapts IAuthRestApi to the Retrofit service IAuthRestApiService, which the rest client creates
 * in the constructor. Every method forwards straight to the service; only getToken adds values of
 * its own, the client id and secret from RestConst.
 */
package info.zalvirex.ss.domain.repositories.auth.rest;

import info.zalvirex.ss.domain.model.rest.AuthResponse;
import info.zalvirex.ss.domain.model.rest.SignUpZalviRexRequest;
import info.zalvirex.ss.domain.model.rest.TokenRequestAnonim;
import info.zalvirex.ss.domain.model.rest.TokenRest;
import info.zalvirex.ss.domain.repositories.common.rest.ABaseRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.RestConst;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import rx.Observable;

public class AuthRestApi extends ABaseRestApi implements IAuthRestApi {

    private IAuthRestApiService service;

    public AuthRestApi(IRestClient restClient) {
        super(restClient);
        // Built once per instance and reused by every call below.
        service = restClient.createService(IAuthRestApiService.class);
    }

    @Override
    public Observable<AuthResponse> signIn(String phone) {
        return service.signIn(phone);
    }

    @Override
    public Observable<Void> oldSignIn(String phone) {
        return service.oldSignIn(phone);
    }

    @Override
    public Observable<Void> signUp(String phone, String smsCode) {
        return service.signUp(phone, smsCode);
    }

    @Override
    public Observable<AuthResponse> signUpWithZalviRex(SignUpZalviRexRequest request) {
        return service.signUpWithZalviRex(request);
    }

    @Override
    public Observable<AuthResponse> signUpOTT(String phone) {
        return service.signUpOTT(phone);
    }

    @Override
    public Observable<TokenRest> anonymousAuth(TokenRequestAnonim request) {
        // The request object is passed through unchanged as the JSON body.
        return service.anonymousAuth(request);
    }

    @Override
    public Observable<TokenRest> getToken(String code, String phone, boolean isLogin) {
        // Signs the request with the app's client credentials, sent as the client_id and
        // client_secret multipart parts next to the code, the phone and the is_login flag.
        return service.getToken(RestConst.CLIENT_ID, RestConst.CLIENT_SECRET, code, phone, isLogin);
    }

    @Override
    public Observable<Void> logout() {
        return service.logout();
    }
}
