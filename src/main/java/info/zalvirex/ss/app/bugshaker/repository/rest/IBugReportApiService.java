/*
 * Retrofit interface for the bug report upload; BugReportApi builds the two file parts passed to
 * it.
 */
package info.zalvirex.ss.app.bugshaker.repository.rest;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

/**
 * Relative to the bug report base. Null parts are not sent.
 */
public interface IBugReportApiService {

    /**
     * The three text fields are named by their annotations, while the file parts carry their own
     * names from MultipartBody.Part.createFormData.
     */
    @Multipart
    @POST("report")
    Observable<Void> sendReport(@Part("name") String name,
                                @Part("phone") String phone,
                                @Part("question") String question,
                                @Part MultipartBody.Part log,
                                @Part MultipartBody.Part screenshot);
}
