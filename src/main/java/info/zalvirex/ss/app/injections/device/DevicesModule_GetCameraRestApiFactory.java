/*
 * Lets Dagger build ICameraRestApi through DevicesModule.getCameraRestApi. The factory holds a
 * Provider for the REST client that the module expects under the "INJECT_NAMED_CAMERA_API"
 * qualifier. get() resolves that client and passes it to the static helper, which calls the module
 * method and rejects null.
 */
package info.zalvirex.ss.app.injections.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.repositories.camera.rest.ICameraRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import javax.inject.Provider;

public final class DevicesModule_GetCameraRestApiFactory implements Factory<ICameraRestApi> {
  private final DevicesModule module;

  private final Provider<IRestClient> clientProvider;

  public DevicesModule_GetCameraRestApiFactory(DevicesModule module,
      Provider<IRestClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public ICameraRestApi get() {
    // The module binding is unscoped, so each get() here yields a new CameraRestApi.
    return getCameraRestApi(module, clientProvider.get());
  }

  public static DevicesModule_GetCameraRestApiFactory create(DevicesModule module,
      Provider<IRestClient> clientProvider) {
    return new DevicesModule_GetCameraRestApiFactory(module, clientProvider);
  }

  public static ICameraRestApi getCameraRestApi(DevicesModule instance,
      IRestClient client) {
    return Preconditions.checkNotNullFromProvides(instance.getCameraRestApi(client));
  }
}
