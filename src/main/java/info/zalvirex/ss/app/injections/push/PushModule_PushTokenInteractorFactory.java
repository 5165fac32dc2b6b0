/*
 * Dagger Factory around PushModule.pushTokenInteractor. Each get() pulls an IUserRepository from
 * its provider and wraps it in a new RegisterPushTokenInteractor, rejecting a null result.
 */
package info.zalvirex.ss.app.injections.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.interactors.IRegisterPushTokenInteractor;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import javax.inject.Provider;

public final class PushModule_PushTokenInteractorFactory
    implements Factory<IRegisterPushTokenInteractor> {
  private final PushModule module;

  /**
   * Read only inside get(), so the repository is not produced until an interactor is requested.
   */
  private final Provider<IUserRepository> repositoryProvider;

  public PushModule_PushTokenInteractorFactory(
      PushModule module, Provider<IUserRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IRegisterPushTokenInteractor get() {
    // No caching here, so two calls give two interactors over whatever repositories the provider
    // returns.
    return pushTokenInteractor(module, repositoryProvider.get());
  }

  public static PushModule_PushTokenInteractorFactory create(
      PushModule module, Provider<IUserRepository> repositoryProvider) {
    return new PushModule_PushTokenInteractorFactory(module, repositoryProvider);
  }

  public static IRegisterPushTokenInteractor pushTokenInteractor(
      PushModule instance, IUserRepository iUserRepository) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.pushTokenInteractor(iUserRepository));
  }
}
