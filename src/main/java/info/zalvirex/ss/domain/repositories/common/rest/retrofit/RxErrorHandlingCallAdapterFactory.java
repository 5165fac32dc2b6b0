/*
 * Retrofit call adapter factory that wraps the stock RxJava adapter, so any error from a call is
 * rethrown as a RetrofitException that carries the Retrofit instance for converting HTTP error
 * bodies later.
 */
package info.zalvirex.ss.domain.repositories.common.rest.retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;

/**
 * RxJava call adapters whose Observables fail with a RetrofitException.
 */
public class RxErrorHandlingCallAdapterFactory extends CallAdapter.Factory {

    private final RxJavaCallAdapterFactory original = RxJavaCallAdapterFactory.create();

    public static CallAdapter.Factory create() {
        return new RxErrorHandlingCallAdapterFactory();
    }

    @Override
    @SuppressWarnings("unchecked")
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        CallAdapter<Object, ?> adapter = (CallAdapter<Object, ?>) original.get(returnType, annotations, retrofit);
        // Returning null lets Retrofit try the next registered factory for return types the RxJava
        // factory does not handle.
        if (adapter == null) return null;
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                Object adapted = adapter.adapt(call);
                // Single and Completable pass through unwrapped; only Observable gets the error
                // mapping.
                if (!(adapted instanceof Observable)) return adapted;
                // onErrorResumeNext swaps the failure, e.g. an HttpException for a 401 becomes a
                // RetrofitException of kind HTTP with code 401.
                return ((Observable<Object>) adapted).onErrorResumeNext(
                        t -> Observable.error(RetrofitException.from(t, retrofit)));
            }
        };
    }
}
