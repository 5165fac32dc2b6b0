/*
 * Dagger Factory for IEventRestApi. get() takes one IRestClient from its provider and passes it
 * through the static proxy to AppWidgetModule.eventRestApi, which wraps it in a new EventRestApi
 * and rejects null.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.event.rest.IEventRestApi;

import javax.inject.Provider;

public final class AppWidgetModule_EventRestApiFactory implements Factory<IEventRestApi> {
  private final AppWidgetModule module;

  /**
   * Must supply the unqualified IRestClient, the same binding the device REST API uses.
   */
  private final Provider<IRestClient> clientProvider;

  public AppWidgetModule_EventRestApiFactory(
      AppWidgetModule module, Provider<IRestClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IEventRestApi get() {
    return eventRestApi(module, clientProvider.get());
  }

  public static AppWidgetModule_EventRestApiFactory create(
      AppWidgetModule module, Provider<IRestClient> clientProvider) {
    return new AppWidgetModule_EventRestApiFactory(module, clientProvider);
  }

  /** Proxies {@link AppWidgetModule#eventRestApi(IRestClient)}. */
  public static IEventRestApi eventRestApi(AppWidgetModule instance, IRestClient client) {
    // A null from eventRestApi becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.eventRestApi(client));
  }
}
