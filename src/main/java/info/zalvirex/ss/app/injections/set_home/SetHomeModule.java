/*
 * Dagger module that supplies the set-home interactor. It builds a SetHomeInteractor from the user
 * repository and the local setting repository that the enclosing component resolves.
 */
package info.zalvirex.ss.app.injections.set_home;

import dagger.Provides;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.interactors.set_home.ISetHomeInteractor;
import info.zalvirex.ss.domain.interactors.set_home.SetHomeInteractor;
import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

@dagger.Module
public class SetHomeModule {

    /**
     * The PerActivity scope means one interactor per component instance, which is then reused for
     * every injection into that component.
     */
    @PerActivity
    @Provides
    ISetHomeInteractor setHomeInteractor(IUserRepository userRepository, ILocalSettingRepository settingRepository) {
        return new SetHomeInteractor(userRepository, settingRepository);
    }
}
