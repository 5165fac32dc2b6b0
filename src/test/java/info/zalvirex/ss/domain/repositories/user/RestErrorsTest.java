/*
 * Builds a UserRepository on an OkHttp client whose one interceptor answers every call, then
 * checks which exception type each failure produces. The cases are a 5xx status, a 4xx status with
 * a JSON body carrying the error code, text and fields, and an IOException.
 */
package info.zalvirex.ss.domain.repositories.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import info.zalvirex.ss.domain.repositories.common.exceptions.BackendFuckupException;
import info.zalvirex.ss.domain.repositories.common.exceptions.NetworkException;
import info.zalvirex.ss.domain.repositories.common.exceptions.RepositoryException;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.RestClient;
import info.zalvirex.ss.domain.repositories.user.rest.UserRestApi;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.junit.Test;

import rx.observers.TestSubscriber;

/**
 * A failed request, answered by an interceptor (nothing leaves the JVM), reaches the subscriber
 * as one of the app's three exceptions.
 */
public class RestErrorsTest {

    private static Throwable errorOf(Interceptor answer) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(answer).build();
        // The base URL is never contacted, because the interceptor builds the response itself.
        UserRepository repository = new UserRepository(null, new UserRestApi(new RestClient(client, new Gson(), "http://localhost/")));
        TestSubscriber<Object> subscriber = new TestSubscriber<>();
        repository.getLastVersionApplication().subscribe(subscriber);
        // Exactly one onError event is required, so a success or a second error fails the test
        // here.
        assertEquals(1, subscriber.getOnErrorEvents().size());
        return subscriber.getOnErrorEvents().get(0);
    }

    private static Interceptor status(int code, String body) {
        // The response is returned without calling chain.proceed, so the given code and body are
        // all the client sees.
        return chain -> new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(code).message("status " + code)
                .body(ResponseBody.create(MediaType.parse("application/json"), body)).build();
    }

    @Test
    public void serverErrorBecomesBackendFuckup() {
        assertTrue(errorOf(status(503, "")) instanceof BackendFuckupException);
    }

    @Test
    public void clientErrorBecomesRepositoryExceptionFromItsBody() {
        // The body places error_code at the top level and nests error_text and fields under
        // message. The three assertions check that each is read from its own place.
        Throwable error = errorOf(status(400, "{\"error_code\":18,\"message\":{\"error_text\":\"Call us\",\"fields\":[\"phone\"]}}"));

        RepositoryException repositoryException = (RepositoryException) error;
        assertEquals(18, repositoryException.getErrorCode());
        assertEquals("Call us", repositoryException.getMessage());
        assertEquals("phone", repositoryException.getFields().get(0));
    }

    @Test
    public void failedConnectionBecomesNetworkException() {
        // Throwing IOException from the interceptor is how OkHttp reports a failed connection to
        // the caller.
        assertTrue(errorOf(chain -> {
            throw new IOException("unreachable");
        }) instanceof NetworkException);
    }
}
