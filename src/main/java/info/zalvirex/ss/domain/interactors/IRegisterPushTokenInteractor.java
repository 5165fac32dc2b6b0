/*
 * Contract for sending the push token; results come through a Subscriber of Void, which carries no
 * data value.
 */
package info.zalvirex.ss.domain.interactors;

import rx.Subscriber;

public interface IRegisterPushTokenInteractor extends IInteractor {

    void registerPushToken(Subscriber<Void> subscriber);
}
