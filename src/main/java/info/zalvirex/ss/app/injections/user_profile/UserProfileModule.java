/*
 * Module for the profile screens that binds a router and a profile interactor. The router is built
 * from the package name qualified as named_package_name. The interactor is built from user, event
 * and auth repositories. Both bindings are PerActivity, so one component instance reuses a single
 * router and a single interactor across all of its injection targets.
 */
package info.zalvirex.ss.app.injections.user_profile;

import dagger.Provides;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.interactors.user.UserProfileInteractor;
import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
import info.zalvirex.ss.domain.repositories.event.IEventRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.presentation.user.base.IUserProfileRouter;
import info.zalvirex.ss.presentation.user.base.UserProfileRouter;

import javax.inject.Named;

@dagger.Module
public class UserProfileModule {

    @PerActivity
    @Provides
    IUserProfileRouter setUserProfileRouter(@Named("named_package_name") String packageName) {
        return new UserProfileRouter(packageName);
    }

    @PerActivity
    @Provides
    IUserProfileInteractor setUserProfileInteractor(IUserRepository userRepository, IEventRepository eventRepository, IAuthRepository authRepository) {
        return new UserProfileInteractor(userRepository, eventRepository, authRepository);
    }

}
