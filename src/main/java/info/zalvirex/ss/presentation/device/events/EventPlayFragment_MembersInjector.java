/*
 * Fills the fragment's presenter field for dependency injection. injectMembers takes one presenter
 * from the provider and assigns it through injectPresenter, which callers can also use directly
 * with an instance they already hold.
 */
package info.zalvirex.ss.presentation.device.events;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventPlayFragment_MembersInjector implements MembersInjector<EventPlayFragment> {
  private final Provider<EventPlayFragmentPresenter> presenterProvider;

  public EventPlayFragment_MembersInjector(Provider<EventPlayFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EventPlayFragment> create(
      Provider<EventPlayFragmentPresenter> presenterProvider) {
    return new EventPlayFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EventPlayFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(EventPlayFragment instance,
      EventPlayFragmentPresenter presenter) {
    instance.presenter = presenter;
  }
}
