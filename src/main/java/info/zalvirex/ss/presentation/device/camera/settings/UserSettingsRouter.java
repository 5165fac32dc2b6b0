/*
 * Turns settings-screen actions into Android navigation: it builds intents for camera settings,
 * camera setup, permission and notification settings, image picking, camera capture and cropping,
 * and shows picture-source and logout confirmation dialogs. Screens started for a result report
 * back to the calling activity under the request codes from Const. Several methods cast the passed
 * Context to a specific activity class, so each must be called with that kind of activity or a
 * ClassCastException is thrown.
 */
package info.zalvirex.ss.presentation.device.camera.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.presentation.common.AActivityForResult;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.launch.LaunchActivity;
import info.zalvirex.ss.presentation.routing.IntentCreator;
import info.zalvirex.ss.presentation.user.crop_image.CropActivity;
import info.zalvirex.ss.presentation.user.self_profile.ILogoutResultListener;

/**
 * Роутер для экрана пользовательских настроек.
 */
public class UserSettingsRouter extends IntentCreator implements IUserSettingsRouter {

    /**
     * urlPattern is only handed on to IntentCreator; this class never reads it itself.
     */
    public UserSettingsRouter(String urlPattern) {
        super(urlPattern);
    }

    @Override
    public void backToPreviewScreenWithResult(Context context, int result_code) {
        // Context must be a UserSettingActivity; the empty Intent carries only result_code back to
        // whoever started it, and finish() then closes the screen.
        UserSettingActivity activity = ((UserSettingActivity) context);
        Intent intent = new Intent();
        activity.setResult(result_code, intent);
        activity.finish();
    }

    @Override
    public void openCameraSettings(Context context, int device_id, boolean isCameraOwner) {
        Intent intent = new Intent(context, CameraSettingsActivity.class);
        // These two extra keys are the only data passed, so whatever reads them must use exactly
        // these names.
        intent.putExtra("device_id", device_id);
        intent.putExtra("is_admin_key", isCameraOwner);
        context.startActivity(intent);
    }

    @Override
    public void openSetupCameraActivity(Context context, int device_id, String device_type, int request_id) {
        // Started with startActivity rather than for a result, so request_id only reaches the
        // intent helper and no result returns here; note request_id goes before device_id in the
        // helper's arguments.
        context.startActivity(getStartSetupCameraIntent(context, request_id, device_id, device_type, true));
    }

    @Override
    public void openSettingsAppNotification(Context context) {
        Intent intent = new Intent();
        // The manufacturer check, case-insensitive, wins over every API-level branch and opens
        // only the general settings screen. Otherwise below API 21 the app details page opens via
        // a package: URI, from 21 to 25 the notification page with legacy app_package and app_uid
        // extras, and from 26 the official action with EXTRA_APP_PACKAGE. Example: another brand
        // on API 23 gets the notification page with both legacy extras.
        if("xiaomi".equalsIgnoreCase(Build.MANUFACTURER)){
            intent = new Intent("android.settings.SETTINGS");
        } else if (Build.VERSION.SDK_INT < 21) {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        } else if (Build.VERSION.SDK_INT < 26) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        }
        context.startActivity(intent);
    }

    @Override
    public void openPermissionsActivity(Context context) {
        // Context must be a CameraSettingsActivity; the outcome comes back to it under
        // REQUEST_NEEDED_PERMISSIONS.
        CameraSettingsActivity activity = ((CameraSettingsActivity) context);
        activity.startActivityForResult(getStartPermissionsIntent(context), Const.REQUEST_NEEDED_PERMISSIONS);
    }

    /**
     * Открытие экрана выбора фотографии из галереи или камеры.
     *
     * @param context  Контекст.
     * @param listener Объект обратного вызова.
     */
    @Override
    public void showChoosePictureDialog(Context context, DialogInterface.OnClickListener listener) {
        // The listener receives the index of the tapped entry in this array, so its handling must
        // follow the item order of R.array.source_picture.
        String[] source_picture_items = context.getResources().getStringArray(R.array.source_picture);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(context.getString(R.string.dialog_title_choose_avatar));
        builder.setItems(source_picture_items, listener);
        builder.show();
    }

    @Override
    public void openGalleryPictures(Context context) {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("image/*");

        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");

        // GET_CONTENT for any image is the chooser's main target, and the PICK intent on external
        // images is added as an extra initial option, so both kinds of picker are offered in one
        // list.
        Intent chooserIntent = Intent.createChooser(getContentIntent, "Выберите изображение");
        // Context must be an ABaseActivity; the chosen image comes back under
        // REQUEST_IMAGE_FROM_GALLERY.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{pickIntent});

        ((ABaseActivity) context).startActivityForResult(chooserIntent, Const.REQUEST_IMAGE_FROM_GALLERY);
    }

    @Override
    public void openCamera(Context context) {
        // No output URI is supplied, so the captured picture comes back only in the result Intent
        // under REQUEST_IMAGE_FROM_CAMERA; context must be an AActivityForResult.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ((AActivityForResult) context).startActivityForResult(cameraIntent, Const.REQUEST_IMAGE_FROM_CAMERA);
    }

    @Override
    public void openCropActivity(Context context, Uri uri) {
        Intent intent = new Intent(context, CropActivity.class);
        // The image URI travels under "extra_uri"; started without a request code, so no activity
        // result comes back from it.
        intent.putExtra("extra_uri", uri);
        context.startActivity(intent);
    }

    @Override
    public void logout(Context context) {
        ((AActivityForResult) context).finish();
        // The current activity is asked to finish first, then LaunchActivity is started from the
        // same context; finish() only schedules closing, so the context can still start the new
        // screen.
        Intent intent = new Intent(context, LaunchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void showLogoutDialog(Context context, final ILogoutResultListener listener, int resId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // resId is a string resource shown as the message.
        builder.setMessage(resId);
        // Yes dismisses before reporting true, No reports false before dismissing; a back press or
        // outside tap cancels the dialog without calling the listener at all.
        builder.setPositiveButton(R.string.btn_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                listener.acceptLogout(true);
            }
        });
        builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.acceptLogout(false);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }
}
