/*
 * Injects InviteUserActivity: injectMembers takes one instance from each provider. It writes the
 * base activity's bugshaker helper first, then the presenter field that Moxy later reads through
 * provide().
 */
package info.zalvirex.ss.presentation.device.camera.invite_user;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

public final class InviteUserActivity_MembersInjector implements MembersInjector<InviteUserActivity> {
    private final Provider<IBugshakerHelper> bugshakerHelperProvider;

    private final Provider<InviteUserPresenter> presenterProvider;

    public InviteUserActivity_MembersInjector(Provider<IBugshakerHelper> bugshakerHelperProvider, Provider<InviteUserPresenter> presenterProvider) {
        this.bugshakerHelperProvider = bugshakerHelperProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<InviteUserActivity> create(Provider<IBugshakerHelper> bugshakerHelperProvider, Provider<InviteUserPresenter> presenterProvider) {
        return new InviteUserActivity_MembersInjector(bugshakerHelperProvider, presenterProvider);
    }

    @Override
    public void injectMembers(InviteUserActivity instance) {
        // The base-class field is written first, then this class's own field.
        ABaseActivity_MembersInjector.injectBugshakerHelper(instance, bugshakerHelperProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so the single field write can be reused without building an injector.
     */
    public static void injectPresenter(InviteUserActivity instance, InviteUserPresenter presenter) {
        instance.presenter = presenter;
    }
}
