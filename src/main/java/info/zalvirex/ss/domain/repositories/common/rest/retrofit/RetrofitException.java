package info.zalvirex.ss.domain.repositories.common.rest.retrofit;

import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * A failed call: HTTP for a response that is not 2xx (its error body can be read as a model),
 * NETWORK for an IOException on the way, UNEXPECTED for anything else.
 */
public class RetrofitException extends RuntimeException {

    public enum Kind {NETWORK, HTTP, UNEXPECTED}

    private final Kind kind;
    private final Response<?> response;
    private final Retrofit retrofit;

    private RetrofitException(Throwable cause, Kind kind, Response<?> response, Retrofit retrofit) {
        super(cause.getMessage(), cause);
        this.kind = kind;
        this.response = response;
        this.retrofit = retrofit;
    }

    public static RetrofitException from(Throwable throwable, Retrofit retrofit) {
        if (throwable instanceof HttpException) {
            return new RetrofitException(throwable, Kind.HTTP, ((HttpException) throwable).response(), retrofit);
        }
        if (throwable instanceof IOException) {
            return new RetrofitException(throwable, Kind.NETWORK, null, null);
        }
        return new RetrofitException(throwable, Kind.UNEXPECTED, null, null);
    }

    public Kind getKind() {
        return kind;
    }

    /**
     * 0 unless the kind is HTTP.
     */
    public int getHttpCode() {
        return response == null ? 0 : response.code();
    }

    public <T> T getErrorBodyAs(Class<T> type) throws IOException {
        return retrofit.<T>responseBodyConverter(type, new Annotation[0]).convert(response.errorBody());
    }
}
