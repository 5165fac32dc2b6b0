/*
 * Factory that produces ISetHomeInteractor instances by resolving both repository providers on
 * each get() and delegating to SetHomeModule.setHomeInteractor. The constructor and create only
 * store the module and the providers, so no dependency is resolved until get() runs. The static
 * proxy wraps the module call in checkNotNullFromProvides, so a null returned by the module throws
 * instead of being injected.
 */
package info.zalvirex.ss.app.injections.set_home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.interactors.set_home.ISetHomeInteractor;
import info.zalvirex.ss.domain.repositories.setting.ILocalSettingRepository;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import javax.inject.Provider;

public final class SetHomeModule_SetHomeInteractorFactory implements Factory<ISetHomeInteractor> {
  private final SetHomeModule module;

  private final Provider<IUserRepository> userRepositoryProvider;

  private final Provider<ILocalSettingRepository> settingRepositoryProvider;

  public SetHomeModule_SetHomeInteractorFactory(
      SetHomeModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<ILocalSettingRepository> settingRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingRepositoryProvider = settingRepositoryProvider;
  }

  @Override
  public ISetHomeInteractor get() {
    // Both providers are queried on every call. This factory keeps nothing between calls, so any
    // one-per-activity reuse has to come from outside it.
    return setHomeInteractor(module, userRepositoryProvider.get(), settingRepositoryProvider.get());
  }

  public static SetHomeModule_SetHomeInteractorFactory create(
      SetHomeModule module,
      Provider<IUserRepository> userRepositoryProvider,
      Provider<ILocalSettingRepository> settingRepositoryProvider) {
    return new SetHomeModule_SetHomeInteractorFactory(module, userRepositoryProvider, settingRepositoryProvider);
  }

  /** Proxies {@link SetHomeModule#setHomeInteractor(IUserRepository, ILocalSettingRepository)}. */
  public static ISetHomeInteractor setHomeInteractor(
      SetHomeModule instance,
      IUserRepository userRepository,
      ILocalSettingRepository settingRepository) {
    return Preconditions.checkNotNullFromProvides(instance.setHomeInteractor(userRepository, settingRepository));
  }
}
