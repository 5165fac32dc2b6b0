/*
 * Builds the Retrofit instance used by the camera services over a supplied OkHttpClient, and hands
 * out service proxies from it.
 */
package info.zalvirex.ss.domain.repositories.camera.rest;

import com.google.gson.Gson;

import info.zalvirex.ss.domain.repositories.common.rest.retrofit.GsonStringConverterFactory;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.RxErrorHandlingCallAdapterFactory;

import okhttp3.OkHttpClient;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class CameraApiRestClient
		implements IRestClient {

	private OkHttpClient okHttpClient;
	private Retrofit retrofit;

	public CameraApiRestClient(final OkHttpClient okHttpClient, Gson gson,
					 String restUrl) {

		this.okHttpClient = okHttpClient;

        // AnnotationStrategy makes the Simple XML persister honour converter annotations on the
        // model classes.
        AnnotationStrategy strategy = new AnnotationStrategy();
        Persister persister = new Persister(strategy);


        // Retrofit asks converter factories in the order they were added and uses the first one
        // that accepts a type. Gson accepts any type, so it goes last, behind the string and XML
        // converters.
        retrofit = new Retrofit.Builder()
				.baseUrl(restUrl)
                .addConverterFactory(new GsonStringConverterFactory())
                .addConverterFactory(SimpleXmlConverterFactory.create(persister))
				.addConverterFactory(GsonConverterFactory.create(gson))
				.addCallAdapterFactory(RxErrorHandlingCallAdapterFactory
						.create())
				.client(okHttpClient)
				.build();
	}

	@Override
	public <S> S createService(Class<S> serviceClass) {

		return retrofit.create(serviceClass);
	}

	@Override
	public void cancelAllRequests() {

		// Cancels every queued and running call on this OkHttpClient, including calls from other
		// clients that share the same instance.
		okHttpClient.dispatcher().cancelAll();
	}
}
