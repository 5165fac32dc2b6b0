/*
 * Runs the phone sign-in, sign-up, SMS-code and call-request flows through the auth repository.
 * Each request is joined to the caller's Subscriber with RxExtensionsKt.standartIO and held for
 * unsubscribe. Methods that take a phone store it in lastPhone with "7" prepended. retrySmscode,
 * requestCall without a phone and sendSmsCode reuse that stored value, so a phone-taking method
 * must run first. signUpWithZalviRex also stores the login and password for retrySmscode.
 * Push-token registration comes from the superclass.
 */
package info.zalvirex.ss.domain.interactors.auth;

import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.interactors.RegisterPushTokenInteractor;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.AuthResponse;
import info.zalvirex.ss.domain.model.rest.CallCenterResponse;
import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import rx.Subscriber;

public class AuthInteractor extends RegisterPushTokenInteractor implements IAuthInteractor {

    /**
     * Only the two-argument constructor sets these two fields. userRepository here is the same
     * object that the superclass receives.
     */
    IAuthRepository authRepository;
    IUserRepository userRepository;

    /**
     * Phone from the last phone-taking call with "7" prepended, e.g. "123" becomes "7123". It
     * stays null until such a call runs.
     */
    private String lastPhone;
    private String login;
    private String password;

    public AuthInteractor(IUserRepository userRepository, IAuthRepository authRepository) {
        super(userRepository);
        this.userRepository = userRepository;
        this.authRepository = authRepository;
    }

    public AuthInteractor(IUserRepository repository) {
        super(repository);
    }

    @Override
    public void signIn(Subscriber<AuthResponse> subscriber, String phone) {
        lastPhone = "7" + phone;
        subscribeIO(RxExtensionsKt.standartIO(authRepository.signIn(lastPhone), subscriber));
    }

    @Override
    public void oldSignIn(Subscriber<Void> subscriber, String phone) {
        lastPhone = "7" + phone;
        subscribeIO(RxExtensionsKt.standartIO(authRepository.oldSignIn(lastPhone), subscriber));
    }

    @Override
    public void signUp(Subscriber<Void> subscriber, String phone, String smsCode) {
        lastPhone = "7" + phone;
        subscribeIO(RxExtensionsKt.standartIO(authRepository.signUp(lastPhone, smsCode), subscriber));
    }

    @Override
    public void signUpWithZalviRex(Subscriber<AuthResponse> subscriber, String phone,
                                   String login, String password) {
        lastPhone = "7" + phone;
        // Kept only so retrySmscode can repeat signUpWithZalviRex with the same credentials.
        this.login = login;
        this.password = password;
        subscribeIO(RxExtensionsKt.standartIO(authRepository.signUpWithZalviRex(lastPhone, login, password),
                subscriber));
    }

    @Override
    public void signUpOTT(Subscriber<AuthResponse> subscriber, String phone) {
        lastPhone = "7" + phone;
        subscribeIO(RxExtensionsKt.standartIO(authRepository.signUpOTT(lastPhone), subscriber));
    }

    @Override
    public void anonymousAuth(Subscriber<Void> subscriber) {
        // Neither reads nor sets lastPhone, so it needs no earlier call.
        subscribeIO(RxExtensionsKt.standartIO(authRepository.anonymousAuth(), subscriber));
    }

    @Override
    public void retrySmscode(Subscriber<AuthResponse> subscriber, boolean isLogin,
                             boolean isOldKeys) {
        // With no stored phone it returns without subscribing, so the subscriber gets no callbacks
        // at all.
        if (lastPhone == null) return;

        // Not a login repeats signIn, a login with old keys repeats signUpOTT, and any other login
        // repeats signUpWithZalviRex. That last call uses the stored login and password, which are
        // null if signUpWithZalviRex never ran.
        if (!isLogin) subscribeIO(RxExtensionsKt.standartIO(authRepository.signIn(lastPhone), subscriber));
        else if (isOldKeys)
            subscribeIO(RxExtensionsKt.standartIO(authRepository.signUpOTT(lastPhone), subscriber));
        else
            subscribeIO(RxExtensionsKt.standartIO(authRepository.signUpWithZalviRex(lastPhone, login, password),
                    subscriber));
    }

    @Override
    public void requestCall(Subscriber<CallCenterResponse> subscriber, String phone) {
        // Storing the phone before delegating makes the null check in the other overload pass.
        lastPhone = "7" + phone;
        requestCall(subscriber);
    }

    @Override
    public void requestCall(Subscriber<CallCenterResponse> subscriber) {
        // Without a stored phone nothing is subscribed and the subscriber is never called.
        if (lastPhone != null)
            subscribeIO(RxExtensionsKt.standartIO(authRepository.requestCall(lastPhone), subscriber));
    }

    @Override
    public void sendSmsCode(Subscriber<Boolean> subscriber, String code, boolean isLogin) {
        // Makes no null check: lastPhone goes to the repository as is, and is null if no
        // phone-taking call ran before.
        subscribeIO(RxExtensionsKt.standartIO(authRepository.sendSmsCode(code, lastPhone, isLogin), subscriber));
    }

    @Override
    public String getCurrentPhone() {
        // Gives the stored number with its "7" prefix, not the caller's original input.
        return lastPhone;
    }

    @Override
    public User getCurrentUser() {
        return userRepository.getCurrentUser();
    }

}
