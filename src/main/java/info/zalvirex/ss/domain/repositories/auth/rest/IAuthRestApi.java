/*
 * REST-level contract for the auth calls, implemented by AuthRestApi and used by AuthRepository.
 * Unlike IAuthRepository, signUpWithZalviRex here takes a ready request, and getToken and
 * anonymousAuth return the raw TokenRest, which leaves token storage to the repository.
 */
package info.zalvirex.ss.domain.repositories.auth.rest;

import info.zalvirex.ss.domain.model.rest.AuthResponse;
import info.zalvirex.ss.domain.model.rest.SignUpZalviRexRequest;
import info.zalvirex.ss.domain.model.rest.TokenRequestAnonim;
import info.zalvirex.ss.domain.model.rest.TokenRest;
import info.zalvirex.ss.domain.repositories.common.rest.IRestApi;

import rx.Observable;

public interface IAuthRestApi extends IRestApi {

    Observable<AuthResponse> signIn(String phone);

    Observable<Void> oldSignIn(String phone);

    Observable<Void> signUp(String phone, String smsCode);

    Observable<AuthResponse> signUpWithZalviRex(SignUpZalviRexRequest request);

    Observable<AuthResponse> signUpOTT(String phone);

    Observable<TokenRest> anonymousAuth(TokenRequestAnonim request);

    Observable<TokenRest> getToken(String code, String phone, boolean isLogin);

    Observable<Void> logout();
}
