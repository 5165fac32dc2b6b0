/*
 * Runs the phone-number step of sign-in. Typing enables the send button at ten characters, and
 * onPhoneEntered sends the number through authInteractor.oldSignIn. On completion the router shows
 * the SMS-code screen. On failure a retry snack appears, except for error code 18, which opens a
 * call-request dialog prefilled with the stored number. That dialog sends the number through
 * requestCall, and a failure status lets the user reopen the dialog after DELAY_ROUTE through the
 * shared Handler. onDestroy removes that pending runnable.
 */
package info.zalvirex.ss.presentation.auth.v1;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;

import androidx.core.content.ContextCompat;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.common.SubRX;
import info.zalvirex.ss.domain.interactors.auth.IAuthInteractor;
import info.zalvirex.ss.domain.model.rest.CallCenterResponse;
import info.zalvirex.ss.domain.repositories.common.exceptions.RepositoryException;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.bugshaker.IBugReportInteractor;
import info.zalvirex.ss.presentation.common.ErrorAction;
import info.zalvirex.ss.presentation.device.DialogCallRequestInterface;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import rx.Subscriber;

@PerActivity
public class PhoneAuthPresenter extends ABaseAuthPresenter<IPhoneAuthView> {

    /**
     * Delay in milliseconds given to handler.postDelayed before the call-request dialog reopens.
     */
    public static final long DELAY_ROUTE = 200;
    public IAuthInteractor authInteractor;
    /**
     * Set by onPhoneEntered and read by onSendRequestToCallClicked to prefill the dialog; stays
     * null until a number is entered.
     */
    String numberPhone = null;
    IBugReportInteractor reportInteractor;
    Handler handler = new Handler();

    /**
     * Kept as a field so onDestroy can remove the same instance that postDelayed scheduled.
     */
    private Runnable showCallDialogRunnable = new Runnable() {
        @Override
        public void run() {
            onSendRequestToCallClicked();
        }
    };

    /**
     * Leaves authInteractor and reportInteractor null; only the injected constructor sets them.
     */
    public PhoneAuthPresenter() {
        super();
    }

    @Inject
    public PhoneAuthPresenter(IAuthInteractor authInteractor, IBugReportInteractor reportInteractor) {
        super();
        this.authInteractor = authInteractor;
        this.reportInteractor = reportInteractor;
        handler = new Handler();
    }

    /**
     * Enables the button only at exactly 10 characters, so 9 or 11 both disable it; length counts
     * characters, not digits.
     */
    public void onNumberPhoneChanged(String phone) {
        boolean enabled = phone.length() == 10;
        getViewState().enableSendButton(enabled);
    }

    /**
     * Stores the number before sending so a later code-18 dialog can prefill it; the button stays
     * disabled until the subscriber re-enables it on completion or error.
     */
    public void onPhoneEntered(final String phone) {
        this.numberPhone = phone;
        getViewState().hideKeyboard();
        getViewState().enableSendButton(false);
        getViewState().showLoadingBar(true);

        sendPhone(numberPhone);
    }

    /**
     * Reports whether RECEIVE_SMS is granted for the presenter's context.
     */
    private boolean checkGrantedPermission() {
        int smsPermissionStatus = ContextCompat.checkSelfPermission(context, Manifest.permission.RECEIVE_SMS);

        return smsPermissionStatus == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Both outcomes hide the loader and re-enable the button; userphone is captured for routing on
     * success and for the retry action on failure.
     */
    public void sendPhone(final String userphone) {
        Subscriber<Void> subscriber = new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                getViewState().showLoadingBar(false);
                getViewState().enableSendButton(true);
                // With no router set, completion only updates the view and does not navigate.
                if (router != null) {
                    router.showSmsFragment(userphone);
                }

            }

            @Override
            public void onError(Throwable e) {
                logE("Error when sent number phone", e);
                getViewState().showLoadingBar(false);
                getViewState().enableSendButton(true);

                // Errors that are not RepositoryException keep 400, so they never match 18 and
                // always get the snack.
                int errorCode = HttpURLConnection.HTTP_BAD_REQUEST;

                if (e instanceof RepositoryException) {
                    e.getMessage();
                    errorCode = ((RepositoryException) e).getErrorCode();
                }

                // code 18: offer a call request instead of the error message
                if (errorCode == 18) {
                    onSendRequestToCallClicked();
                } else {

                    getViewState().showSnack(getErrorText(e, R.string.message_error_phone_number_not_sent),
                                             new ErrorAction() {
                                                 @Override
                                                 public void execute() {
                                                     // Retrying through onPhoneEntered repeats the whole
                                                     // loading-state setup, not just the network call.
                                                     onPhoneEntered(userphone);
                                                 }
                                             });
                }
            }

            // The outcome comes only from onCompleted or onError; emitted items are ignored.
            @Override
            public void onNext(Void aVoid) {
            }
        };

