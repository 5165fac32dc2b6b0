/*
 * Fills the injectable fields of a SearchAddressActivity from three providers: the bug-shaker
 * helper kept by its base activity, the screen's presenter and a GoogleApiClient. Callers get an
 * injector through create and then call injectMembers on each activity; the static inject methods
 * also let other code set one field alone.
 */
package info.zalvirex.ss.presentation.device.map;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

public final class SearchAddressActivity_MembersInjector implements MembersInjector<SearchAddressActivity> {
  private final Provider<IBugshakerHelper> bugshakerHelperProvider;

  private final Provider<SearchAddressPresenter> presenterProvider;

  private final Provider<GoogleApiClient> googleApiClientProvider;

  public SearchAddressActivity_MembersInjector(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<SearchAddressPresenter> presenterProvider,
      Provider<GoogleApiClient> googleApiClientProvider) {
    this.bugshakerHelperProvider = bugshakerHelperProvider;
    this.presenterProvider = presenterProvider;
    this.googleApiClientProvider = googleApiClientProvider;
  }

  public static MembersInjector<SearchAddressActivity> create(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<SearchAddressPresenter> presenterProvider,
      Provider<GoogleApiClient> googleApiClientProvider) {
    return new SearchAddressActivity_MembersInjector(
        bugshakerHelperProvider, presenterProvider, googleApiClientProvider);
  }

  /**
   * Every call asks each provider for a value again; the base-class helper is set first, then the
   * presenter and the API client.
   */
  @Override
  public void injectMembers(SearchAddressActivity instance) {
    ABaseActivity_MembersInjector.injectBugshakerHelper(
        instance, bugshakerHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectGoogleApiClient(instance, googleApiClientProvider.get());
  }

  /**
   * Writes the field directly, so presenter in SearchAddressActivity cannot be private.
   */
  public static void injectPresenter(
      SearchAddressActivity instance, SearchAddressPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectGoogleApiClient(
      SearchAddressActivity instance, GoogleApiClient googleApiClient) {
    instance.googleApiClient = googleApiClient;
  }
}
