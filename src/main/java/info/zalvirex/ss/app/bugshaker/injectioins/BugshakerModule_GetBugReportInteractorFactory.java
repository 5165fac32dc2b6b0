/*
 * Produces IBugReportInteractor values. get resolves an IBugReportRepository from its provider and
 * passes it, with the module, to the static getBugReportInteractor, which calls
 * BugshakerModule.getBugReportInteractor. The module returns a new interactor per call, so each
 * get yields a distinct instance. checkNotNullFromProvides turns a null module result into an
 * immediate NullPointerException. create wraps the module and provider into a factory.
 */
package info.zalvirex.ss.app.bugshaker.injectioins;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.app.bugshaker.repository.rest.IBugReportRepository;
import info.zalvirex.ss.presentation.bugshaker.IBugReportInteractor;

import javax.inject.Provider;

public final class BugshakerModule_GetBugReportInteractorFactory
    implements Factory<IBugReportInteractor> {
  private final BugshakerModule module;

  private final Provider<IBugReportRepository> repositoryProvider;

  public BugshakerModule_GetBugReportInteractorFactory(
      BugshakerModule module, Provider<IBugReportRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IBugReportInteractor get() {
    return getBugReportInteractor(module, repositoryProvider.get());
  }

  public static BugshakerModule_GetBugReportInteractorFactory create(
      BugshakerModule module, Provider<IBugReportRepository> repositoryProvider) {
    return new BugshakerModule_GetBugReportInteractorFactory(module, repositoryProvider);
  }

  public static IBugReportInteractor getBugReportInteractor(
      BugshakerModule instance, IBugReportRepository repo) {
    return Preconditions.checkNotNullFromProvides(
        instance.getBugReportInteractor(repo));
  }
}
