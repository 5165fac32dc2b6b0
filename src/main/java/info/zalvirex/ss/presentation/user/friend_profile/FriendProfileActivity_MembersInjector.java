/*
 * Fills the injected fields of FriendProfileActivity. The bug-shaker helper declared on the base
 * activity is set first, through the base injector, and then the profile presenter. injectMembers
 * takes one value from each provider per call. The static injectPresenter sets only the presenter
 * field and can be used on its own.
 */
package info.zalvirex.ss.presentation.user.friend_profile;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;
import info.zalvirex.ss.presentation.user.base.ProfilePresenter;

import javax.inject.Provider;

public final class FriendProfileActivity_MembersInjector implements MembersInjector<FriendProfileActivity> {
  private final Provider<IBugshakerHelper> bugshakerHelperProvider;

  /**
   * Whether each activity gets its own presenter depends on this provider's scope, since the
   * presenter factory builds a new instance on every get.
   */
  private final Provider<ProfilePresenter> presenterProvider;

  public FriendProfileActivity_MembersInjector(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<ProfilePresenter> presenterProvider) {
    this.bugshakerHelperProvider = bugshakerHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FriendProfileActivity> create(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<ProfilePresenter> presenterProvider) {
    return new FriendProfileActivity_MembersInjector(bugshakerHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FriendProfileActivity instance) {
    ABaseActivity_MembersInjector.injectBugshakerHelper(instance, bugshakerHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FriendProfileActivity instance, ProfilePresenter presenter) {
    instance.presenter = presenter;
  }
}
