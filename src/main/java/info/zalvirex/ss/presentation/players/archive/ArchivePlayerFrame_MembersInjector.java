/*
 * Stores an ArchivePlayerPresenter into ArchivePlayerFrame.presenter. injectMembers takes one from
 * the Provider on each call and hands it to the static injectPresenter, which can also be called
 * directly with an existing presenter.
 */
package info.zalvirex.ss.presentation.players.archive;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArchivePlayerFrame_MembersInjector implements MembersInjector<ArchivePlayerFrame> {
  private final Provider<ArchivePlayerPresenter> presenterProvider;

  public ArchivePlayerFrame_MembersInjector(Provider<ArchivePlayerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ArchivePlayerFrame> create(
      Provider<ArchivePlayerPresenter> presenterProvider) {
    return new ArchivePlayerFrame_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ArchivePlayerFrame instance) {
    // Whether get() returns a new or a shared presenter depends on the provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      ArchivePlayerFrame instance, ArchivePlayerPresenter presenter) {
    instance.presenter = presenter;
  }
}
