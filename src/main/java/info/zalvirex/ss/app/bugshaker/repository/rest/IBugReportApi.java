package info.zalvirex.ss.app.bugshaker.repository.rest;

import info.zalvirex.ss.domain.repositories.common.rest.IRestApi;

import java.io.File;

import rx.Observable;

public interface IBugReportApi extends IRestApi {

    /**
     * Any argument but the question may be null, and is then left out.
     */
    Observable<Void> sendReport(String name, String phone, String question, File logs, File screenshot);
}
