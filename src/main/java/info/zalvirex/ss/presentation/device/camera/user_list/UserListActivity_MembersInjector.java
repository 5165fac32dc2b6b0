/*
 * Fills the user list activity's injected fields from two providers. injectMembers first lets the
 * base activity injector set the bugshaker helper, then sets the presenter. Each call asks the
 * providers again, so which instances arrive depends on the component's scopes, such as the
 * presenter's per-activity scope.
 */
package info.zalvirex.ss.presentation.device.camera.user_list;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Injects the activity's fields: the base-class bugshaker helper first, then the presenter.
 */
public final class UserListActivity_MembersInjector implements MembersInjector<UserListActivity> {
    private final Provider<IBugshakerHelper> bugshakerHelperProvider;

    private final Provider<UserListPresenter> presenterProvider;

    public UserListActivity_MembersInjector(Provider<IBugshakerHelper> bugshakerHelperProvider, Provider<UserListPresenter> presenterProvider) {
        this.bugshakerHelperProvider = bugshakerHelperProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<UserListActivity> create(Provider<IBugshakerHelper> bugshakerHelperProvider, Provider<UserListPresenter> presenterProvider) {
        return new UserListActivity_MembersInjector(bugshakerHelperProvider, presenterProvider);
    }

    @Override
    public void injectMembers(UserListActivity instance) {
        ABaseActivity_MembersInjector.injectBugshakerHelper(instance, bugshakerHelperProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the package-private field directly, so making that field private would break this
     * assignment.
     */
    public static void injectPresenter(UserListActivity instance, UserListPresenter presenter) {
        instance.presenter = presenter;
    }
}
