/*
 * Sends bug and sign-up reports by asking the repository for an Observable. Each of the three
 * methods follows the same steps: it gets the repository's stream, moves the subscription's work
 * onto the io scheduler, moves delivery onto the Android main thread, subscribes the caller's
 * Subscriber, and passes the resulting Subscription to the inherited subscribeIO. Since results
 * arrive on the main thread, callbacks such as the presenter's can touch the view directly.
 */
package info.zalvirex.ss.presentation.bugshaker;

import info.zalvirex.ss.app.bugshaker.repository.rest.IBugReportRepository;
import info.zalvirex.ss.domain.interactors.ABaseInteractor;

import java.io.File;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BugReportInteractor extends ABaseInteractor implements IBugReportInteractor {

    /**
     * The repository is set only through the constructor and is used by all three send methods.
     */
    IBugReportRepository repository;

    public BugReportInteractor(IBugReportRepository repository) {
        this.repository = repository;
    }

    @Override
    public void sendBugReport(Subscriber<Void> callback, String name, String phone, String question) {
        Observable<Void> data = repository.sendBugReport(name, phone, question);
        // subscribeOn keeps the repository's work off the caller's thread. observeOn delivers
        // onNext, onError and onCompleted on the main thread.
        data = data.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // subscribe starts the request right away. The Subscription is passed on, not returned, so
        // callers can only react through the callback.
        subscribeIO(data.subscribe(callback));
    }

    @Override
    public void sendSignUpReport(Subscriber<Void> callback, String phone, String question) {
        Observable<Void> data = repository.sendSignUpReport(phone, question);
        data = data.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        subscribeIO(data.subscribe(callback));
    }

    @Override
    public void sendBugReport(Subscriber<Void> callback, String name, String phone, String question, File pathLogs, File pathScreenshot) {
        // Both file arguments go to the repository unchanged. The presenter takes this path only
        // when pathLogs is non-null.
        Observable<Void> data = repository.sendBugReport(name, phone, question, pathLogs, pathScreenshot);
        data = data.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        subscribeIO(data.subscribe(callback));
    }
}
