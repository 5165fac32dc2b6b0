/*
 * Builds Retrofit service proxies and cancels the calls made through its HTTP client.
 */
package info.zalvirex.ss.domain.repositories.common.rest.retrofit;

public interface IRestClient {

    <S> S createService(Class<S> serviceClass);

    void cancelAllRequests();
}
