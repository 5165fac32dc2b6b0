/*
 * Contract for the setup wizard: checking that the device answers, then naming the camera.
 */
package info.zalvirex.ss.domain.repositories.wizard;

import info.zalvirex.ss.domain.model.rest.PingResponseRest;

import rx.Observable;

public interface IWizardRepository {
    Observable<PingResponseRest> ping();
    Observable<Void> setCameraName(String name);
}
