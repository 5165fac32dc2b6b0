/*
 * Dagger members injector that sets the fields of a LocationDarkAppWidget from providers.
 * injectMembers fetches one value from each provider on every call, in a fixed order: profile
 * interactor, device interactor, vibrator, notification manager. The static inject methods each
 * write one field and need no injector instance. They assign the fields directly, so those fields
 * cannot be private.
 */
package info.zalvirex.ss.presentation.appwidget;

import android.app.NotificationManager;
import android.os.Vibrator;

import dagger.MembersInjector;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;

import javax.inject.Provider;

/**
 * Fills the four injected fields of LocationDarkAppWidget.
 */
public final class LocationDarkAppWidget_MembersInjector implements MembersInjector<LocationDarkAppWidget> {
  /**
   * The providers are kept rather than resolved at construction, so each value is fetched only
   * when injectMembers runs.
   */
  private final Provider<IUserProfileInteractor> profileInteractorProvider;

  private final Provider<IDeviceInteractor> deviceInteractorProvider;

  private final Provider<Vibrator> vibratorProvider;

  private final Provider<NotificationManager> notificationManagerProvider;

  public LocationDarkAppWidget_MembersInjector(
      Provider<IUserProfileInteractor> profileInteractorProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider, Provider<Vibrator> vibratorProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    this.profileInteractorProvider = profileInteractorProvider;
    this.deviceInteractorProvider = deviceInteractorProvider;
    this.vibratorProvider = vibratorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Returns a new injector on each call, the same as calling the constructor.
   */
  public static MembersInjector<LocationDarkAppWidget> create(
      Provider<IUserProfileInteractor> profileInteractorProvider,
      Provider<IDeviceInteractor> deviceInteractorProvider, Provider<Vibrator> vibratorProvider,
      Provider<NotificationManager> notificationManagerProvider) {
    return new LocationDarkAppWidget_MembersInjector(profileInteractorProvider,
        deviceInteractorProvider, vibratorProvider, notificationManagerProvider);
  }

  @Override
  public void injectMembers(LocationDarkAppWidget instance) {
    // Each get() may return a new object or a shared one, depending on how the provider is scoped;
    // nothing is cached here.
    injectProfileInteractor(instance, profileInteractorProvider.get());
    injectDeviceInteractor(instance, deviceInteractorProvider.get());
    injectVibrator(instance, vibratorProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  public static void injectProfileInteractor(LocationDarkAppWidget instance,
      IUserProfileInteractor profileInteractor) {
    instance.profileInteractor = profileInteractor;
  }

  public static void injectDeviceInteractor(LocationDarkAppWidget instance,
      IDeviceInteractor deviceInteractor) {
    instance.deviceInteractor = deviceInteractor;
  }

  public static void injectVibrator(LocationDarkAppWidget instance, Vibrator vibrator) {
    // Overwrites any value already in the field, so injecting twice replaces the earlier Vibrator.
    instance.vibrator = vibrator;
  }

  public static void injectNotificationManager(LocationDarkAppWidget instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
