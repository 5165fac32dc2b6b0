/*
 * Module that supplies the user list screen's router and user profile interactor. The router is
 * built from the package name string bound under the named_package_name qualifier. The interactor
 * is built from user, event and auth repositories that the enclosing component resolves.
 */
package info.zalvirex.ss.app.injections.user_list;

import dagger.Provides;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.interactors.user.UserProfileInteractor;
import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
import info.zalvirex.ss.domain.repositories.event.IEventRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.presentation.device.camera.user_list.IUserListRouter;
import info.zalvirex.ss.presentation.device.camera.user_list.UserListRouter;

import javax.inject.Named;

@dagger.Module
public class UserListModule {

    @PerActivity
    @Provides
    IUserListRouter setUserListRouter(@Named("named_package_name") String packageName) {
        return new UserListRouter(packageName);
    }

    /**
     * This is the same construction as UserProfileModule's binding. The shown components each
     * install only one of the two modules, so the two IUserProfileInteractor bindings never meet
     * in one graph.
     */
    @PerActivity
    @Provides
    IUserProfileInteractor setUserProfileInteractor(IUserRepository userRepository, IEventRepository eventRepository, IAuthRepository authRepository) {
        return new UserProfileInteractor(userRepository, eventRepository, authRepository);
    }

}
