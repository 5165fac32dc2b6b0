/*
 * Sets the presenter field of a LivePlayerFrame for Dagger. injectMembers takes a fresh value from
 * the provider on each call and passes it to the static injectPresenter, which callers can also
 * use directly with a presenter they already hold.
 */
package info.zalvirex.ss.presentation.players.live;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LivePlayerFrame_MembersInjector implements MembersInjector<LivePlayerFrame> {
  private final Provider<LivePlayerPresenter> presenterProvider;

  public LivePlayerFrame_MembersInjector(Provider<LivePlayerPresenter> presenterProvider) {  this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LivePlayerFrame> create(Provider<LivePlayerPresenter> presenterProvider) {    return new LivePlayerFrame_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LivePlayerFrame instance) {    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LivePlayerFrame instance, LivePlayerPresenter presenter) {
    instance.presenter = presenter;
  }
}
