/*
 * Sends a bug report as one multipart POST through the Retrofit service, wrapping the log and
 * screenshot files as file parts with their own content types.
 */
package info.zalvirex.ss.app.bugshaker.repository.rest;

import info.zalvirex.ss.domain.repositories.common.rest.ABaseRestApi;
import info.zalvirex.ss.domain.repositories.common.rest.RestConst;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class BugReportApi extends ABaseRestApi implements IBugReportApi {

    private IBugReportApiService service;

    public BugReportApi(IRestClient restClient) {
        super(restClient);
        service = restClient.createService(IBugReportApiService.class);
    }

    @Override
    public Observable<Void> sendReport(String name, String phone, String question, File logs, File screenshot) {
        return service.sendReport(name, phone, question,
                part(RestConst.REST_MULTIPART_NAME_LOG, "text/plain", logs),
                part(RestConst.REST_MULTIPART_NAME_SCREENSHOT, "image/png", screenshot));
    }

    private static MultipartBody.Part part(String name, String type, File file) {
        // A null file gives a null part, which Retrofit leaves out of the request, so a report
        // without attachments is still sent.
        if (file == null) return null;
        // The form field is named by the RestConst constant and carries the file's own name, e.g.
        // screenshot.png for a file from LogManager.
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(MediaType.parse(type), file));
    }
}
