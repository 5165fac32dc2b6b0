/*
 * Adapts LocationModule.provideGoogleApiClient to Dagger's Factory interface. On each get() it
 * pulls a Context from its provider and refuses a null result.
 */
package info.zalvirex.ss.app.injections.location;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationModule_ProvideGoogleApiClientFactory
    implements Factory<GoogleApiClient> {
  private final LocationModule module;

  private final Provider<Context> contextProvider;

  public LocationModule_ProvideGoogleApiClientFactory(
      LocationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GoogleApiClient get() {
    // Each call builds a new client, and this class keeps no instance, so any reuse depends on
    // whatever wraps it.
    return provideGoogleApiClient(module, contextProvider.get());
  }

  public static LocationModule_ProvideGoogleApiClientFactory create(
      LocationModule module, Provider<Context> contextProvider) {
    return new LocationModule_ProvideGoogleApiClientFactory(module, contextProvider);
  }

  public static GoogleApiClient provideGoogleApiClient(LocationModule instance, Context context) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null client fails here rather than at the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleApiClient(context));
  }
}
