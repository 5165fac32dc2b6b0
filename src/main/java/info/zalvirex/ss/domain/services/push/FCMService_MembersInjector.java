/*
 * Fills FCMService's NotificationManager and notification creator fields with Dagger. Each
 * injectMembers call draws one value from each Provider, in that order, and assigns the fields
 * directly.
 */
package info.zalvirex.ss.domain.services.push;

import android.app.NotificationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FCMService_MembersInjector implements MembersInjector<FCMService> {
  private final Provider<NotificationManager> notificationManagerProvider;

  private final Provider<INotificationCreator> notificationCreatorProvider;

  public FCMService_MembersInjector(Provider<NotificationManager> notificationManagerProvider,
      Provider<INotificationCreator> notificationCreatorProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.notificationCreatorProvider = notificationCreatorProvider;
  }

  /**
   * Static factory equivalent to the constructor.
   */
  public static MembersInjector<FCMService> create(
      Provider<NotificationManager> notificationManagerProvider,
      Provider<INotificationCreator> notificationCreatorProvider) {
    return new FCMService_MembersInjector(notificationManagerProvider, notificationCreatorProvider);
  }

  @Override
  public void injectMembers(FCMService instance) {
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectNotificationCreator(instance, notificationCreatorProvider.get());
  }

  /**
   * Each static setter stores one value without a Provider. Both fields must be set before
   * onMessageReceived, which dereferences them unchecked.
   */
  public static void injectNotificationManager(FCMService instance,
      NotificationManager notificationManager) {
    instance.notificationManager = notificationManager;
  }

  public static void injectNotificationCreator(FCMService instance,
      INotificationCreator notificationCreator) {
    instance.notificationCreator = notificationCreator;
  }
}
