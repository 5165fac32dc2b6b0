/*
 * Shared base for screens: onCreate injects the bug-report helper and runs the subclass inject and
 * initPresenter hooks before the framework's onCreate. It then inflates the layout named by the
 * class's Layout annotation and binds views and the toolbar. The bug-report helper gets this
 * activity as its screenshot provider and is enabled only between onResume and onPause, so the
 * foreground activity supplies the screenshot. Other members wrap the action bar, a single waiting
 * dialog, toasts, snackbars, the soft keyboard, slide transitions and a demo-mode feature gate.
 */
package info.zalvirex.ss.presentation.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.app.bugshaker.IBugshakerScreenshotProvider;
import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.presentation.bugshaker.BugReportActivity;
import info.zalvirex.ss.presentation.common.androidx.MvpAppCompatActivity;
import info.zalvirex.ss.presentation.device.DeviceActivity;

import java.io.File;

import javax.inject.Inject;

public abstract class ABaseActivity extends MvpAppCompatActivity implements IBugshakerScreenshotProvider {
    static {
        // Set in a static block so the setting is in place before any subclass inflates its
        // layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    protected String tag;
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    /**
     * Holds the single waiting dialog; showLoadingBar reuses the visible one and clears this field
     * after dismissing it.
     */
    private AlertDialog processWaitingDialog;

    @Inject public IBugshakerHelper bugshakerHelper;
    private BugshakerModule bugshakerModule;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Field injection runs first so bugshakerHelper is set before onResume calls
        // initBugshaker.
        AppController.getBugshakerComponent().inject(this);

        // Subclass hooks run before super.onCreate, so injected fields and the presenter exist
        // before the base MvpAppCompatActivity runs its own creation steps.
        inject();
        initPresenter();
        super.onCreate(savedInstanceState);
        overridePendingTransitionEnter();
        tag = this.getClass().getSimpleName();
        // Every concrete subclass needs a Layout annotation; without one, getAnnotation returns
        // null and this line throws a NullPointerException.
        setContentView(getClass().getAnnotation(Layout.class).value());
        // Binding must follow setContentView, since the bound views are looked up in the layout
        // just inflated.
        ButterKnife.bind(this, this);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        showToolBarElevation(true);
    }

    @Deprecated
    protected BugshakerModule getBugshakerModule() {
        if (bugshakerModule == null) bugshakerModule = new BugshakerModule(this);
        return bugshakerModule;
    }

    /**
     * Called from onResume: registers this activity as the screenshot source for the helper and
     * enables it.
     */
    protected void initBugshaker() {
        bugshakerHelper.setBugshakerScreenshotProvider(this);
        bugshakerHelper.setEnabled(true);
    }

    /**
     * Counterpart called from onPause; clearing the provider leaves the helper with no reference
     * to a paused activity.
     */
    protected void removeBugshaker() {
        bugshakerHelper.setBugshakerScreenshotProvider(null);
        bugshakerHelper.setEnabled(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBugshaker();
    }

    @Override
    protected void onPause() {
        super.onPause();
        removeBugshaker();
    }

    public abstract void initPresenter();

    public abstract void inject();

    @Override public void finish() {
        super.finish();
        overridePendingTransitionExit();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar home arrow (android.R.id.home) acts like the back button, exit transition
        // included.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public void setToolbarTitle(int titleId) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(titleId);
        }
    }

