// Working replacement of firebase-iid's FirebaseInstanceIdService (absent from every served firebase-iid).
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Working replacement for firebase-iid's FirebaseInstanceIdService (firebase-iid 17 and older,
 * not served; the served firebase-iid 20 lacks it). A service started with the token-refresh
 * action "com.google.firebase.INSTANCE_ID_EVENT" calls onTokenRefresh.
 */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.google.firebase.INSTANCE_ID_EVENT".equals(intent.getAction())) {
            onTokenRefresh();
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
