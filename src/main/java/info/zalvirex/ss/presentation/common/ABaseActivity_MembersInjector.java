/*
 * Sets the bugshakerHelper field of an ABaseActivity from a Provider. injectMembers fetches a
 * helper each time it runs and assigns it through the static injectBugshakerHelper. That method
 * can also be called directly with a helper already in hand.
 */
package info.zalvirex.ss.presentation.common;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;

import javax.inject.Provider;

public final class ABaseActivity_MembersInjector implements MembersInjector<ABaseActivity> {
    private final Provider<IBugshakerHelper> bugshakerHelperProvider;

    public ABaseActivity_MembersInjector(Provider<IBugshakerHelper> bugshakerHelperProvider) {
        this.bugshakerHelperProvider = bugshakerHelperProvider;
    }

    public static MembersInjector<ABaseActivity> create(
            Provider<IBugshakerHelper> bugshakerHelperProvider) {
        return new ABaseActivity_MembersInjector(bugshakerHelperProvider);
    }

    @Override
    public void injectMembers(ABaseActivity instance) {
        injectBugshakerHelper(instance, bugshakerHelperProvider.get());
    }

    public static void injectBugshakerHelper(ABaseActivity instance,
            IBugshakerHelper bugshakerHelper) {
        instance.bugshakerHelper = bugshakerHelper;
    }
}
