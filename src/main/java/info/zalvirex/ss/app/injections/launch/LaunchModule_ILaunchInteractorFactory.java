/*
 * Builds an ILaunchInteractor by resolving a user repository, a Context, a local setting
 * repository and a device repository from four providers, then calling
 * LaunchModule.iLaunchInteractor with them. The static iLaunchInteractor helper is the one place
 * where the module is invoked and its result null-checked; get() only gathers dependencies and
 * create() only stores the module and providers.
 */
package info.zalvirex.ss.app.injections.launch;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.interactors.launch.ILaunchInteractor;
import info.zalvirex.ss.domain.repositories.device.IDeviceRepository;
import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import javax.inject.Provider;

public final class LaunchModule_ILaunchInteractorFactory implements Factory<ILaunchInteractor> {
  private final LaunchModule module;

  private final Provider<IUserRepository> repositoryProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<ILocalSettingRepository> settingRepositoryProvider;

  private final Provider<IDeviceRepository> deviceRepositoryProvider;

  public LaunchModule_ILaunchInteractorFactory(LaunchModule module,
      Provider<IUserRepository> repositoryProvider, Provider<Context> appContextProvider,
      Provider<ILocalSettingRepository> settingRepositoryProvider, Provider<IDeviceRepository> deviceRepositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.appContextProvider = appContextProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public ILaunchInteractor get() {
    // Dependencies are resolved left to right on every call (user repository, context, settings,
    // device); if one provider throws, those after it are not asked and no interactor is built.
    return iLaunchInteractor(module, repositoryProvider.get(), appContextProvider.get(), settingRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  public static LaunchModule_ILaunchInteractorFactory create(LaunchModule module,
      Provider<IUserRepository> repositoryProvider, Provider<Context> appContextProvider,
      Provider<ILocalSettingRepository> settingRepositoryProvider, Provider<IDeviceRepository> deviceRepositoryProvider) {
    return new LaunchModule_ILaunchInteractorFactory(module, repositoryProvider, appContextProvider, settingRepositoryProvider, deviceRepositoryProvider);
  }

  public static ILaunchInteractor iLaunchInteractor(LaunchModule instance,
      IUserRepository repository, Context appContext, ILocalSettingRepository settingRepository,
      IDeviceRepository deviceRepository) {
    // Throws if the module hands back null, so injection fails at this point instead of later when
    // the interactor is used.
    return Preconditions.checkNotNullFromProvides(instance.iLaunchInteractor(repository, appContext, settingRepository, deviceRepository));
  }
}
