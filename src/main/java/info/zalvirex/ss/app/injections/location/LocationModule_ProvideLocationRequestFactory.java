/*
 * Exposes LocationModule.provideLocationRequest as a Dagger Factory that depends on nothing but
 * the module instance.
 */
package info.zalvirex.ss.app.injections.location;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvideLocationRequestFactory
    implements Factory<LocationRequest> {
  private final LocationModule module;

  public LocationModule_ProvideLocationRequestFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationRequest get() {
    // Delegates to the static helper so direct callers and get() go through the same null check.
    return provideLocationRequest(module);
  }

  public static LocationModule_ProvideLocationRequestFactory create(LocationModule module) {
    return new LocationModule_ProvideLocationRequestFactory(module);
  }

  public static LocationRequest provideLocationRequest(LocationModule instance) {
    // A null request from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationRequest());
  }
}
