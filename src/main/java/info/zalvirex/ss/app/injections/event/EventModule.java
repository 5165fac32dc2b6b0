/*
 * Supplies the event feature's objects per activity: a REST API built on the shared rest client, a
 * Realm-backed local store, a repository that joins them with the user store, and an interactor
 * over the event and user repositories. Dagger resolves each method's arguments from this module
 * and from parent modules, so construction runs from the rest client to the API and storage, then
 * to the repository, then to the interactor.
 */
package info.zalvirex.ss.app.injections.event;

import dagger.Module;
import dagger.Provides;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.interactors.event.EventInteractor;
import info.zalvirex.ss.domain.interactors.event.IEventInteractor;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.event.EventRepository;
import info.zalvirex.ss.domain.repositories.event.IEventRepository;
import info.zalvirex.ss.domain.repositories.event.local.EventLocalStorageRealm;
import info.zalvirex.ss.domain.repositories.event.local.IEventLocalStorage;
import info.zalvirex.ss.domain.repositories.event.rest.EventRestApi;
import info.zalvirex.ss.domain.repositories.event.rest.IEventRestApi;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

@Module
public class EventModule {

    @Provides
    @PerActivity
    IEventRestApi restApi(IRestClient client) {
        return new EventRestApi(client);
    }


    @Provides
    @PerActivity
    IEventLocalStorage localStorage() {
        return new EventLocalStorageRealm();
    }

    @Provides
    @PerActivity
    IEventRepository repository(IEventLocalStorage storage, IUserLocalStorage userStorage, IEventRestApi api) {
        return new EventRepository(storage, userStorage, api);
    }

    @Provides
    @PerActivity
    IEventInteractor playEventInteractor(IEventRepository repository, IUserRepository userRepository) {
        return new EventInteractor(repository, userRepository);
    }

}
