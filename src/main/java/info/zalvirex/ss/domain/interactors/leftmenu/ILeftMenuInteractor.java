/*
 * Contract for the left menu: a synchronous user lookup and presence check, and a logout reported
 * through an RxJava subscriber.
 */
package info.zalvirex.ss.domain.interactors.leftmenu;

import info.zalvirex.ss.domain.interactors.IInteractor;
import info.zalvirex.ss.domain.model.data.User;

import rx.Subscriber;

public interface ILeftMenuInteractor extends IInteractor {
    User getUser();

    boolean hasUser();

    void logout(Subscriber<Void> subscriber);
}
