/*
 * Declares the auth bindings for a PerActivity-scoped graph: a REST API over the client named
 * INJECT_NAMED_REST_API_V3, a MapStruct mapper, a ZalviRex LK API over the client named
 * INJECT_NAMED_ZALVIREX_LK, and a repository. The repository combines the two APIs with user and
 * setting local storage. Because of that, both named IRestClient bindings and both storages must
 * be available in the graph that installs this module.
 */
package info.zalvirex.ss.app.injections.auth;

import dagger.Provides;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.repositories.auth.AuthRepository;
import info.zalvirex.ss.domain.repositories.auth.IAuthMapper;
import info.zalvirex.ss.domain.repositories.auth.IAuthRepository;
import info.zalvirex.ss.domain.repositories.auth.rest.AuthRestApi;
import info.zalvirex.ss.domain.repositories.auth.rest.IAuthRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.zalvirex.ZalviRexRestApi;
import info.zalvirex.ss.domain.repositories.zalvirex.IZalviRexLKRestApi;
import info.zalvirex.ss.domain.repositories.setting.local.ISettingLocalStorage;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

import javax.inject.Named;

import org.mapstruct.factory.Mappers;

@dagger.Module
public class AuthModule {

  @Provides
  @PerActivity
  IAuthRestApi authRestApi(@Named("INJECT_NAMED_REST_API_V3") IRestClient client) {
    return new AuthRestApi(client);
  }

  @Provides
  @PerActivity
  IAuthMapper authMapper() {
    // MapStruct's Mappers.getMapper looks up and instantiates the implementation class for
    // IAuthMapper.
    return Mappers.getMapper(IAuthMapper.class);
  }

  /**
   * Unscoped, unlike the other bindings here: each request builds a new ZalviRexRestApi.
   */
  @Provides
  IZalviRexLKRestApi getZalviRexApi(@Named("INJECT_NAMED_ZALVIREX_LK") IRestClient client) {
    return new ZalviRexRestApi(client);
  }

  @Provides
  @PerActivity
  IAuthRepository authRepository(IUserLocalStorage localStorage, IAuthRestApi restApi,
      ISettingLocalStorage settingLocalStorage, IZalviRexLKRestApi zalviRexRestApi) {
    return new AuthRepository(localStorage, restApi, settingLocalStorage, zalviRexRestApi);
  }

}
