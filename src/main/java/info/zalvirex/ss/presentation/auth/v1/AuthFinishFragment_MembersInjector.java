/*
 * Keeps one Provider of AuthFinishPresenter. injectMembers takes one presenter from it and writes
 * it into the fragment's field through the static injectPresenter, which other code can also call
 * with a presenter of its own.
 */
package info.zalvirex.ss.presentation.auth.v1;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger injector that fills AuthFinishFragment.presenter from the provider.
 */
public final class AuthFinishFragment_MembersInjector implements MembersInjector<AuthFinishFragment> {
  private final Provider<AuthFinishPresenter> presenterProvider;

  public AuthFinishFragment_MembersInjector(Provider<AuthFinishPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AuthFinishFragment> create(
      Provider<AuthFinishPresenter> presenterProvider) {
    return new AuthFinishFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AuthFinishFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AuthFinishFragment instance, AuthFinishPresenter presenter) {
    instance.presenter = presenter;
  }
}
