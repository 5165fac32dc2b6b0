/*
 * Drives the SMS code confirmation screen through a chain of asynchronous calls. Submitting a code
 * calls authInteractor.sendSmsCode. On success it registers the push token, then loads the user's
 * devices, then opens the main activity and releases the auth component. retrySms asks for a new
 * code, and startTimer runs a one-second countdown that shows the remaining time. The countdown
 * shares timeToEndSms, isInvalidCode and timeErrorInvalidCode with the sendSmsCode error callback,
 * so an invalid-code message stays on screen for a few ticks before the timer display returns.
 * onDestroy cancels the countdown.
 */
package info.zalvirex.ss.presentation.auth.v1;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.common.Utils;
import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.rest.AuthResponse;
import info.zalvirex.ss.domain.repositories.common.exceptions.RepositoryException;
import info.zalvirex.ss.presentation.common.ErrorAction;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@PerActivity
public class SmsCodePresenter extends ABaseAuthPresenter<IAuthSmsCodeView> {

    public IAuthInteractor authInteractor;
    IDeviceInteractor deviceInteractor;
    /**
     * Stays null until startTimer runs; onDestroy checks for null before unsubscribing.
     */
    private Subscription subscriptionTimer;
    /**
     * Seconds left on the countdown, rewritten on every tick. It is still 0 if a code fails before
     * startTimer has been called.
     */
    private int timeToEndSms = 0;
    private int timeFromStartSms = 0;
    /**
     * Holds the value of timeToEndSms at the moment the last invalid-code error arrived. The timer
     * compares against it to delay the return of the countdown display; startTimer sets it to
     * TIMER_VALUE.
     */
    private int timeErrorInvalidCode = 0;
    /**
     * Set by the sendSmsCode error callback. The timer clears it once the message window has
     * passed, and clears it again when the countdown completes.
     */
    private boolean isInvalidCode = false;

    /**
     * Countdown length in one-second interval ticks, so 600 ticks last ten minutes.
     */
    public static final long TIMER_VALUE = 600;

    public SmsCodePresenter() {
    }

    /**
     * The constructor that SmsCodePresenter_Factory.newInstance calls, with both interactors
     * supplied.
     */
    @Inject
    public SmsCodePresenter(IAuthInteractor authInteractor, IDeviceInteractor deviceInteractor) {
        this.authInteractor = authInteractor;
        this.deviceInteractor = deviceInteractor;
    }

