/*
 * Supplies IDeviceInteractor from AppWidgetModule, built from four repositories: device, user,
 * user settings and camera. The constructor only stores the module and the four providers. Each
 * get() pulls one value from every provider, in that order, and passes them to the module's
 * provideDeviceInteractor, whose result must be non-null. No instance is cached here, so every
 * get() reaches the module again.
 */
package info.zalvirex.ss.app.injections.appwidget;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.repositories.camera.ICameraRepository;
import info.zalvirex.ss.domain.repositories.device.IDeviceRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.domain.repositories.user_settings.IUserSettingsRepository;

import javax.inject.Provider;

public final class AppWidgetModule_ProvideDeviceInteractorFactory implements Factory<IDeviceInteractor> {
  private final AppWidgetModule module;

  private final Provider<IDeviceRepository> repositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<IUserSettingsRepository> settingsRepositoryProvider;

  private final Provider<ICameraRepository> cameraRepositoryProvider;

  public AppWidgetModule_ProvideDeviceInteractorFactory(AppWidgetModule module,
      Provider<IDeviceRepository> repositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IUserSettingsRepository> settingsRepositoryProvider,
      Provider<ICameraRepository> cameraRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.cameraRepositoryProvider = cameraRepositoryProvider;
  }

  @Override
  public IDeviceInteractor get() {
    // All four providers are asked afresh on each call. An unscoped provider therefore hands a new
    // repository to each interactor built here.
    return provideDeviceInteractor(module, repositoryProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get(), cameraRepositoryProvider.get());
  }

  /**
   * Takes the same four providers as the constructor, in the same order, and adds no checks of its
   * own.
   */
  public static AppWidgetModule_ProvideDeviceInteractorFactory create(AppWidgetModule module,
      Provider<IDeviceRepository> repositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IUserSettingsRepository> settingsRepositoryProvider,
      Provider<ICameraRepository> cameraRepositoryProvider) {
    return new AppWidgetModule_ProvideDeviceInteractorFactory(module, repositoryProvider, userRepositoryProvider, settingsRepositoryProvider, cameraRepositoryProvider);
  }

  /**
   * Lets a caller build the interactor from ready instances without any providers. A null from the
   * module raises NullPointerException.
   */
  public static IDeviceInteractor provideDeviceInteractor(AppWidgetModule instance,
      IDeviceRepository repository, IUserRepository userRepository,
      IUserSettingsRepository settingsRepository, ICameraRepository cameraRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInteractor(repository, userRepository, settingsRepository, cameraRepository));
  }
}
