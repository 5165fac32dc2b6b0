/*
 * Activity-scoped subcomponent that uses BugshakerModule bindings to fill the injected fields of a
 * BugReportActivity or of an ABaseActivity.
 */
package info.zalvirex.ss.app.bugshaker.injectioins;

import dagger.Subcomponent;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.presentation.bugshaker.BugReportActivity;
import info.zalvirex.ss.presentation.common.ABaseActivity;

@Subcomponent(modules = BugshakerModule.class)
@PerActivity
public interface IBugshakerComponent {
  void inject(BugReportActivity addActivity);

  void inject(ABaseActivity activity);
}
