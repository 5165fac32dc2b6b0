/*
 * Implements requestCall by passing its arguments unchanged to a Retrofit service that the
 * constructor builds from the injected IRestClient. The Observable is returned as Retrofit makes
 * it, with no extra scheduling or mapping.
 */
package info.zalvirex.ss.domain.repositories.zalvirex;

import info.zalvirex.ss.domain.model.rest.CallCenterResponse;
import info.zalvirex.ss.domain.repositories.common.rest.ABaseRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import rx.Observable;

public class ZalviRexRestApi extends ABaseRestApi implements IZalviRexLKRestApi {

    IZalviRexLKRestApiService service;

    public ZalviRexRestApi(IRestClient restClient) {

        super(restClient);
        this.service = restClient.createService(IZalviRexLKRestApiService.class);
    }

    @Override
    public Observable<CallCenterResponse> requestCall(int planId, String descr, String phone) {
        return service.requestCall(planId, descr, phone);
    }
}
