/*
 * Dagger factory for the presenter. get() takes an interactor and a local storage from the
 * providers on every call and builds a new presenter through newInstance. create wraps a pair of
 * providers, and newInstance builds a presenter from instances the caller already holds. Nothing
 * here caches, so reuse depends on how the factory is wrapped.
 */
package info.zalvirex.ss.presentation.device.events;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.event.IEventInteractor;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

import javax.inject.Provider;

public final class EventPlayFragmentPresenter_Factory
        implements Factory<EventPlayFragmentPresenter> {
    private final Provider<IEventInteractor> eventInteractorProvider;
    private final Provider<IUserLocalStorage> userLocalStorageProvider;

    public EventPlayFragmentPresenter_Factory(Provider<IEventInteractor> eventInteractorProvider, Provider<IUserLocalStorage> userLocalStorageProvider) {
        this.eventInteractorProvider = eventInteractorProvider;
        this.userLocalStorageProvider = userLocalStorageProvider;
    }

    @Override
    public EventPlayFragmentPresenter get() {
        return newInstance(eventInteractorProvider.get(), userLocalStorageProvider.get());
    }

    public static EventPlayFragmentPresenter_Factory create(Provider<IEventInteractor> eventInteractorProvider, Provider<IUserLocalStorage> userLocalStorageProvider) {
        return new EventPlayFragmentPresenter_Factory(eventInteractorProvider, userLocalStorageProvider);
    }

    public static EventPlayFragmentPresenter newInstance(IEventInteractor eventInteractor, IUserLocalStorage userLocalStorage) {
        return new EventPlayFragmentPresenter(eventInteractor, userLocalStorage);
    }
}