    public void onSmsEntered(String smsCode) {
        // Both buttons are disabled and the loader is shown before the request, so the same code
        // cannot be submitted twice while it is in flight.
        getViewState().enableSendButton(false);
        getViewState().enableSendRetryButton(false);
        getViewState().hideKeyboard();
        getViewState().showLoadingBar(true);
        authInteractor.sendSmsCode(new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                logE("Error when sent sms code", e);
                e.printStackTrace();
                getViewState().showLoadingBar(false);
                // After a failure only the retry button is enabled, so the user must request a new
                // code rather than resubmit.
                getViewState().enableSendButton(false);
                getViewState().enableSendRetryButton(true);
                getViewState().showErrorInvalidCode();
                isInvalidCode = true;
                // Example: an error arrives when timeToEndSms is 400. The following ticks 399 to
                // 396 all satisfy 399 > 395 and skip the display update. At 395 the view gets
                // showTimerAfterError(395, true) and the flag clears.
                timeErrorInvalidCode = timeToEndSms;
                if (e instanceof RepositoryException) {
                    ((RepositoryException) e).getMessage();
                    ((RepositoryException) e).getErrorCode();
                }
            }

            @Override
            public void onNext(Boolean aBoolean) {
                // Clears the demo flag in app storage before login continues. The rest of the
                // chain starts only from onNext, so a completion with no emitted value goes no
                // further.
                AppController.getStorage().putBoolean("IS_DEMO_MODE", false).apply();
                sendPushToken();
            }
        }, smsCode, false);
    }

    /**
     * Both completion and error lead to loadUserDevices, so a failed push-token registration does
     * not stop the user from reaching the main screen.
     */
    private void sendPushToken() {
        authInteractor.registerPushToken(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                loadUserDevices();
            }

            @Override
            public void onError(Throwable e) {
                logE("Error when sent push token", e);
                e.printStackTrace();
                loadUserDevices();
            }

            @Override
            public void onNext(Void aVoid) {

            }
        });
    }

    /**
     * Success and error both end on the main activity, with the auth component released after
     * navigation. The error path also stops if context is null; both paths stop if router is null.
     */
    private void loadUserDevices() {
        deviceInteractor.getUserDevices(new Subscriber<List<Device>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getViewState().showLoadingBar(false);
                logE("Error when load all devices", e);
                if (context == null) return;
                if (router == null) return;
                router.showMainActivity();
                AppController.releaseAuthComponent();
            }

            @Override
            public void onNext(List<Device> devices) {
                getViewState().showLoadingBar(false);
                if (router == null) return;
                // The loaded list is not inspected; the current device is reset to null before the
                // main screen opens.
                Utils.setCurrentDevice(null);
                router.showMainActivity();
                AppController.releaseAuthComponent();
            }
        });
    }

    /**
     * Both buttons stay disabled while the request runs. Completion and error both re-enable them,
     * and the emitted AuthResponse is ignored.
     */
    public void retrySms() {
        getViewState().enableSendRetryButton(false);
        getViewState().enableSendButton(false);
        getViewState().showLoadingBar(true);
        authInteractor.retrySmscode(new Subscriber<AuthResponse>() {
            @Override
            public void onCompleted() {
                getViewState().enableSendRetryButton(true);
                getViewState().enableSendButton(true);
                getViewState().showLoadingBar(false);
            }

            @Override
            public void onError(Throwable e) {
                logE("Error when retry sms code", e);
                e.printStackTrace();
                getViewState().showLoadingBar(false);
                getViewState().enableSendButton(true);
                getViewState().enableSendRetryButton(true);
                // The snack's action calls retrySms again, so the user can repeat the request from
                // the error itself as often as needed.
                getViewState().showSnack(getErrorText(e,
                        R.string.message_error_sms_code_not_retry), new ErrorAction() {
                    @Override
                    public void execute() {
                        retrySms();
                    }
                });
            }

            @Override
            public void onNext(AuthResponse authResponse) {
            }
        }, false, false);
    }

    @Override
    public void attachView(IAuthSmsCodeView view) {
        super.attachView(view);
        /* Сообщаем, что нужно показать тулбар на этом экране*/
        getViewState().showToolbar(true);
        // The retry button is enabled on every attach, and the phone field is filled from the
        // number the interactor currently holds.
        getViewState().enableSendRetryButton(true);
        getViewState().fillPhone(authInteractor.getCurrentPhone());
    }

    @Override
    public void onDestroy() {
        // Cancelling the subscription stops the ticks that would otherwise keep calling the view
        // state after the presenter is destroyed.
        getViewState().showToolbar(false);
        if (subscriptionTimer != null) {
            logD("Stop timer. unsubscribe");
            subscriptionTimer.unsubscribe();
        }
        super.onDestroy();
    }

    public void startTimer() {
        // Resetting to TIMER_VALUE means no invalid-code delay carries over from an earlier
        // countdown.
        timeErrorInvalidCode = (int) TIMER_VALUE;
        subscriptionTimer =
                Observable.interval(1, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(elapsed -> {
                            logD("time from start: " + elapsed);
                            timeFromStartSms = elapsed.intValue();
                            // Example: elapsed 0 shows 600 and elapsed 600 shows 0. interval emits
                            // its first value after one second, so the countdown lasts 601 ticks.
                            timeToEndSms = (int) TIMER_VALUE - elapsed.intValue();
                            getViewState().showProgressTime(timeToEndSms);
                            // Keep the invalid-code message visible for a few seconds after the error
                            if (isInvalidCode && timeToEndSms > timeErrorInvalidCode - 5) {
                                return;
                            } else {
                                getViewState().showTimerAfterError(timeToEndSms, isInvalidCode);
                                if (isInvalidCode) isInvalidCode = false;
                            }

                        })
                        .takeUntil(elapsed -> elapsed == TIMER_VALUE)
                        .doOnCompleted(() -> {
                            logD("Stop timer. set enabled button for retry sms");
                            // Clears the flag so a pending invalid-code state does not affect a
                            // later countdown.
                            isInvalidCode = false;
                            getViewState().stopTimer();
                        })
                        .subscribe();
        logD("Start timer. subscribe");
    }
}
