/*
 * Sends feedback and sign-up reports through IBugReportInteractor. It allows at most one request
 * in flight by using the isActiveRequest flag. Each send method returns false without sending if a
 * request is running. Otherwise it sets the flag, starts the send and returns true. The callback
 * clears the flag when the request ends. On error it logs and tells the view, and on success it
 * removes the draft keys from storage and tells the view. The four-argument sendBugReport adds the
 * user's phone and falls back to the three-argument form when there are no logs.
 */
package info.zalvirex.ss.presentation.bugshaker;

import android.text.TextUtils;

import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.common.Utils;
import info.zalvirex.ss.domain.common.SubRX;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.presentation.common.ABasePresenter;

import java.io.File;

import javax.inject.Inject;

@PerActivity
public class BugReportPresenter extends ABasePresenter<IBugReportView> implements IBugShakerPresenter {

    /**
     * The interactor is set only through the constructor that Dagger injects.
     */
    IBugReportInteractor interactor;

    /**
     * The flag is read in the send methods and cleared in onFinally. The interactor delivers on
     * the main thread and the activity calls from a click handler, so both sides run on the main
     * thread. Example: first click returns true, a second click before completion returns false,
     * and a click after onFinally returns true again.
     */
    private boolean isActiveRequest;

    @Inject
    public BugReportPresenter(IBugReportInteractor interactor) {
        this.interactor = interactor;
    }

    public boolean sendBugReport(String name, String phone, String question) {
        if (isActiveRequest) return false;
        isActiveRequest = true;
        interactor.sendBugReport(new SubRX<>(new SubRX.IFinally<Void>() {
            @Override
            public void onFinally(Void data, Throwable error) {
                // The flag is cleared before the error or success handling, so a new send is
                // possible as soon as the view reacts. This holds on both paths.
                isActiveRequest = false;
                if (error != null) {
                    logE("Не удалось отправить сообщение", error);
                    error.printStackTrace();
                    getViewState().error();
                } else {
                    // Only the message draft is removed here. The email draft stays in storage.
                    AppController.getStorage().remove(BugReportActivity.FORM_KEY_MESSAGE).apply();
                    getViewState().success();
                }
            }
        }), name, phone, question);
        return true;
    }

    public boolean sendBugReport(String name, String question, File pathLogs, File pathScreenshot) {
        String phone = getUserPhone();
        // Without logs the screenshot is dropped as well, and the three-argument form handles the
        // busy check and return value. Example: show(context) stores null files, so that screen
        // always takes this path.
        if (pathLogs == null) {
            return sendBugReport(name, phone, question);
        }
        if (isActiveRequest) return false;
        isActiveRequest = true;
        interactor.sendBugReport(new SubRX<>(new SubRX.IFinally<Void>() {
            @Override
            public void onFinally(Void data, Throwable error) {
                isActiveRequest = false;
                if (error != null) {
                    logE("Не удалось отправить сообщение", error);
                    error.printStackTrace();
                    getViewState().error();
                } else {
                    // This path clears both the email and the message drafts, unlike the other two
                    // send methods.
                    AppController.getStorage()
                            .remove(BugReportActivity.FORM_KEY_EMAIL)
                            .remove(BugReportActivity.FORM_KEY_MESSAGE)
                            .apply();
                    getViewState().success();
                }
            }
        }), name, phone, question, pathLogs, pathScreenshot);
        return true;
    }

    public boolean sendSignUpReport(String phone, String question) {
        if (isActiveRequest) return false;
        isActiveRequest = true;
        interactor.sendSignUpReport(new SubRX<>(new SubRX.IFinally<Void>() {
            @Override
            public void onFinally(Void data, Throwable error) {
                isActiveRequest = false;
                if (error != null) {
                    logE("Не удалось отправить сообщение", error);
                    error.printStackTrace();
                    getViewState().error();
                } else {
                    // In request mode the email field is hidden, so only the message draft is
                    // removed.
                    AppController.getStorage()
                            .remove(BugReportActivity.FORM_KEY_MESSAGE)
                            .apply();
                    getViewState().success();
                }
            }
        }), phone, question);
        return true;
    }

    private String getUserPhone() {
        User user = Utils.getCurrentUser();
        String phone = user != null ? user.getPhone() : null;
        // Both a missing user and an empty phone lead to the fixed constant. This method therefore
        // never returns null or empty.
        if (TextUtils.isEmpty(phone)) phone = "80000000000";
        return phone;
    }
}
