/*
 * Contract for phone-based authentication, on top of push-token registration. Results come through
 * the given Subscriber; in AuthInteractor the calls share the last phone entered.
 */
package info.zalvirex.ss.domain.interactors.auth;

import info.zalvirex.ss.domain.interactors.IRegisterPushTokenInteractor;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.AuthResponse;
import info.zalvirex.ss.domain.model.rest.CallCenterResponse;

import rx.Subscriber;

public interface IAuthInteractor extends IRegisterPushTokenInteractor {

    void signIn(Subscriber<AuthResponse> subscriber, String phone);

    void oldSignIn(Subscriber<Void> subscriber, String phone);

    void signUp(Subscriber<Void> subscriber, String phone, String smsCode);

    void signUpWithZalviRex(Subscriber<AuthResponse> subscriber,
                            String phone,
                            String login,
                            String password);

    void signUpOTT(Subscriber<AuthResponse> subscriber, String phone);

    void anonymousAuth(Subscriber<Void> subscriber);

    /**
     * isLogin and isOldKeys choose which earlier request is sent again.
     */
    void retrySmscode(Subscriber<AuthResponse> subscriber,
                      boolean isLogin,
                      boolean isOldKeys);

    void requestCall(Subscriber<CallCenterResponse> subscriber,
                     String phone);

    /**
     * Uses the phone from an earlier call instead of taking one.
     */
    void requestCall(Subscriber<CallCenterResponse> subscriber);

    /**
     * AuthInteractor uses the second argument as the SMS code and takes the phone from its stored
     * state.
     */
    void sendSmsCode(Subscriber<Boolean> subscriber,
                     String phone,
                     boolean isLogin);

    String getCurrentPhone();

    User getCurrentUser();
}
