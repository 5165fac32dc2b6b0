/*
 * Supplies the two injected fields of GeofenceRegisterJobIntentService with Dagger. On every call,
 * injectMembers draws one value from each Provider, device interactor first, then profile
 * interactor. It writes them straight into the instance's fields, which must therefore be
 * reachable from this package.
 */
package info.zalvirex.ss.domain.services.location.geofencing;

import dagger.MembersInjector;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;

import javax.inject.Provider;

public final class GeofenceRegisterJobIntentService_MembersInjector implements MembersInjector<GeofenceRegisterJobIntentService> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  private final Provider<IUserProfileInteractor> profileInteractorProvider;

  public GeofenceRegisterJobIntentService_MembersInjector(
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserProfileInteractor> profileInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector through the
   * MembersInjector interface.
   */
  public static MembersInjector<GeofenceRegisterJobIntentService> create(
      Provider<IDeviceInteractor> deviceInteractorProvider,
      Provider<IUserProfileInteractor> profileInteractorProvider) {
    return new GeofenceRegisterJobIntentService_MembersInjector(
        deviceInteractorProvider, profileInteractorProvider);
  }

  @Override
  public void injectMembers(GeofenceRegisterJobIntentService instance) {
    injectDeviceInteractor(instance, deviceInteractorProvider.get());
    injectProfileInteractor(instance, profileInteractorProvider.get());
  }

  /**
   * Each static inject method sets a single field without any Provider, so a caller holding a
   * ready value can fill just that field.
   */
  public static void injectDeviceInteractor(GeofenceRegisterJobIntentService instance,
      IDeviceInteractor deviceInteractor) {
    instance.deviceInteractor = deviceInteractor;
  }

  public static void injectProfileInteractor(GeofenceRegisterJobIntentService instance,
      IUserProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }
}
