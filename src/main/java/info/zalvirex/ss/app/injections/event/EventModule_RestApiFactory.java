/*
 * Builds the event REST API through EventModule.restApi, taking the IRestClient from its provider
 * on each get call and rejecting a null result. The static create method wraps a module and a
 * client provider. The static restApi method runs the module method directly.
 */
package info.zalvirex.ss.app.injections.event;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.event.rest.IEventRestApi;

import javax.inject.Provider;

public final class EventModule_RestApiFactory implements Factory<IEventRestApi> {
  private final EventModule module;

  /**
   * Held as a provider so that the client is looked up only when an API is built.
   */
  private final Provider<IRestClient> clientProvider;

  public EventModule_RestApiFactory(EventModule module, Provider<IRestClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IEventRestApi get() {
    return restApi(module, clientProvider.get());
  }

  public static EventModule_RestApiFactory create(EventModule module,
      Provider<IRestClient> clientProvider) {
    return new EventModule_RestApiFactory(module, clientProvider);
  }

  public static IEventRestApi restApi(EventModule instance, IRestClient client) {
    return Preconditions.checkNotNullFromProvides(instance.restApi(client));
  }
}
