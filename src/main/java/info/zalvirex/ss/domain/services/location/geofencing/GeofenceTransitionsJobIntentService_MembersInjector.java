/*
 * Supplies the two injected fields of GeofenceTransitionsJobIntentService with Dagger. On every
 * call, injectMembers draws one value from each Provider, profile interactor first, then device
 * repository. It assigns them straight to the instance's fields, which must therefore be reachable
 * from this package.
 */
package info.zalvirex.ss.domain.services.location.geofencing;

import dagger.MembersInjector;

import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.repositories.device.IDeviceRepository;

import javax.inject.Provider;

public final class GeofenceTransitionsJobIntentService_MembersInjector implements MembersInjector<GeofenceTransitionsJobIntentService> {
  private final Provider<IUserProfileInteractor> profileInteractorProvider;

  private final Provider<IDeviceRepository> deviceRepositoryProvider;

  public GeofenceTransitionsJobIntentService_MembersInjector(
      Provider<IUserProfileInteractor> profileInteractorProvider,
      Provider<IDeviceRepository> deviceRepositoryProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<GeofenceTransitionsJobIntentService> create(
      Provider<IUserProfileInteractor> profileInteractorProvider,
      Provider<IDeviceRepository> deviceRepositoryProvider) {
    return new GeofenceTransitionsJobIntentService_MembersInjector(
        profileInteractorProvider, deviceRepositoryProvider);
  }

  /**
   * No null check is made on provided values; whatever get returns is stored.
   */
  @Override
  public void injectMembers(GeofenceTransitionsJobIntentService instance) {
    injectProfileInteractor(instance, profileInteractorProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
  }

  /**
   * The static inject methods each set one field from a value already in hand, without going
   * through a Provider.
   */
  public static void injectProfileInteractor(GeofenceTransitionsJobIntentService instance,
      IUserProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectDeviceRepository(GeofenceTransitionsJobIntentService instance,
      IDeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }
}
