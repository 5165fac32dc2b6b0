/*
 * Re-registers the push token whenever Firebase reports a refreshed instance id. Failures are
 * retried through the injected Handler with a growing delay. A success, or the final failure,
 * cancels pending retries and restores the initial delay and counter. Fields are injected in
 * onCreate, before the superclass runs.
 */
package info.zalvirex.ss.domain.services.push;

import android.os.Handler;

import com.google.firebase.iid.FirebaseInstanceIdService;

import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.domain.interactors.IRegisterPushTokenInteractor;
import info.zalvirex.ss.domain.logger.Log;

import javax.inject.Inject;

import rx.Subscriber;

public class FCMIdWatcher extends FirebaseInstanceIdService {
    private static final String TAG = FCMIdWatcher.class.getSimpleName();

    @Inject
    IRegisterPushTokenInteractor iRegisterPushTokenInteractor;
    @Inject Handler handler;
    private long delayResend = 5000;
    private int triers;
    private int maxTries = 10;

    @Override
    public void onCreate() {
        AppController.getPushComponent().inject(this);
        super.onCreate();
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();
        registerNewToken();
    }

    private void registerNewToken() {
        Log.d(TAG, "new push token send success!");
        iRegisterPushTokenInteractor.registerPushToken(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                // Clears any retry still queued, so a success is not followed by another
                // registration.
                handler.removeCallbacks(sendTokenRunnable);
                resetParams();
                Log.d(TAG, "new push token send success!");
            }

            @Override
            public void onError(Throwable e) {
                // Example: failures wait 5000, 15000, 25000 ms and so on, up to 95000 ms for the
                // tenth retry. The eleventh failure finds triers at 10 and gives up.
                if (triers >= maxTries) {
                    handler.removeCallbacks(sendTokenRunnable);
                    Log.e(TAG, "Error register push token last delay " + delayResend + " try " + triers);
                    resetParams();
                    return;
                }
                Log.e(TAG, "Error register push token. Try again after " + delayResend, e);
                handler.postDelayed(sendTokenRunnable, delayResend);
                triers++;
                delayResend += 10000;
            }

            @Override
            public void onNext(Void aVoid) {

            }
        });
    }

    private void resetParams() {
        triers = 0;
        delayResend = 5000;
    }

    /**
     * Re-enters registerNewToken; removeCallbacks matches this same Runnable instance.
     */
    private Runnable sendTokenRunnable = new Runnable() {
        @Override
        public void run() {
            registerNewToken();
        }
    };
}
