/*
 * Dagger Factory around PushModule.notificationManager. get() fetches a Context, which the module
 * uses to look up the system NotificationManager and to register the notification channel where
 * supported.
 */
package info.zalvirex.ss.app.injections.push;

import android.app.NotificationManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PushModule_NotificationManagerFactory
    implements Factory<NotificationManager> {
  private final PushModule module;

  private final Provider<Context> appContextProvider;

  public PushModule_NotificationManagerFactory(
      PushModule module, Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public NotificationManager get() {
    // Calling get() again repeats the channel registration as well as the lookup.
    return notificationManager(module, appContextProvider.get());
  }

  public static PushModule_NotificationManagerFactory create(
      PushModule module, Provider<Context> appContextProvider) {
    return new PushModule_NotificationManagerFactory(module, appContextProvider);
  }

  public static NotificationManager notificationManager(PushModule instance, Context context) {
    // If getSystemService returned null, the module passes it through and this check throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.notificationManager(context));
  }
}
