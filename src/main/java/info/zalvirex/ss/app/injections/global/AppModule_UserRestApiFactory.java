/*
 * Builds the user REST API through AppModule.userRestApi, resolving the IRestClient from its
 * provider on each get call and rejecting a null result. The static create method wraps a module
 * and a client provider. The static userRestApi method runs the module method with a client the
 * caller already holds.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.user.rest.IUserRestApi;

import javax.inject.Provider;

public final class AppModule_UserRestApiFactory implements Factory<IUserRestApi> {
  private final AppModule module;

  /**
   * A provider, so the rest client is looked up only when an API is built, not when the factory is
   * created.
   */
  private final Provider<IRestClient> restClientProvider;

  public AppModule_UserRestApiFactory(
      AppModule module, Provider<IRestClient> restClientProvider) {
    this.module = module;
    this.restClientProvider = restClientProvider;
  }

  @Override
  public IUserRestApi get() {
    return userRestApi(module, restClientProvider.get());
  }

  public static AppModule_UserRestApiFactory create(
      AppModule module, Provider<IRestClient> restClientProvider) {
    return new AppModule_UserRestApiFactory(module, restClientProvider);
  }

  public static IUserRestApi userRestApi(AppModule instance, IRestClient restClient) {
    return Preconditions.checkNotNullFromProvides(instance.userRestApi(restClient));
  }
}
