/*
 * Lets Dagger build IDeviceInteractor through DevicesModule.provideInteractor, which sits at the
 * top of the device binding chain. The factory keeps the module and four Providers. get() resolves
 * them in Java's left-to-right argument order: device repository, user repository, settings
 * repository, then camera repository. Resolving the device and camera repositories may in turn
 * build their storages and APIs. All four values go to the static helper, which calls the module
 * method and throws a NullPointerException if it returns null.
 */
package info.zalvirex.ss.app.injections.device;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.repositories.camera.ICameraRepository;
import info.zalvirex.ss.domain.repositories.device.IDeviceRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.domain.repositories.user_settings.IUserSettingsRepository;

import javax.inject.Provider;

public final class DevicesModule_ProvideInteractorFactory implements Factory<IDeviceInteractor> {
  private final DevicesModule module;

  /**
   * Resolves the device repository, which itself depends on device storage, user storage and the
   * device REST API.
   */
  private final Provider<IDeviceRepository> repositoryProvider;

  private final Provider<IUserRepository> userRepositoryProvider;

  /**
   * This field is named settingsRepositoryProvider, but it maps onto the userSettingsRepository
   * parameter of the module method.
   */
  private final Provider<IUserSettingsRepository> settingsRepositoryProvider;

  /**
   * Resolves the camera repository, whose own chain reaches the camera API and the mapper-backed
   * camera storage.
   */
  private final Provider<ICameraRepository> cameraRepositoryProvider;

  public DevicesModule_ProvideInteractorFactory(DevicesModule module,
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
    // The argument order matches the module method's signature exactly. Reordering Providers of
    // different types would not compile, but each one must stay in the position of its own type.
    // Every call builds a new DeviceInteractor from fresh Provider lookups.
    return provideInteractor(module, repositoryProvider.get(), userRepositoryProvider.get(), settingsRepositoryProvider.get(), cameraRepositoryProvider.get());
  }

  public static DevicesModule_ProvideInteractorFactory create(DevicesModule module,
      Provider<IDeviceRepository> repositoryProvider,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<IUserSettingsRepository> settingsRepositoryProvider,
      Provider<ICameraRepository> cameraRepositoryProvider) {
    return new DevicesModule_ProvideInteractorFactory(module, repositoryProvider, userRepositoryProvider, settingsRepositoryProvider, cameraRepositoryProvider);
  }

  public static IDeviceInteractor provideInteractor(DevicesModule instance,
      IDeviceRepository deviceRepository, IUserRepository userRepository,
      IUserSettingsRepository userSettingsRepository, ICameraRepository cameraRepository) {
    // A null from the module method is turned into a NullPointerException here, before any
    // injection site sees it.
    return Preconditions.checkNotNullFromProvides(instance.provideInteractor(deviceRepository, userRepository, userSettingsRepository, cameraRepository));
  }
}
