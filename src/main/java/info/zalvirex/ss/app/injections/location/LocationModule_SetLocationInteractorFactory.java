/*
 * Wraps LocationModule.setLocationInteractor as a Dagger Factory. Each get() asks the repository
 * provider for an IUserRepository, passes it to the module, and rejects a null interactor.
 */
package info.zalvirex.ss.app.injections.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.domain.interactors.location.ILocationInteractor;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import javax.inject.Provider;

public final class LocationModule_SetLocationInteractorFactory
    implements Factory<ILocationInteractor> {
  private final LocationModule module;

  /**
   * Resolved inside get(), not in the constructor, so the repository is only produced when an
   * interactor is requested.
   */
  private final Provider<IUserRepository> repositoryProvider;

  public LocationModule_SetLocationInteractorFactory(
      LocationModule module, Provider<IUserRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ILocationInteractor get() {
    // Returns a fresh LocationInteractor per call, since no instance is cached here.
    return setLocationInteractor(module, repositoryProvider.get());
  }

  public static LocationModule_SetLocationInteractorFactory create(
      LocationModule module, Provider<IUserRepository> repositoryProvider) {
    return new LocationModule_SetLocationInteractorFactory(module, repositoryProvider);
  }

  public static ILocationInteractor setLocationInteractor(
      LocationModule instance, IUserRepository repository) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.setLocationInteractor(repository));
  }
}
