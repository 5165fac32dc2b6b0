/*
 * Builds BugshakerHelper instances from providers of a Bugshaker and an ILogManager. get pulls
 * fresh values from both providers and passes them to newInstance, so every call yields a new
 * helper. Each new helper registers itself in its constructor as that Bugshaker's vibrate
 * listener. create and newInstance are static entry points, one for wiring the factory and one for
 * building a helper directly.
 */
package info.zalvirex.ss.app.bugshaker;

import dagger.internal.Factory;

import info.zalvirex.ss.app.bugshaker.repository.ILogManager;

import javax.inject.Provider;

public final class BugshakerHelper_Factory implements Factory<BugshakerHelper> {
  private final Provider<Bugshaker> bugshakerProvider;

  private final Provider<ILogManager> filesRepositoryProvider;

  public BugshakerHelper_Factory(
      Provider<Bugshaker> bugshakerProvider,
      Provider<ILogManager> filesRepositoryProvider) {
    this.bugshakerProvider = bugshakerProvider;
    this.filesRepositoryProvider = filesRepositoryProvider;
  }

  @Override
  public BugshakerHelper get() {
    return newInstance(bugshakerProvider.get(), filesRepositoryProvider.get());
  }

  public static BugshakerHelper_Factory create(
      Provider<Bugshaker> bugshakerProvider,
      Provider<ILogManager> filesRepositoryProvider) {
    return new BugshakerHelper_Factory(bugshakerProvider, filesRepositoryProvider);
  }

  public static BugshakerHelper newInstance(Bugshaker bugshaker, ILogManager filesRepository) {
    return new BugshakerHelper(bugshaker, filesRepository);
  }
}
