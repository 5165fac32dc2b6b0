/*
 * Retrofit-backed IRestClient. A single Retrofit instance built at construction creates service
 * proxies, and cancellation goes through the given OkHttpClient's dispatcher.
 */
package info.zalvirex.ss.domain.repositories.common.rest.retrofit;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestClient implements IRestClient {

    private Retrofit retrofit;
    private OkHttpClient okHttpClient;

    public RestClient(OkHttpClient okHttpClient, Gson gson, String baseUrl) {
        this.okHttpClient = okHttpClient;

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(new GsonStringConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.create())
                .client(okHttpClient)
                .build();
    }

    @Override
    public <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    @Override
    public void cancelAllRequests() {
        // Cancels every call on this OkHttpClient, including calls from any other code that shares
        // the same client instance.
        okHttpClient.dispatcher().cancelAll();
    }
}
