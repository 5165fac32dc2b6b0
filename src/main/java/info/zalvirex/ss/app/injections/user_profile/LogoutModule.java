/*
 * Module that assembles the auth repository from local user storage, setting storage and two REST
 * API wrappers. Each wrapper takes an IRestClient chosen by its own @Named qualifier. The auth
 * REST API and the repository are scoped per activity, while the IZalviRexLKRestApi binding has no
 * scope.
 */
package info.zalvirex.ss.app.injections.user_profile;

import dagger.Provides;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.repositories.auth.AuthRepository;
import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
import info.zalvirex.ss.domain.repositories.auth.rest.AuthRestApi;
import info.zalvirex.ss.domain.repositories.auth.rest.IAuthRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.zalvirex.ZalviRexRestApi;
import info.zalvirex.ss.domain.repositories.zalvirex.IZalviRexLKRestApi;
import info.zalvirex.ss.domain.repositories.setting.local.ISettingLocalStorage;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

import javax.inject.Named;

@dagger.Module
public class LogoutModule {

    /**
     * One AuthRestApi is built per component, so the repository and any other consumer in the same
     * component share it.
     */
    @PerActivity
    @Provides
    IAuthRestApi authRestApi(@Named("INJECT_NAMED_REST_API_V3") IRestClient client) {
        return new AuthRestApi(client);
    }

    /**
     * Unscoped, so each request builds a new ZalviRexRestApi. The scoped repository below asks for
     * one only once per component.
     */
    @Provides
    IZalviRexLKRestApi getZalviRexApi(@Named("INJECT_NAMED_ZALVIREX_LK") IRestClient client){
        return new ZalviRexRestApi(client);
    }

    @PerActivity
    @Provides
    IAuthRepository authRepository(IUserLocalStorage localStorage, IAuthRestApi restApi,
                                   ISettingLocalStorage settingLocalStorage,
                                   IZalviRexLKRestApi zalviRexRestApi) {
        return new AuthRepository(localStorage, restApi,settingLocalStorage,zalviRexRestApi);
    }
}
