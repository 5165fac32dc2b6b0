/*
 * Contract for reporting a current location. The LocationResponse arrives through the given
 * subscriber rather than as a return value.
 */
package info.zalvirex.ss.domain.interactors.location;

import info.zalvirex.ss.domain.interactors.IInteractor;
import info.zalvirex.ss.domain.model.rest.LocationRequestRest;
import info.zalvirex.ss.domain.model.rest.LocationResponse;

import rx.Subscriber;

public interface ILocationInteractor extends IInteractor {
    void setCurrentLocation(Subscriber<LocationResponse> subscriber, LocationRequestRest locationRest);
}
