/*
 * Navigation contract for user and camera settings screens: each method receives the Context it
 * should start activities, dialogs or results from. The implementation in this package casts that
 * Context to specific activity classes in several methods, so callers must pass a matching
 * activity.
 */
package info.zalvirex.ss.presentation.device.camera.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import info.zalvirex.ss.presentation.user.self_profile.ILogoutResultListener;

public interface IUserSettingsRouter {

    void backToPreviewScreenWithResult(Context context, int result_code);

    void openCameraSettings(Context context, int device_id, boolean isCameraOwner);

    void openSetupCameraActivity(Context context, int device_id, String device_type, int request_id);

    void openPermissionsActivity(Context context);

    void openGalleryPictures(Context context);

    void openCamera(Context context);

    void showChoosePictureDialog(Context context, DialogInterface.OnClickListener listener);

    void openCropActivity(Context context, Uri uri);

    void logout(Context context);

    /**
     * The int is used as a string resource id for the dialog message.
     */
    void showLogoutDialog(Context context, ILogoutResultListener result, int logout_main);

    void openSettingsAppNotification(Context context);
}
