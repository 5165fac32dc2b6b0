/*
 * Contract for storing a home location, with the outcome reported through a Void subscriber.
 */
package info.zalvirex.ss.domain.interactors.set_home;

import info.zalvirex.ss.domain.model.rest.LocationRequestRest;

import rx.Subscriber;

public interface ISetHomeInteractor {
    void setHomeLocation(Subscriber<Void> subscriber, LocationRequestRest locationRest);
}
