/*
 * Gathers the screen transitions the profile flow needs, each starting from a given Context:
 * dialogs for picture choice and logout, the camera, gallery and crop screens, a browser page with
 * payment options, logout, and a return carrying a result code.
 */
package info.zalvirex.ss.presentation.user.base;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;

import info.zalvirex.ss.presentation.user.self_profile.ILogoutResultListener;

public interface IUserProfileRouter {
    void backToPreviewScreenWithResult(Context context, int resultCode);

    void showChoosePictureDialog(Context context, DialogInterface.OnClickListener listener);

    void openCamera(Context context);

    void openGalleryPictures(Context context);

    void openMPTP(Context context);

    void openPayVariantsInBrowser(Context context);

    void logout(Context context);

    void showLogoutDialog(Context context, ILogoutResultListener listener, int accountCount);

    void openCropActivity(Context context, Uri imageUri);
}
