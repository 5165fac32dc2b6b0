/*
 * Fills BugReportActivity's injectable fields from two providers. The helper field belongs to the
 * base activity, so it is set through the base class's static injector. The presenter is set
 * through this class's own injectPresenter. Each injectMembers call resolves both providers again.
 */
package info.zalvirex.ss.presentation.bugshaker;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

public final class BugReportActivity_MembersInjector implements MembersInjector<BugReportActivity> {
  private final Provider<IBugshakerHelper> bugshakerHelperProvider;

  private final Provider<BugReportPresenter> presenterProvider;

  public BugReportActivity_MembersInjector(Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<BugReportPresenter> presenterProvider) {
    this.bugshakerHelperProvider = bugshakerHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BugReportActivity> create(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<BugReportPresenter> presenterProvider) {
    return new BugReportActivity_MembersInjector(bugshakerHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(BugReportActivity instance) {
    // The base-class field is written first and the activity's own field second. This follows the
    // order of the class hierarchy.
    ABaseActivity_MembersInjector.injectBugshakerHelper(instance, bugshakerHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BugReportActivity instance, BugReportPresenter presenter) {
    // This is a plain field write with no check. Calling it again replaces the presenter.
    instance.presenter = presenter;
  }
}
