/*
 * Produces IBugReportUploader values with no dependency besides the module. get calls the static
 * provideLogsUploader, which asks the module for a new BugReportUploader. It throws
 * NullPointerException through checkNotNullFromProvides if the result is null.
 */
package info.zalvirex.ss.app.bugshaker.injectioins;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.app.bugshaker.repository.rest.IBugReportUploader;

public final class BugshakerModule_ProvideLogsUploaderFactory
    implements Factory<IBugReportUploader> {
  private final BugshakerModule module;

  public BugshakerModule_ProvideLogsUploaderFactory(BugshakerModule module) {
    this.module = module;
  }

  @Override
  public IBugReportUploader get() {
    return provideLogsUploader(module);
  }

  public static BugshakerModule_ProvideLogsUploaderFactory create(BugshakerModule module) {
    return new BugshakerModule_ProvideLogsUploaderFactory(module);
  }

  public static IBugReportUploader provideLogsUploader(BugshakerModule instance) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideLogsUploader());
  }
}