        authInteractor.oldSignIn(subscriber, userphone);
    }





    /**
     * Each attach logs the form statistic event and shows the toolbar.
     */
    @Override
    public void attachView(IPhoneAuthView view) {
        super.attachView(view);

        StatHelper.send("Авторизация. Форма");

        getViewState().showToolbar(true);

    }

    /**
     * The prefill is numberPhone, which is null if no number was entered; the number the user
     * confirms in the dialog goes to callReqest.
     */
    public void onSendRequestToCallClicked() {

        IPhoneAuthView state = getViewState();
        DialogCallRequestInterface callback = new DialogCallRequestInterface() {
            @Override
            public void onPhoneEntered(String phone) {
                callReqest(phone);
            }
        };

        state.showSubmitCallRequestDialog(numberPhone, callback);
    }

    @SuppressWarnings("ConstantConditions")
    private void callReqest(String phone) {

        // The loader shown here is hidden at the start of the callback, on both success and
        // failure.
        getViewState().showLoadingBar(true);

        SubRX.IFinally<CallCenterResponse> callBack = new SubRX.IFinally<CallCenterResponse>() {
          @Override
          public void onFinally(CallCenterResponse callCenterResponse, Throwable throwable) {

            IPhoneAuthView state = getViewState();
            state.showLoadingBar(false);

            // A thrown error always yields status 1 (failure), the same as an "ERROR" response.
            if (throwable != null) {
              logE("Error when sent call request", throwable);

              // 1 - request failed, 0 - request succeeded
              int errorReqest = 1;
              final int statusRequest = errorReqest;

              getViewState().showStatusDialogRequest(statusRequest, new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      // Only the failure status reopens the call-request dialog when clicked,
                      // after DELAY_ROUTE.
                      if (statusRequest == 1) {
                          handler.postDelayed(showCallDialogRunnable, DELAY_ROUTE);
                      }
                  }
              });

              return;
            }

            String statusString = callCenterResponse.message;

            // Status "ERROR" maps to 400 and any other status to 200; the next line turns 200 into
            // 0 and 400 into 1. For example, status "OK" gives 200, then 0, and a click does
            // nothing.
            int successRequest = callCenterResponse.status.equals(
                    "ERROR") ? HttpURLConnection.HTTP_BAD_REQUEST : HttpURLConnection.HTTP_OK;

            final int statusRequest = (successRequest == HttpURLConnection.HTTP_OK) ? 0 : 1;


            getViewState().showStatusDialogRequest(statusRequest, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (statusRequest == 1) {
                        handler.postDelayed(showCallDialogRunnable, DELAY_ROUTE);
                    }
                }
            });
          }
        };

        // SubRX hands the callback either the response or the throwable.
        SubRX<CallCenterResponse> subRx = new SubRX<>(callBack);
        authInteractor.requestCall(subRx, phone);
    }

    @Override
    public void onDestroy() {
        // Removes a pending reopen so it cannot run after the presenter is destroyed.
        handler.removeCallbacks(showCallDialogRunnable);
        super.onDestroy();
    }
}
