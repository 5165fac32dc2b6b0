/*
 * Builds the onboarding router from the String qualified as named_package_name, one instance per
 * activity scope.
 */
package info.zalvirex.ss.app.injections.onboarding;

import dagger.Module;
import dagger.Provides;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.presentation.onboarding.IOnboardingRouer;
import info.zalvirex.ss.presentation.onboarding.OnboardingRouter;

import javax.inject.Named;

@Module
public class OnboardingModule {

    @PerActivity
    @Provides
    IOnboardingRouer router(@Named("named_package_name")String packageNAme) {
        return new OnboardingRouter(packageNAme);
    }
}
