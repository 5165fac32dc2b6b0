/*
 * Per-activity subcomponent that injects OnboardingActivity and PermissionsActivity using the
 * onboarding router binding and the bug-shaker module.
 */
package info.zalvirex.ss.app.injections.onboarding;

import dagger.Subcomponent;

import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.presentation.onboarding.OnboardingActivity;
import info.zalvirex.ss.presentation.permissions.PermissionsActivity;

@PerActivity
@Subcomponent(modules = {OnboardingModule.class, BugshakerModule.class})
public interface OnboardingComponent {

    // Both activities use one binding set, but each subcomponent instance holds its own
    // @PerActivity router.
    void inject(OnboardingActivity activity);

    void inject(PermissionsActivity activity);
}
