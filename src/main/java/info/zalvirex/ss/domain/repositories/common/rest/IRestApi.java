/*
 * Common contract for REST APIs: one method that cancels outstanding requests.
 */
package info.zalvirex.ss.domain.repositories.common.rest;

public interface IRestApi {

    void cancelAllRequests();
}
