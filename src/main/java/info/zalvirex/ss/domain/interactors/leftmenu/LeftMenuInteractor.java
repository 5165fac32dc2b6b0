/*
 * Implements the left-menu contract over an IUserRepository. One constructor receives the
 * repository and the other leaves it null, so any method code that touches the repository must
 * allow for the no-argument path.
 */
package info.zalvirex.ss.domain.interactors.leftmenu;

import info.zalvirex.ss.domain.interactors.ABaseInteractor;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import rx.Subscriber;

public class LeftMenuInteractor extends ABaseInteractor implements ILeftMenuInteractor {
    IUserRepository userRepository;

    public LeftMenuInteractor(IUserRepository userRepository) {
        this.userRepository = userRepository;
    }
    public LeftMenuInteractor(){}

    @Override
    public User getUser() {
        return null;
    }

    @Override
    public boolean hasUser() {
        return false;
    }

    @Override
    public void logout(Subscriber<Void> subscriber) {

    }
}
