/*
 * Full-screen activity that hosts EventPlayFragment for the event id passed in the intent, with
 * the orientation manager turned on. onCreate sets an empty toolbar title, shows the back arrow
 * and adds the fragment. Rotation changes are forwarded to the rotation listener, and an external
 * storage permission result is handed to the fragment. Back in landscape returns to portrait,
 * while back in portrait finishes with RESULT_OK.
 */
package info.zalvirex.ss.presentation.device.events;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.presentation.common.ABaseActivityFullScreen;
import info.zalvirex.ss.presentation.common.Layout;

@Layout(R.layout.activity_event_play)
public class EventPlayActivity extends ABaseActivityFullScreen {
    public static final String EVENT_WAS_DELETED = "EVENT_WAS_DELETED";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("");
        showBackArrowInToolBar(true);
        showPlayFragment();
    }

    private void showPlayFragment() {
        FragmentManager fm = getSupportFragmentManager();
        // A missing event id reaches the fragment as -1, and a missing admin flag as false.
        Fragment fragment = EventPlayFragment.newInstance(getIntent().getIntExtra("event_id", -1),
                getIntent().getBooleanExtra("is_admin_key", false), this);
        // Replace keeps a single fragment in the container, which onActivityResult later finds by
        // that container id.
        fm.beginTransaction()
                .replace(com.rallerel.eac.calendarview.R.id.container, fragment, "EventPlayFragment")
                .commit();
    }

    @Override
    protected void onLandscape() {
        if (onRotationChangedListener != null) {
            // The listener receives true for portrait and false for landscape, and calls are
            // skipped while no listener is set.
            onRotationChangedListener.onRotationChanged(false);
        }
    }

    @Override
    protected void onPortrait() {
        if (onRotationChangedListener != null) {
            onRotationChangedListener.onRotationChanged(true);
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape the first back press only rotates to portrait; a second press in portrait
        // closes the screen.
        if (!isPortrait) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            // An empty result intent is returned with RESULT_OK.
            setResult(RESULT_OK, new Intent());
            finish();
        }

    }

    @Override
    protected boolean enableOrientationManager() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Const.REQUEST_EXTERNAL_STORAGE_PERMISSION) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(com.rallerel.eac.calendarview.R.id.container);
            // Only RESULT_OK counts as granted; any other result code is passed on as false.
            if (fragment != null && fragment instanceof EventPlayFragment) {
                ((EventPlayFragment) fragment).setRequestExternalStoragePermissionResult(resultCode == RESULT_OK);
            }
        }
    }

    /**
     * Both methods are left empty, so this activity sets up no presenter and injects nothing.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void inject() {

    }
}
