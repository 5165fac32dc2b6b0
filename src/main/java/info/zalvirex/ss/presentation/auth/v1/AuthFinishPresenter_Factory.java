/*
 * Builds AuthFinishPresenter, which has no dependencies. get and newInstance make a new presenter
 * on every call, while create always returns one shared factory.
 */
package info.zalvirex.ss.presentation.auth.v1;

import dagger.internal.Factory;

/**
 * A {@link Factory} for {@linkplain AuthFinishPresenter}.
 */
public final class AuthFinishPresenter_Factory implements Factory<AuthFinishPresenter> {
  @Override
  public AuthFinishPresenter get() {
    return newInstance();
  }

  public static AuthFinishPresenter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthFinishPresenter newInstance() {
    return new AuthFinishPresenter();
  }

  /**
   * The holder class is initialized on the first use of create, so the shared factory is made
   * lazily, and only once.
   */
  private static final class InstanceHolder {
    private static final AuthFinishPresenter_Factory INSTANCE = new AuthFinishPresenter_Factory();
  }
}
