/*
 * Wires the app's HTTP stack for Dagger: one Gson, two OkHttpClient singletons, and several
 * IRestClient bindings that differ by base URL and @Named qualifier. The main client carries
 * HeaderInterceptor, which needs IRefreshTokenAPI, so the refresh API is built on a second client
 * without that interceptor, and the main client is handed back to HeaderInterceptor after it is
 * built. Both shared clients pass through toBackend, which can redirect .example hosts to a local
 * server. The camera client is built separately and has its own port-based redirect. The download
 * chain (REST API, repository, interactor) runs on the main client.
 */
package info.zalvirex.ss.app.injections.global;

import android.app.DownloadManager;
import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Module;
import dagger.Provides;

import info.zalvirex.ss.domain.interactors.DownloadInteractor;
import info.zalvirex.ss.domain.interactors.IDownloadInteractor;
import info.zalvirex.ss.domain.logger.Log;
import info.zalvirex.ss.domain.repositories.camera.rest.CameraApiRestClient;
import info.zalvirex.ss.domain.repositories.common.rest.IRefreshTokenAPI;
import info.zalvirex.ss.domain.repositories.common.rest.RefreshTokenAPI;
import info.zalvirex.ss.domain.repositories.common.rest.RestConst;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.HeaderInterceptor;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.LoggerInterceptor;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.RestClient;
import info.zalvirex.ss.domain.repositories.download.DownloadRepository;
import info.zalvirex.ss.domain.repositories.download.IDownloadRepository;
import info.zalvirex.ss.domain.repositories.download.rest.DownloadRestApi;
import info.zalvirex.ss.domain.repositories.download.rest.IDownloadRestApi;
import info.zalvirex.ss.domain.repositories.user.ITokenMapper;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.presentation.routing.ILogoutRouter;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.mapstruct.factory.Mappers;

@Module
public class NetModule {

    public final static String INJECT_NAMED_REST_API_V3 = "INJECT_NAMED_REST_API_V3";
    public final static String INJECT_NAMED_BUGREPORT = "INJECT_NAMED_BUGREPORT";
    public final static String INJECT_NAMED_ZALVIREX_LK = "INJECT_NAMED_ZALVIREX_LK";
    public final static String INJECT_NAMED_CAMERA_API = "INJECT_NAMED_CAMERA_API";
    /**
     * Qualifies the OkHttpClient without HeaderInterceptor; in this module only refreshTokenAPI
     * consumes it.
     */
    private static final String CLIENT_WITHOUT_INTERCEPTOR = "client_without_interceptor";
    /**
     * The unqualified IRestClient uses baseUrlV1, while the INJECT_NAMED_REST_API_V3 client and
     * RefreshTokenAPI use baseUrlV3.
     */
    public final static String baseUrlV3 = "https://app.service.example/api/v3/";
    public final static String baseUrlV1 = "https://app.service.example/api/v1/";
    private static final String bugReportUrl = "https://reports.service.example/api/v1/sensor/";

    private static final String zalviRexUrl = "https://account.service.example/api/";

    /**
     * The host admin does not end in .example, so toBackend would leave it unchanged; the camera
     * client is redirected only by its own port interceptor.
     */
    private static final String cameraApiUrl = "http://admin";

    /**
     * The system property zalvirex.backend.url (e.g. http://127.0.0.1:8080/) sends every request
     * to a https://*.example host, the base URLs above and the services' absolute ones, to that
     * server instead; unset, the URLs stay as written.
     */
    static OkHttpClient.Builder toBackend(OkHttpClient.Builder builder) {
        // An unset property becomes the empty string, and HttpUrl.parse returns null for that or
        // for any malformed URL, so no interceptor is added. The property is read once, when a
        // client is built, so changing it later does not affect a singleton client that already
        // exists.
        HttpUrl to = HttpUrl.parse(System.getProperty("zalvirex.backend.url", ""));
        if (to == null) {
            return builder;
        }
        return builder.addInterceptor(chain -> {
            HttpUrl url = chain.request().url();
            if (!url.host().endsWith(".example")) {
                return chain.proceed(chain.request());
            }
            return chain.proceed(chain.request().newBuilder()
                    .url(url.newBuilder()
                            .scheme(to.scheme())
                            .host(to.host())
                            .port(to.port())
                            .build())
                    .build());
        });
    }

    @Provides
    @Singleton
    ITokenMapper tokenMapper(){
        // Mappers.getMapper loads the MapStruct-generated implementation of ITokenMapper, and this
        // single instance feeds RefreshTokenAPI.
        return Mappers.getMapper(ITokenMapper.class);
    }

    @Provides
    @Singleton
    IRefreshTokenAPI refreshTokenAPI(
            @Named(CLIENT_WITHOUT_INTERCEPTOR) OkHttpClient client,
            Gson gson,
            ITokenMapper mapper
    ) {
        // Built on the client without HeaderInterceptor. HeaderInterceptor needs this API, so
        // using the main client here would make OkHttpClient depend on itself, and refresh calls
        // would also run back through HeaderInterceptor.
        return new RefreshTokenAPI(client, baseUrlV3, gson, mapper);
    }

