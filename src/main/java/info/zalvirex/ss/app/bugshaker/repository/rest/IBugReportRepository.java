package info.zalvirex.ss.app.bugshaker.repository.rest;

import java.io.File;

import rx.Observable;

public interface IBugReportRepository {

    Observable<Void> sendBugReport(String name, String phone, String question);

    /**
     * A question from someone who could not sign up.
     */
    Observable<Void> sendSignUpReport(String phone, String question);

    Observable<Void> sendBugReport(String name, String phone, String question, File logs, File screenshot);
}
