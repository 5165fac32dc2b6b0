/*
 * The contract BugReportPresenter uses to send reports. Each method takes first the Subscriber
 * that receives the outcome. BugReportInteractor runs the work on a background thread and delivers
 * the result on the main thread.
 */
package info.zalvirex.ss.presentation.bugshaker;

import java.io.File;

import rx.Subscriber;

public interface IBugReportInteractor {
    void sendBugReport(Subscriber<Void> callback, String name, String phone, String question);
    void sendSignUpReport(Subscriber<Void> callback, String phone, String question);
    void sendBugReport(Subscriber<Void> callback, String name, String phone, String question, File pathLogs, File pathScreenshot);
}
