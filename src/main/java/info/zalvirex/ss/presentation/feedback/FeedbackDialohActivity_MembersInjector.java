/*
 * Fills the injectable fields of a FeedbackDialohActivity that already exists. injectMembers first
 * sets the bugshaker helper through the base activity's injector, then sets the presenter. Both
 * values are taken from their providers at the moment of injection. The static injectPresenter
 * writes the package-visible field directly, so the presenter can also be set without a full
 * injection pass.
 */
package info.zalvirex.ss.presentation.feedback;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "UnusedDeclaration"})
public final class FeedbackDialohActivity_MembersInjector implements MembersInjector<FeedbackDialohActivity> {
  private final Provider<IBugshakerHelper> bugshakerHelperProvider;
  private final Provider<FeedbackDialogPresenter> presenterProvider;

  public FeedbackDialohActivity_MembersInjector(Provider<IBugshakerHelper> bugshakerHelperProvider, Provider<FeedbackDialogPresenter> presenterProvider) {
    this.bugshakerHelperProvider = bugshakerHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FeedbackDialohActivity> create(Provider<IBugshakerHelper> bugshakerHelperProvider, Provider<FeedbackDialogPresenter> presenterProvider) {
    return new FeedbackDialohActivity_MembersInjector(bugshakerHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FeedbackDialohActivity instance) {
    // The base-class field is set before the subclass field, and both are set by the time
    // injectMembers returns.
    ABaseActivity_MembersInjector.injectBugshakerHelper(instance, bugshakerHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FeedbackDialohActivity instance, FeedbackDialogPresenter presenter) {
    instance.presenter = presenter;
  }
}
