/*
 * Forwards bug and sign-up reports to IBugReportApi and passes each call through
 * defaultObservable. The shorter overloads delegate to the five-argument one with no files, and a
 * sign-up report also leaves out the name.
 */
package info.zalvirex.ss.app.bugshaker.repository.rest;

import info.zalvirex.ss.domain.common.RxExtensionsKt;
import info.zalvirex.ss.domain.repositories.common.BaseRepository;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;

import java.io.File;

import rx.Observable;

public class BugReportRepository extends BaseRepository implements IBugReportRepository {

    private IBugReportApi restApi;

    public BugReportRepository(IBugReportApi restApi, IUserLocalStorage userLocalStorage) {
        this.restApi = restApi;
    }

    @Override
    public Observable<Void> sendBugReport(String name, String phone, String question) {
        return sendBugReport(name, phone, question, null, null);
    }

    @Override
    public Observable<Void> sendSignUpReport(String phone, String question) {
        return sendBugReport(null, phone, question, null, null);
    }

    @Override
    public Observable<Void> sendBugReport(String name, String phone, String question, File logs, File screenshot) {
        // The files are passed on unchanged; BugReportApi leaves a null one out of the multipart
        // request.
        return RxExtensionsKt.defaultObservable(restApi.sendReport(name, phone, question, logs, screenshot));
    }
}
