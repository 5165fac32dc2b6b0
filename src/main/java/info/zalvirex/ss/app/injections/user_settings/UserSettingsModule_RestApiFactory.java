/*
 * Builds the user settings REST API for Dagger by taking a client from the client provider on each
 * get() and passing it to UserSettingsModule.restApi.
 */
package info.zalvirex.ss.app.injections.user_settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.user_settings.rest.IUserSettingsRestApi;

import javax.inject.Provider;

public final class UserSettingsModule_RestApiFactory implements Factory<IUserSettingsRestApi> {
  private final UserSettingsModule module;

  /**
   * The client is read only when get() runs, not when the factory is constructed.
   */
  private final Provider<IRestClient> clientProvider;

  public UserSettingsModule_RestApiFactory(UserSettingsModule module,
      Provider<IRestClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IUserSettingsRestApi get() {
    return restApi(module, clientProvider.get());
  }

  public static UserSettingsModule_RestApiFactory create(UserSettingsModule module,
      Provider<IRestClient> clientProvider) {
    return new UserSettingsModule_RestApiFactory(module, clientProvider);
  }

  public static IUserSettingsRestApi restApi(UserSettingsModule instance, IRestClient client) {
    // A null from the module method fails here with a NullPointerException instead of reaching the
    // repository that depends on this API.
    return Preconditions.checkNotNullFromProvides(instance.restApi(client));
  }
}
