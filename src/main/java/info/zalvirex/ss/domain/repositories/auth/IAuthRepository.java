package info.zalvirex.ss.domain.repositories.auth;

import info.zalvirex.ss.domain.model.rest.AuthResponse;
import info.zalvirex.ss.domain.model.rest.CallCenterResponse;

import rx.Observable;

/**
 * Sign-in, sign-up and logout. Phones are "7" and ten digits.
 */
public interface IAuthRepository {

    /**
     * Sends an SMS code; the response tells whether the phone belongs to a user.
     */
    Observable<AuthResponse> signIn(String phone);

    Observable<Void> oldSignIn(String phone);

    Observable<Void> signUp(String phone, String smsCode);

    Observable<AuthResponse> signUpWithZalviRex(String phone, String login, String password);

    Observable<AuthResponse> signUpOTT(String phone);

    /**
     * Stores a token (and the demo user) for the demo mode.
     */
    Observable<Void> anonymousAuth();

    Observable<CallCenterResponse> requestCall(String phone);

    /**
     * Exchanges the SMS code for a token and stores it with the user as the current one.
     */
    Observable<Boolean> sendSmsCode(String code, String phone, boolean isLogin);

    Observable<Void> logout();
}
