/*
 * Sends the push token through the user repository and joins it to the caller's Subscriber with
 * RxExtensionsKt.standartIO. The base class holds the Subscription, so unsubscribe cancels it.
 * AuthInteractor extends this class and inherits registerPushToken.
 */
package info.zalvirex.ss.domain.interactors;

import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import rx.Subscriber;

public class RegisterPushTokenInteractor extends ABaseInteractor
        implements IRegisterPushTokenInteractor {

    IUserRepository userRepository;

    public RegisterPushTokenInteractor(IUserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    public void registerPushToken(Subscriber<Void> subscriber) {
        subscribeIO(RxExtensionsKt.standartIO(userRepository.sendPushToken(), subscriber));
    }
}
