/*
 * Produces IBugReportApi values by resolving the IRestClient provider on each get and passing the
 * client to BugshakerModule.getBugReportApi. The static getBugReportApi wraps the module call in
 * checkNotNullFromProvides. A null from the module therefore fails with NullPointerException at
 * this point instead of later in a consumer. create builds the factory from a module and a client
 * provider.
 */
package info.zalvirex.ss.app.bugshaker.injectioins;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.app.bugshaker.repository.rest.IBugReportApi;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import javax.inject.Provider;

public final class BugshakerModule_GetBugReportApiFactory implements Factory<IBugReportApi> {
  private final BugshakerModule module;

  private final Provider<IRestClient> clientProvider;

  public BugshakerModule_GetBugReportApiFactory(
      BugshakerModule module, Provider<IRestClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public IBugReportApi get() {
    return getBugReportApi(module, clientProvider.get());
  }

  public static BugshakerModule_GetBugReportApiFactory create(
      BugshakerModule module, Provider<IRestClient> clientProvider) {
    return new BugshakerModule_GetBugReportApiFactory(module, clientProvider);
  }

  public static IBugReportApi getBugReportApi(BugshakerModule instance, IRestClient restClient) {
    return Preconditions.checkNotNullFromProvides(
        instance.getBugReportApi(restClient));
  }
}