    @Provides
    @Singleton
    public HeaderInterceptor hedearInterceptor(
            IRefreshTokenAPI tokenAPI,
            IUserLocalStorage storage,
            ILogoutRouter router
    ) {
        // The interceptor gets its OkHttpClient only later, through setOkHttpClient in
        // provideOkHttpClient, because that client cannot exist before the interceptor is added to
        // it.
        return new HeaderInterceptor(tokenAPI, storage, router);
    }

    @Provides
    @Named(CLIENT_WITHOUT_INTERCEPTOR)
    @Singleton
    public OkHttpClient provideOkHttpClientWithOutInterceptor() {
        // The separate log tag keeps refresh traffic apart from the main client's lines under the
        // tag Retrofit.
        LoggerInterceptor loggerInterceptor = new LoggerInterceptor(
                new LoggerInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.d("Retrofit REFRESH ", message);
                    }
                }
        );
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(RestConst.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(loggerInterceptor);
        // toBackend is applied after the logger was added, so the logger records the original
        // .example URL and the rewrite runs after it in the chain.
        return toBackend(builder).build();
    }

    @Provides
    @Singleton
    LoggerInterceptor loggingInterceptor() {
        return new LoggerInterceptor(new LoggerInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("Retrofit ", message);
            }
        });
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient(LoggerInterceptor loggingInterceptor, HeaderInterceptor headerInterceptor) {

        // Application interceptors run in the order they are added: HeaderInterceptor, then
        // logging, then the toBackend redirect. The logs therefore show headers set by
        // HeaderInterceptor but the URL from before redirection.
        OkHttpClient client = toBackend(new OkHttpClient.Builder()
                .connectTimeout(RestConst.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(headerInterceptor)
                .addInterceptor(loggingInterceptor))
                .build();
        // Gives HeaderInterceptor the client that contains it. This must happen after build and
        // before the client is returned, because the interceptor is injected before the client
        // exists.
        headerInterceptor.setOkHttpClient(client);
        return client;
    }

    @Provides
    @Singleton
    Gson provideGson() {
        // Lenient parsing accepts loosely formed JSON. Dates are read and written with a
        // year-month-day hour:minute:second pattern for every client that shares this Gson.
        return new GsonBuilder()
                .setLenient()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
    }

    @Provides
    @Singleton
    public IRestClient provideRestClient(OkHttpClient okHttpClient, Gson gson) {
        // This is the unqualified binding, so a plain IRestClient injection gets the v1 base URL
        // on the main client.
        return new RestClient(okHttpClient, gson, baseUrlV1);
    }

    @Provides
    @Singleton
    @Named(INJECT_NAMED_REST_API_V3)
    public IRestClient provideRestClientV3(OkHttpClient okHttpClient, Gson gson) {
        return new RestClient(okHttpClient, gson, baseUrlV3);
    }

    @Provides
    @Singleton
    IDownloadRestApi downloadRestApi(
            OkHttpClient httpClient
    ) {
        // The download chain is built on the main client, so download requests carry
        // HeaderInterceptor. The repository and interactor below wrap this API in that order.
        return new DownloadRestApi(httpClient);
    }

    @Provides
    @Singleton
    IDownloadRepository downloadRepository(
            IDownloadRestApi restApi,
            IUserLocalStorage userLocalStorage
    ) {
        return new DownloadRepository(restApi, userLocalStorage);
    }

    @Provides
    @Singleton
    IDownloadInteractor downloadInteractor(
            IDownloadRepository repository
    ) {
        return new DownloadInteractor(repository);
    }

    @Provides
    @Singleton
    DownloadManager downloadManager(Context context) {
        // getSystemService may return null, and the generated factory's checkNotNullFromProvides
        // then throws instead of injecting null.
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Provides
    @Singleton
    @Named(INJECT_NAMED_BUGREPORT)
    public IRestClient getRestClient(OkHttpClient okHttpClient, Gson gson) {
        // The bug-report client shares the main OkHttpClient, so its requests pass through
        // HeaderInterceptor and the optional backend redirect.
        return new RestClient(okHttpClient, gson, bugReportUrl);
    }

    @Provides
    @Singleton
    @Named(INJECT_NAMED_ZALVIREX_LK)
    public IRestClient provideZalviRexRestClient(OkHttpClient okHttpClient, Gson gson) {
        return new RestClient(okHttpClient, gson, zalviRexUrl);
    }

    /**
     * Builds its own client with logging and no HeaderInterceptor. That client is not shared with
     * any other binding. Runs and tests set the system property zalvirex.camera.port: every camera
     * request then goes to the stand-in on 127.0.0.1 at that port; unset, the addresses stay.
     */
    @Provides
    @Singleton
    @Named(INJECT_NAMED_CAMERA_API)
    public IRestClient provideCameraRestClient(Gson gson) {
        LoggerInterceptor loggingInterceptor = new LoggerInterceptor(new LoggerInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.d("Retrofit ", message);
            }
        });

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(RestConst.CONNECTION_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(chain -> {
                    Integer port = Integer.getInteger("zalvirex.camera.port");
                    if (port == null) {
                        return chain.proceed(chain.request());
                    }
                    return chain.proceed(chain.request().newBuilder()
                            .url(chain.request().url().newBuilder()
                                    .host("127.0.0.1")
                                    .port(port)
                                    .build())
                            .build());
                })
                .build();

        // This client is not passed through toBackend, so zalvirex.backend.url has no effect on
        // camera requests.
        return new CameraApiRestClient(client, gson, cameraApiUrl);
    }
}
