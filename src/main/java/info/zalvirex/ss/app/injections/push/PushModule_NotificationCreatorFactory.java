/*
 * Adapts PushModule.notificationCreator to Dagger's Factory interface. It stores the module plus
 * seven providers, one per dependency. get() resolves each provider in the module method's
 * parameter order and hands the values to the static helper, which calls the module and rejects a
 * null result. The same helper also lets callers build a creator from ready-made values without
 * any providers.
 */
package info.zalvirex.ss.app.injections.push;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;
import info.zalvirex.ss.domain.repositories.event.local.IEventLocalStorage;
import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.domain.services.push.INotificationCreator;
import info.zalvirex.ss.presentation.routing.IIntentCreator;

import javax.inject.Provider;

public final class PushModule_NotificationCreatorFactory implements Factory<INotificationCreator> {
  private final PushModule module;

  /**
   * Supplies the Context passed as appContext to the NotificationCreator.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<IUserLocalStorage> userLocalStorageProvider;

  private final Provider<IEventLocalStorage> eventLocalStorageProvider;

  /**
   * Named differently from the module parameter iUserSettingsInteractor but fills that same slot,
   * fifth in order.
   */
  private final Provider<IUserSettingsInteractor> settingsInteractorProvider;

  private final Provider<ILocalSettingRepository> localSettingRepositoryProvider;

  private final Provider<IIntentCreator> iIntentCreatorProvider;

  /**
   * Stores the providers without calling them, so constructing the factory creates no
   * dependencies.
   */
  public PushModule_NotificationCreatorFactory(
      PushModule module,
      Provider<Context> appContextProvider,
      Provider<Gson> gsonProvider,
      Provider<IUserLocalStorage> userLocalStorageProvider,
      Provider<IEventLocalStorage> eventLocalStorageProvider,
      Provider<IUserSettingsInteractor> settingsInteractorProvider,
      Provider<ILocalSettingRepository> localSettingRepositoryProvider,
      Provider<IIntentCreator> iIntentCreatorProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.gsonProvider = gsonProvider;
    this.userLocalStorageProvider = userLocalStorageProvider;
    this.eventLocalStorageProvider = eventLocalStorageProvider;
    this.settingsInteractorProvider = settingsInteractorProvider;
    this.localSettingRepositoryProvider = localSettingRepositoryProvider;
    this.iIntentCreatorProvider = iIntentCreatorProvider;
  }

  @Override
  public INotificationCreator get() {
    // Every call resolves all seven providers again and builds a new NotificationCreator, with no
    // instance cached here.
    return notificationCreator(
        module,
        appContextProvider.get(),
        gsonProvider.get(),
        userLocalStorageProvider.get(),
        eventLocalStorageProvider.get(),
        settingsInteractorProvider.get(),
        localSettingRepositoryProvider.get(),
        iIntentCreatorProvider.get());
  }

  /**
   * Static creator that mirrors the constructor argument for argument.
   */
  public static PushModule_NotificationCreatorFactory create(
      PushModule module,
      Provider<Context> appContextProvider,
      Provider<Gson> gsonProvider,
      Provider<IUserLocalStorage> userLocalStorageProvider,
      Provider<IEventLocalStorage> eventLocalStorageProvider,
      Provider<IUserSettingsInteractor> settingsInteractorProvider,
      Provider<ILocalSettingRepository> localSettingRepositoryProvider,
      Provider<IIntentCreator> iIntentCreatorProvider) {
    return new PushModule_NotificationCreatorFactory(
        module,
        appContextProvider,
        gsonProvider,
        userLocalStorageProvider,
        eventLocalStorageProvider,
        settingsInteractorProvider,
        localSettingRepositoryProvider,
        iIntentCreatorProvider);
  }

  /**
   * Parameters follow the module method's order, and PushModule then reorders them for the
   * NotificationCreator constructor.
   */
  public static INotificationCreator notificationCreator(
      PushModule instance,
      Context appContext,
      Gson gson,
      IUserLocalStorage iUserLocalStorage,
      IEventLocalStorage eventLocalStorage,
      IUserSettingsInteractor iUserSettingsInteractor,
      ILocalSettingRepository iLocalSettingRepository,
      IIntentCreator iIntentCreator) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.notificationCreator(
            appContext,
            gson,
            iUserLocalStorage,
            eventLocalStorage,
            iUserSettingsInteractor,
            iLocalSettingRepository,
            iIntentCreator));
  }
}
