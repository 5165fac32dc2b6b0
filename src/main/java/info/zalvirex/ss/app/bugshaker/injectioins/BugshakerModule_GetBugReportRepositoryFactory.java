/*
 * Produces IBugReportRepository values from the module plus two providers, one for IBugReportApi
 * and one for IUserLocalStorage. Each get resolves both providers afresh and hands them to the
 * static getBugReportRepository. That method calls BugshakerModule.getBugReportRepository and
 * rejects a null result through checkNotNullFromProvides. The module builds a new repository on
 * every call, so each get returns a new instance wrapping whatever API and storage objects the
 * providers return.
 */
package info.zalvirex.ss.app.bugshaker.injectioins;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.app.bugshaker.repository.rest.IBugReportApi;
import info.zalvirex.ss.app.bugshaker.repository.rest.IBugReportRepository;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

import javax.inject.Provider;

public final class BugshakerModule_GetBugReportRepositoryFactory
    implements Factory<IBugReportRepository> {
  private final BugshakerModule module;

  private final Provider<IBugReportApi> restApiProvider;

  private final Provider<IUserLocalStorage> storageProvider;

  public BugshakerModule_GetBugReportRepositoryFactory(
      BugshakerModule module,
      Provider<IBugReportApi> restApiProvider,
      Provider<IUserLocalStorage> storageProvider) {
    this.module = module;
    this.restApiProvider = restApiProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public IBugReportRepository get() {
    return getBugReportRepository(module, restApiProvider.get(), storageProvider.get());
  }

  public static BugshakerModule_GetBugReportRepositoryFactory create(
      BugshakerModule module,
      Provider<IBugReportApi> restApiProvider,
      Provider<IUserLocalStorage> storageProvider) {
    return new BugshakerModule_GetBugReportRepositoryFactory(
        module, restApiProvider, storageProvider);
  }

  public static IBugReportRepository getBugReportRepository(
      BugshakerModule instance, IBugReportApi restApi, IUserLocalStorage userLocalStorage) {
    return Preconditions.checkNotNullFromProvides(
        instance.getBugReportRepository(restApi, userLocalStorage));
  }
}
