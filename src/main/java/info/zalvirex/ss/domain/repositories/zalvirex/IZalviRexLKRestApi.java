/*
 * Sends a plan id, description and phone number and emits a CallCenterResponse.
 */
package info.zalvirex.ss.domain.repositories.zalvirex;

import info.zalvirex.ss.domain.model.rest.CallCenterResponse;

import rx.Observable;

public interface IZalviRexLKRestApi {
    Observable<CallCenterResponse> requestCall(int planId, String descr, String phone);
}
