/*
 * Dagger Factory for ICameraRestApi. get() pulls an IRestClient and hands it through a static
 * proxy to AppWidgetModule.getCameraRestApi, which rejects a null result. The module binding is
 * unscoped, so each get() yields a new CameraRestApi.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.camera.rest.ICameraRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import javax.inject.Provider;

public final class AppWidgetModule_GetCameraRestApiFactory implements Factory<ICameraRestApi> {
  private final AppWidgetModule module;

  /**
   * Must be the provider for the client qualified "INJECT_NAMED_CAMERA_API", which the Provider
   * type alone does not show.
   */
  private final Provider<IRestClient> clientProvider;

  public AppWidgetModule_GetCameraRestApiFactory(
      AppWidgetModule module, Provider<IRestClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ICameraRestApi get() {
    return getCameraRestApi(module, clientProvider.get());
  }

  public static AppWidgetModule_GetCameraRestApiFactory create(
      AppWidgetModule module, Provider<IRestClient> clientProvider) {
    return new AppWidgetModule_GetCameraRestApiFactory(module, clientProvider);
  }

  /** Proxies {@link AppWidgetModule#getCameraRestApi(IRestClient)}. */
  public static ICameraRestApi getCameraRestApi(
      AppWidgetModule instance, IRestClient restClient) {
    // Throws a NullPointerException if getCameraRestApi returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.getCameraRestApi(restClient));
  }
}
