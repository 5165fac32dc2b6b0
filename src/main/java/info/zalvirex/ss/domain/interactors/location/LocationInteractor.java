/*
 * Sends a current location through the user repository. Each call first logs the request as JSON
 * under the LOCATION-SERVICES tag. It then passes the repository's result and the caller's
 * subscriber to standartIO, and hands that to the inherited subscribeIO.
 */
package info.zalvirex.ss.domain.interactors.location;

import com.google.gson.Gson;

import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.interactors.ABaseInteractor;
import info.zalvirex.ss.domain.logger.Log;
import info.zalvirex.ss.domain.model.rest.LocationRequestRest;
import info.zalvirex.ss.domain.model.rest.LocationResponse;
import info.zalvirex.ss.domain.repositories.user.IUserRepository;

import rx.Subscriber;

public class LocationInteractor extends ABaseInteractor implements ILocationInteractor {
    private IUserRepository repository;

    public LocationInteractor(IUserRepository repository) {
        this.repository = repository;
    }

    /**
     * One Gson instance serves every call. It only renders the request for the debug log; the
     * repository receives the request object itself.
     */
    private Gson gson = new Gson();

    @Override
    public void setCurrentLocation(Subscriber<LocationResponse> subscriber, LocationRequestRest locationRest) {
        Log.d("LOCATION-SERVICES", "Send location: " + gson.toJson(locationRest));
        subscribeIO(RxExtensionsKt.standartIO(repository.setCurrentLocation(locationRest), subscriber));
    }
}
