/*
 * OkHttp interceptor that passes each request down the chain and writes one line before it and one
 * after it through a Logger the caller supplies.
 */
package info.zalvirex.ss.domain.repositories.common.rest.retrofit;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and the status of its response.
 */
public class LoggerInterceptor implements Interceptor {

    public interface Logger {
        void log(String message);
    }

    private final Logger logger;

    public LoggerInterceptor(Logger logger) {
        this.logger = logger;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        logger.log("--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        // A failing proceed throws before this line, so a failed call logs only the request line;
        // e.g. a 404 logs "<-- 404 " followed by the URL.
        logger.log("<-- " + response.code() + " " + response.request().url());
        return response;
    }
}
