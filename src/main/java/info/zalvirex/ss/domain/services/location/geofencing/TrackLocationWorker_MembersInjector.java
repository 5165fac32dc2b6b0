/*
 * Fills the single injected device interactor field of TrackLocationWorker with Dagger. Each
 * injectMembers call takes a new value from its Provider and assigns the field directly.
 */
package info.zalvirex.ss.domain.services.location.geofencing;

import dagger.MembersInjector;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;

import javax.inject.Provider;

public final class TrackLocationWorker_MembersInjector implements MembersInjector<TrackLocationWorker> {
  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  public TrackLocationWorker_MembersInjector(Provider<IDeviceInteractor> deviceInteractorProvider) {
    this.deviceInteractorProvider = deviceInteractorProvider;
  }

  public static MembersInjector<TrackLocationWorker> create(
      Provider<IDeviceInteractor> deviceInteractorProvider) {
    return new TrackLocationWorker_MembersInjector(deviceInteractorProvider);
  }

  @Override
  public void injectMembers(TrackLocationWorker instance) {
    injectDeviceInteractor(instance, deviceInteractorProvider.get());
  }

  /**
   * Sets the field from a value already in hand, bypassing the Provider; the field must be visible
   * in this package.
   */
  public static void injectDeviceInteractor(TrackLocationWorker instance,
      IDeviceInteractor deviceInteractor) {
    instance.deviceInteractor = deviceInteractor;
  }
}
