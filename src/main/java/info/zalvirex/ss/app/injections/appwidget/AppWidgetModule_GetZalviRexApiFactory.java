/*
 * Dagger Factory that turns an IRestClient provider into IZalviRexLKRestApi instances by calling
 * AppWidgetModule.getZalviRexApi through a static proxy that rejects null.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.zalvirex.IZalviRexLKRestApi;

import javax.inject.Provider;

/**
 * The module binding is unscoped, so each get() returns a new ZalviRexRestApi over the
 * "INJECT_NAMED_ZALVIREX_LK" client.
 */
public final class AppWidgetModule_GetZalviRexApiFactory implements Factory<IZalviRexLKRestApi> {
  private final AppWidgetModule module;

  /**
   * Must supply the client bound under "INJECT_NAMED_ZALVIREX_LK", matching the qualifier on the
   * module method's parameter.
   */
  private final Provider<IRestClient> clientProvider;

  public AppWidgetModule_GetZalviRexApiFactory(
      AppWidgetModule module, Provider<IRestClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IZalviRexLKRestApi get() {
    // Resolves one client per call. The API objects returned by separate calls are therefore
    // distinct, even when the client is shared.
    return getZalviRexApi(module, clientProvider.get());
  }

  public static AppWidgetModule_GetZalviRexApiFactory create(
      AppWidgetModule module, Provider<IRestClient> clientProvider) {
    return new AppWidgetModule_GetZalviRexApiFactory(module, clientProvider);
  }

  /** Proxies {@link AppWidgetModule#getZalviRexApi(IRestClient)}. */
  public static IZalviRexLKRestApi getZalviRexApi(AppWidgetModule instance, IRestClient client) {
    // A null from getZalviRexApi is turned into a NullPointerException here, before the value
    // reaches AuthRepository.
    return Preconditions.checkNotNullFromProvides(
        instance.getZalviRexApi(client));
  }
}
