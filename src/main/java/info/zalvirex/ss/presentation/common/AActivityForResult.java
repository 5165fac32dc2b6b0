/*
 * Starts activities and permission requests for other code and passes the answers to registered
 * listeners, in the order they were added. Results and permission answers go to the base class
 * first, while a back press reaches the base class only if no listener consumes it. Each dispatch
 * walks a copy of its list, so adding or removing a listener during a dispatch takes effect from
 * the next event.
 */
package info.zalvirex.ss.presentation.common;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;

/**
 * Activity that hands its results, permission results and back presses to the listeners added to
 * it. A listener that returns true consumes the event, and the ones after it are not asked.
 */
public abstract class AActivityForResult extends ABaseActivity implements IOnActivityResultProvider,
        IOnRequestPermissionsResultProvider, IOnBackPressedProvider {

    /**
     * One list per kind of event. The lists are plain, so a listener added twice is asked twice,
     * and remove drops only one entry.
     */
    private final ArrayList<IOnActivityResultListener> onActivityResultListeners = new ArrayList<>();
    private final ArrayList<IOnRequestPermissionsResultListener> onRequestPermissionsResultListeners = new ArrayList<>();
    private final ArrayList<IOnBackPressedListener> onBackPressedListeners = new ArrayList<>();

    /**
     * The platform's content frame, which holds whatever setContentView placed there.
     */
    public View getContentView() {
        return findViewById(android.R.id.content);
    }

    @Override
    public void runActivityForResult(Intent intent, int requestCode) {
        // The answer comes back through onActivityResult with the same requestCode.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void addOnActivityResultListener(IOnActivityResultListener listener) {
        onActivityResultListeners.add(listener);
    }

    @Override
    public void removeOnActivityResultListener(IOnActivityResultListener listener) {
        onActivityResultListeners.remove(listener);
    }

    @Override
    public void clearOnActivityResultListeners() {
        onActivityResultListeners.clear();
    }

    @Override
    public ArrayList<IOnActivityResultListener> getOnActivityResultListeners() {
        // Returns the live list, not a copy, so changes made through it alter later dispatches.
        return onActivityResultListeners;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A copy, because listeners may remove themselves while they run.
        for (IOnActivityResultListener listener : new ArrayList<>(onActivityResultListeners)) {
            if (listener.onActivityResult(requestCode, resultCode, data)) return;
        }
    }

    @Override
    public void runRequestPermissions(String[] permissions, int requestCode) {
        // ActivityCompat answers through onRequestPermissionsResult below, with the same
        // requestCode.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void addOnRequestPermissionsResultListener(IOnRequestPermissionsResultListener listener) {
        onRequestPermissionsResultListeners.add(listener);
    }

    @Override
    public void removeOnRequestPermissionsResultListener(IOnRequestPermissionsResultListener listener) {
        onRequestPermissionsResultListeners.remove(listener);
    }

    @Override
    public void clearOnRequestPermissionsResultListeners() {
        onRequestPermissionsResultListeners.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Walks a copy, as the activity-result dispatch does.
        for (IOnRequestPermissionsResultListener listener : new ArrayList<>(onRequestPermissionsResultListeners)) {
            if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) return;
        }
    }

    @Override
    public boolean hasPermissions(int[] grantResults) {
        // An interrupted request delivers an empty array, which grants nothing.
        if (grantResults.length == 0) return false;
        for (int grantResult : grantResults) {
            // For example, {GRANTED, DENIED} gives false and {GRANTED, GRANTED} gives true.
            if (grantResult != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    @Override
    public void addOnBackPressedListener(IOnBackPressedListener listener) {
        onBackPressedListeners.add(listener);
    }

    @Override
    public void removeOnBackPressedListener(IOnBackPressedListener listener) {
        onBackPressedListeners.remove(listener);
    }

    @Override
    public void onBackPressed() {
        // Listeners are asked before the default handling. If none returns true, super pops the
        // back stack or finishes the activity.
        for (IOnBackPressedListener listener : new ArrayList<>(onBackPressedListeners)) {
            if (listener.onBackPressed()) return;
        }
        super.onBackPressed();
    }
}
