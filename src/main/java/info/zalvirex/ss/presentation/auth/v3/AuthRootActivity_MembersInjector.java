/*
 * Fills the injected fields of an AuthRootActivity. injectMembers takes a bugshaker helper and an
 * AuthRootPresenter from their providers and writes the helper through
 * ABaseActivity_MembersInjector, which covers the inherited field. It then assigns the presenter
 * field directly.
 */
package info.zalvirex.ss.presentation.auth.v3;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

public final class AuthRootActivity_MembersInjector implements MembersInjector<AuthRootActivity> {
  private final Provider<IBugshakerHelper> bugshakerHelperProvider;

  private final Provider<AuthRootPresenter> presenterProvider;

  public AuthRootActivity_MembersInjector(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<AuthRootPresenter> presenterProvider) {
    this.bugshakerHelperProvider = bugshakerHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthRootActivity> create(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<AuthRootPresenter> presenterProvider) {
    return new AuthRootActivity_MembersInjector(bugshakerHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AuthRootActivity instance) {
    // The inherited field is filled before the activity's own presenter field, each from a fresh
    // provider call.
    ABaseActivity_MembersInjector.injectBugshakerHelper(instance, bugshakerHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Static, so other injectors can set the field without an instance of this class. It writes
   * instance.presenter directly, which requires that field to be visible from this package.
   */
  public static void injectPresenter(AuthRootActivity instance, AuthRootPresenter presenter) {
    instance.presenter = presenter;
  }
}
