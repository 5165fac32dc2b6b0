/*
 * Supplies LivePlayerFactory objects to Dagger. get builds a new one on every call, while create
 * returns one shared instance of this supplier, held in a nested class so it is built on first
 * access.
 */
package info.zalvirex.ss.presentation.players;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@linkplain LivePlayerFactory}.
 */
public final class LivePlayerFactory_Factory implements Factory<LivePlayerFactory> {
  @Override
  public LivePlayerFactory get() {
    return newInstance();
  }

  public static LivePlayerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LivePlayerFactory newInstance() {
    return new LivePlayerFactory();
  }

  private static final class InstanceHolder {
    private static final LivePlayerFactory_Factory INSTANCE = new LivePlayerFactory_Factory();
  }
}
