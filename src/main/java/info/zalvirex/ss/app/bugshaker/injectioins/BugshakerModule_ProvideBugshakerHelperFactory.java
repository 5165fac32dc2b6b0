/*
 * Produces IBugshakerHelper values for the module's provideBugshakerHelper binding. get resolves a
 * Bugshaker and a LogManager from its providers and passes them, with the module, to the static
 * provideBugshakerHelper, which rejects a null result via checkNotNullFromProvides. Every get
 * creates a new BugshakerHelper that sets itself as the vibrate listener of the Bugshaker it
 * received. So when the Bugshaker provider returns a shared instance, the most recently built
 * helper is the one that receives shakes.
 */
package info.zalvirex.ss.app.bugshaker.injectioins;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.app.bugshaker.Bugshaker;
import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.app.bugshaker.repository.LogManager;

import javax.inject.Provider;

public final class BugshakerModule_ProvideBugshakerHelperFactory
    implements Factory<IBugshakerHelper> {
  private final BugshakerModule module;

  private final Provider<Bugshaker> bugshakerProvider;

  private final Provider<LogManager> filesRepositoryProvider;

  public BugshakerModule_ProvideBugshakerHelperFactory(
      BugshakerModule module,
      Provider<Bugshaker> bugshakerProvider,
      Provider<LogManager> filesRepositoryProvider) {
    this.module = module;
    this.bugshakerProvider = bugshakerProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
  }

  @Override
  public IBugshakerHelper get() {
    return provideBugshakerHelper(
        module, bugshakerProvider.get(), filesRepositoryProvider.get());
  }

  public static BugshakerModule_ProvideBugshakerHelperFactory create(
      BugshakerModule module,
      Provider<Bugshaker> bugshakerProvider,
      Provider<LogManager> filesRepositoryProvider) {
    return new BugshakerModule_ProvideBugshakerHelperFactory(
        module, bugshakerProvider, filesRepositoryProvider);
  }

  public static IBugshakerHelper provideBugshakerHelper(
      BugshakerModule instance, Bugshaker bugshaker, LogManager logsRepository) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideBugshakerHelper(bugshaker, logsRepository));
  }
}
