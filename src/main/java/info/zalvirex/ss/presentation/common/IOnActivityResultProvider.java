/*
 * Starts activities for a result and keeps a list of listeners for the outcome, which callers can
 * add to, remove from, clear or read.
 */
package info.zalvirex.ss.presentation.common;

import android.content.Intent;

import java.util.ArrayList;

public interface IOnActivityResultProvider {

    void runActivityForResult(final Intent intent, final int requestCode);

    void addOnActivityResultListener(final IOnActivityResultListener listener);

    void removeOnActivityResultListener(final IOnActivityResultListener listener);

    void clearOnActivityResultListeners();

    ArrayList<IOnActivityResultListener> getOnActivityResultListeners();

}