    public void setToolbarTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /**
     * Elevation is 7 pixels when shown and 0 when hidden; without an action bar nothing changes.
     */
    public void showToolBarElevation(boolean showElevation) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (showElevation) {
                actionBar.setElevation(7f);
            } else {
                actionBar.setElevation(0f);
            }
        }
    }

    public void showBackArrowInToolBar(boolean showBackArrow) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBackArrow);
            actionBar.setDisplayShowHomeEnabled(showBackArrow);
        }
    }

    public void showMenuButtonInToolBar(boolean b) {
        ActionBar supportActionBar = getSupportActionBar();
    }

    public void showToolBar(boolean showToolBar) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (showToolBar) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    public void showLoadingBar(boolean showProcessWaitingDialog) {
        if (showProcessWaitingDialog) {
            // A second show request while the dialog is visible returns early rather than stacking
            // another dialog.
            if (processWaitingDialog != null && processWaitingDialog.isShowing()) return;

            processWaitingDialog = DialogProcessWaiting.getInstanse(this);
            processWaitingDialog.show();
        } else {
            // Hiding with no dialog does nothing; the field is cleared so the next show creates a
            // fresh dialog.
            if (processWaitingDialog != null) {
                processWaitingDialog.dismiss();
                processWaitingDialog = null;
            }
        }

    }

    public void showSomeMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * type is passed as the Toast duration, so it is expected to be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public void showSomeMessage(String message, int type) {
        Toast.makeText(this, message, type).show();
    }

    public void showSomeMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Oooops");
        builder.setMessage(message);
        builder.setPositiveButton("Okay", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public void showSnack(String message) {
        showSnackMessage(message, null);
    }

    public void showSnack(int messageId) {
        showSnackMessage(getString(messageId), null);
    }

    public void showSnack(String message, Action snackAction) {
        showSnackMessage(message, snackAction);
    }

    public void showSnack(int messageId, Action snackAction) {
        showSnackMessage(getString(messageId), snackAction);
    }

    /**
     * Anchors on the first child of the content frame, which is the layout set in onCreate; if
     * there is none, nothing is shown. A null message falls back to R.string.error_while_loading,
     * and the duration becomes 1200 ms instead of LENGTH_SHORT. A non-null Action supplies the
     * button label, and tapping the button calls its execute.
     */
    protected void showSnackMessage(String message, Action snackAction) {
        View container = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        if (container == null) return;
        final Snackbar snackbar =
                Snackbar.make(container, message == null ? getString(R.string.error_while_loading) : message, Snackbar.LENGTH_SHORT)
                        .setDuration(1200);
        if (snackAction != null) {

            snackbar.setAction(snackAction.getButtonText(),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (snackAction != null) {
                                snackAction.execute();
                            }
                        }
                    });
        }
        snackbar.show();
    }

    public void hideKeyboard() {
        // The focused view supplies the window token; with nothing focused there is no window to
        // hide the keyboard from, so it returns.
        final View view = getCurrentFocus();
        if (view == null) return;
        hideKeyboard(view);
    }

    public void hideKeyboard(View view) {
        if (view == null) return;

        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showKeyboard(View view) {
        if (view == null) return;

        // Focus is requested first because the input method shows only for a view that holds
        // focus.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public void showMainActivity() {
        Intent intent = new Intent(this, DeviceActivity.class);
        // CLEAR_TOP with NEW_TASK removes activities stacked above an existing DeviceActivity.
        // This one then finishes, so pressing back does not return to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public Bitmap getScreenshot() {
        // Captures the whole window, decor included, through the drawing cache. The RGB_565 copy
        // (2 bytes per pixel) keeps the result valid after the cache is destroyed just below.
        View view = getWindow().getDecorView().getRootView();
        view.setDrawingCacheEnabled(true);

        // Get the drawing cache that contains screenshot info
        Bitmap view_bitmap = view.getDrawingCache(true);

        // Copy bitmap if screenshot will change
        Bitmap screenshot = view_bitmap.copy(Bitmap.Config.RGB_565, false);

        view.destroyDrawingCache();

        return screenshot;
    }

    @Override
    public void onBugshakerError(String errormsg) {
    }

    public File getLogs() {
        return bugshakerHelper.getLogs();
    }

    public File getScreenshotForReport() {
        return bugshakerHelper.getScreenshot();
    }

    /**
     * Pulls the helper's current log and screenshot files and opens BugReportActivity with them;
     * the overloads pass given files or a screenshot name instead.
     */
    public void showBugshakerDialog() {
        BugReportActivity.show(this, bugshakerHelper.getLogs(), bugshakerHelper.getScreenshot());
    }

    public void showBugshakerDialog(File logs, File screenshot) {
        BugReportActivity.show(this, logs, screenshot);
    }

    public void showBugshakerDialog(String screenshotName) {
        BugReportActivity.show(this, screenshotName);
    }

    protected boolean isDemoModeEnabled() {
        // Demo mode is read from app storage under IS_DEMO_MODE and counts as off when the key is
        // unset.
        return AppController.getStorage().getBoolean("IS_DEMO_MODE", false);
    }

    protected void setVisibility(View view, boolean isVisible) {
        ViewExtensionsKt.setVisibility(view, isVisible);
    }

    public void showBackArrowInToolBar(boolean showBackArrow, int tint) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(showBackArrow);
            actionBar.setDisplayShowHomeEnabled(showBackArrow);
            // The back-arrow drawable is tinted with SRC_ATOP, which recolours its opaque pixels
            // with tint and keeps transparent areas transparent.
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_back_24dp);
            drawable.setColorFilter(tint, PorterDuff.Mode.SRC_ATOP);
            actionBar.setHomeAsUpIndicator(drawable);
        }
    }

    /**
     * Returns whether the feature may be used; when it may not, it also shows a dialog naming the
     * feature and returns false. Outside demo mode every type returns true. In demo mode, types 1
     * to 7 pick their name and description strings and return false; for example, type 3 shows the
     * user-profile texts. Any other type returns true with no dialog.
     */
    public boolean checkIfEnabledFeature(int featureType) {
        final boolean[] isFeatureEnabled = {!isDemoModeEnabled()};

        View alertDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_alert_demo_mode_feature, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomAlertDialog);

        // The dialog is built before the switch so the close button's lambda can dismiss it; it is
        // shown only when the feature is blocked.
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(alertDialogView);

        TextView tvFeatureName = alertDialogView.findViewById(R.id.tvNameFeature);
        TextView tvFeatureDescription = alertDialogView.findViewById(R.id.tvFeatureDescription);

        // Tutorial strings are the defaults, and type 1 keeps them.
        int featureName = R.string.feature_name_tutorial;
        int featureDescription = R.string.feature_description_tutorial;

        switch (featureType) {
            case 1:
                break;
            case 2:
                featureName = R.string.feature_name_settings;
                featureDescription = R.string.feature_description_settings;
                break;
            case 3:
                featureName = R.string.feature_name_show_user_profile;
                featureDescription = R.string.feature_description_show_user_profile;
                break;
            case 4:
                featureName = R.string.feature_name_invite_user;
                featureDescription = R.string.feature_description_invite_user;
                break;
            case 5:
                featureName = R.string.feature_name_delete_event;
                featureDescription = R.string.feature_description_delete_event;
                isFeatureEnabled[0] = !isDemoModeEnabled();
                break;
            case 6:
                featureName = R.string.feature_name_profile_edit_photo;
                featureDescription = R.string.feature_description_profile_edit_photo;
                break;
            case 7:
                featureName = R.string.feature_name_profile_edit_name;
                featureDescription = R.string.feature_description_profile_edit_name;
                break;
            default:
                isFeatureEnabled[0] = true;
                break;
        }

        if (isFeatureEnabled[0]) {
            return true;
        } else {
            tvFeatureName.setText(featureName);
            tvFeatureDescription.setText(featureDescription);

            View textViewClose = alertDialogView.findViewById(R.id.tvCloseDialog);
            textViewClose.setOnClickListener(v -> alertDialog.dismiss());

            alertDialog.show();

            return false;
        }
    }

    protected void overridePendingTransitionEnter() {
        // Enter slides the new screen in from the right; exit, used by finish and back, runs the
        // slide the other way.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left);
    }

    protected void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    /**
     * Plays the exit animation after the back press so it matches finish.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransitionExit();
    }
}
