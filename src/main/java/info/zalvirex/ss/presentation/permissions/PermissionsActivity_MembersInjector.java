/*
 * Fills PermissionsActivity's injected fields from Dagger providers. injectMembers sets the base
 * activity's bug-shaker helper first and then the presenter, taking a fresh value from each
 * provider on every call.
 */
package info.zalvirex.ss.presentation.permissions;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

public final class PermissionsActivity_MembersInjector implements MembersInjector<PermissionsActivity> {
  private final Provider<IBugshakerHelper> bugshakerHelperProvider;

  private final Provider<PermissionsPresenter> presenterProvider;

  public PermissionsActivity_MembersInjector(Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<PermissionsPresenter> presenterProvider) {
    this.bugshakerHelperProvider = bugshakerHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static equivalent of the constructor; it holds the providers until injectMembers is called.
   */
  public static MembersInjector<PermissionsActivity> create(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<PermissionsPresenter> presenterProvider) {
    return new PermissionsActivity_MembersInjector(bugshakerHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PermissionsActivity instance) {
    ABaseActivity_MembersInjector.injectBugshakerHelper(instance, bugshakerHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the package-private field directly, so the field must stay non-private for this to
   * compile.
   */
  public static void injectPresenter(PermissionsActivity instance, PermissionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
