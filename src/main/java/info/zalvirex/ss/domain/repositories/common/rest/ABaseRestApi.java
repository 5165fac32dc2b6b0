/*
 * Base for REST API classes: it keeps an IRestClient and forwards cancelAllRequests to it, which
 * cancels that client's pending and running calls.
 */
package info.zalvirex.ss.domain.repositories.common.rest;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

public abstract class ABaseRestApi implements IRestApi {

    /**
     * Private, so subclasses cannot reach this client and must hold their own reference if they
     * need one.
     */
    private IRestClient restClient;

    public ABaseRestApi(IRestClient restClient) {
        this.restClient = restClient;
    }

    @Override
    public void cancelAllRequests() {
        restClient.cancelAllRequests();
    }
}
