/*
 * Fills the injectable fields of a LaunchActivity that already exists. injectMembers sets the
 * bugshaker helper through the base activity's injector, then sets the presenter. Both values are
 * taken from their providers at injection time. The static injectPresenter writes the
 * package-visible field directly.
 */
package info.zalvirex.ss.presentation.launch;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "UnusedDeclaration"})
public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<IBugshakerHelper> bugshakerHelperProvider;
  private final Provider<LaunchPresenter> presenterProvider;

  public LaunchActivity_MembersInjector(Provider<IBugshakerHelper> bugshakerHelperProvider, Provider<LaunchPresenter> presenterProvider) {
    this.bugshakerHelperProvider = bugshakerHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LaunchActivity> create(Provider<IBugshakerHelper> bugshakerHelperProvider, Provider<LaunchPresenter> presenterProvider) {
    return new LaunchActivity_MembersInjector(bugshakerHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    ABaseActivity_MembersInjector.injectBugshakerHelper(instance, bugshakerHelperProvider.get());
    // This is the instance that provide() later returns to Moxy, so injection must happen before
    // Moxy binds the presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LaunchActivity instance, LaunchPresenter presenter) {
    instance.presenter = presenter;
  }
}
