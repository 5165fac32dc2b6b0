/*
 * Drives the onboarding permission flow in three steps: location, then background location, then
 * exemption from battery optimization. Button handlers and runtime-permission results from
 * PermissionsActivity call allowPermission, which either starts a system request or reports that
 * none was needed. onRequestPermissions then picks the next step from the request code and the
 * page. Settings screens are opened with awaitOnResultCode set, so the next attachView re-checks
 * the grants. The flow ends by telling the view to close with RESULT_OK or RESULT_CANCELED.
 * context must be the PermissionsActivity, set through setContext before any request is made.
 */
package info.zalvirex.ss.presentation.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.common.ABasePresenter;
import info.zalvirex.ss.presentation.common.DeviceUtils;
import info.zalvirex.ss.presentation.onboarding.IOnboardingRouer;

import javax.inject.Inject;

@PerActivity
public class PermissionsPresenter extends ABasePresenter<IPermissionView> {

    /**
     * For awaitOnResultCode, NO_REQUEST_CODE means no settings screen is pending and the two AWAIT
     * codes mark one that is. The last two constants are the runtime-permission request codes
     * matched in onRequestPermissions.
     */
    private static final int NO_REQUEST_CODE = 0;
    private static final int AWAIT_ON_RESULT_CODE = 9993;
    private static final int AWAIT_ON_RESULT_CODE_BG = 9992;
    private static final int LOCATION_BACKGROUND_CODE = 10;
    private static final int LOCATION_FOREGROUND_CODE = 11;

    private final IOnboardingRouer router;

    private int awaitOnResultCode = NO_REQUEST_CODE;

    private static final boolean testDozeMode = false;

    @Inject
    public PermissionsPresenter(IOnboardingRouer IOnboardingRouer) {
        router = IOnboardingRouer;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Starts with the permission page visible and the warning panel hidden.
        getViewState().setupScreen(true);
    }

    @Override
    public void attachView(IPermissionView view) {
        super.attachView(view);
        // Back from a settings screen: re-check what the user granted there
        if (awaitOnResultCode == AWAIT_ON_RESULT_CODE || awaitOnResultCode == AWAIT_ON_RESULT_CODE_BG) {
            onResultFromSettingsApp();
        }
        // Cleared on every attach, so one return triggers at most one re-check.
        awaitOnResultCode = NO_REQUEST_CODE;
    }

    /**
     * Returns true when it started a permission dialog or opened battery settings. Returns false
     * when the item is already granted or the OS version has no such request; any other string
     * throws. Foreground and battery requests need API 23, and background requests need API 29.
     */
    public boolean allowPermission(String locationNecessaryStep) {
        switch (locationNecessaryStep) {
            case Manifest.permission.ACCESS_FINE_LOCATION:
                if (!DeviceUtils.checkLocationPermission(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestForegroundLocationPermission();
                    return true;
                } else {
                    return false;
                }
            case Manifest.permission.ACCESS_BACKGROUND_LOCATION:
                if (!DeviceUtils.checkBackgroundLocationPermission(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    requestBackgroundLocationPermission();
                    return true;
                } else {
                    return false;
                }
            case Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS:
                if (!DeviceUtils.isIgnoreDozeMode(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    awaitOnResultCode = AWAIT_ON_RESULT_CODE_BG;
                    router.openBatteryIgnoreSettings(context);
                    return true;
                } else {
                    return false;
                }
            default:
                throw new IllegalArgumentException("Wrong permission type");
        }
    }

    /**
     * Trace: on the background page (1), a granted foreground result (code 11, grantResults
     * {PERMISSION_GRANTED}) asks for background location. That request's result (code 10) moves to
     * the battery step whether or not it was granted. A denied or empty foreground result closes
     * as canceled. On the location page (0), any result closes with OK.
     */
    public void onRequestPermissions(int requestCode, int[] grantResults, int page) {
        if (requestCode == LOCATION_FOREGROUND_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            StatHelper.send("Вводный тур. Разрешил доступ к геолокации.");
        }
        if (page == PermissionsFragment.PAGE_LOCATION) {
            onCompleteClicked();
        } else if (requestCode == LOCATION_FOREGROUND_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (!allowPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                requestDozeModePermission();
            }
        } else if (requestCode == LOCATION_BACKGROUND_CODE) {
            requestDozeModePermission();
        } else {
            onDismissPermissions();
        }
    }

    /**
     * Sends the user to app details when either location permission is missing, otherwise to the
     * battery optimization request when the app is not exempt. awaitOnResultCode makes attachView
     * re-check on return. With everything granted, the screen closes with OK.
     */
    public void onSettingsBtnClick() {
        Intent intent = new Intent();
        boolean isGranted = DeviceUtils.checkLocationPermission(context) && DeviceUtils.checkBackgroundLocationPermission(context);
        if (!isGranted) {
            awaitOnResultCode = AWAIT_ON_RESULT_CODE;
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
            ((PermissionsActivity) context).startActivityForResult(intent, AWAIT_ON_RESULT_CODE);
        } else if (!DeviceUtils.isIgnoreDozeMode(context)) {
            awaitOnResultCode = AWAIT_ON_RESULT_CODE_BG;
            intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            ((PermissionsActivity) context).startActivityForResult(intent, AWAIT_ON_RESULT_CODE_BG);
        } else {
            onCompleteClicked();
        }
    }

    /**
     * Closes with OK only when location, battery exemption and notifications are all on; otherwise
     * the screen stays open unchanged.
     */
    public void onResultFromSettingsApp() {
        boolean isIgnoreDozeModeGranted = DeviceUtils.isIgnoreDozeMode(context);
        boolean isLocationPermissionsGranted = DeviceUtils.checkLocationPermission(context);
        boolean isNotificationsEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if ((isLocationPermissionsGranted) && isIgnoreDozeModeGranted && isNotificationsEnabled) {
            onCompleteClicked();
        }
    }

    public void onCompleteClicked() {
        getViewState().closeScreen(Activity.RESULT_OK);
    }

    public void onDismissPermissions() {
        getViewState().closeScreen(Activity.RESULT_CANCELED);
    }

    private void requestForegroundLocationPermission() {
        // Does nothing without a context; otherwise the result arrives through
        // PermissionsActivity.onRequestPermissionsResult.
        if(context == null) return;
        ((PermissionsActivity) context).requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, LOCATION_FOREGROUND_CODE);
    }

    private void requestBackgroundLocationPermission() {
        if(context == null) return;
        ((PermissionsActivity) context).requestPermissions(new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, LOCATION_BACKGROUND_CODE);
    }

    private void requestDozeModePermission() {
        // Opens the battery settings screen unless the app is already exempt; either way the screen
        // closes with OK.
        allowPermission(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        onCompleteClicked();
    }
}
