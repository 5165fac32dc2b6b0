/*
 * Carries out the navigation and dialogs for the user profile screens. It shows the avatar-source
 * and logout dialogs, starts the gallery, camera and crop screens, finishes or restarts
 * activities, and opens another app or a web page. Gallery and camera results return to the
 * calling activity under the request codes from Const, so the caller handles them in its own
 * result callback. Several methods cast the given Context to a specific activity class, so they
 * must be called with that kind of activity.
 */
package info.zalvirex.ss.presentation.user.base;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.appcompat.app.AlertDialog;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.presentation.common.AActivityForResult;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.launch.LaunchActivity;
import info.zalvirex.ss.presentation.routing.IntentCreator;
import info.zalvirex.ss.presentation.user.crop_image.CropActivity;
import info.zalvirex.ss.presentation.user.friend_profile.FriendProfileActivity;
import info.zalvirex.ss.presentation.user.self_profile.ILogoutResultListener;

public class UserProfileRouter extends IntentCreator implements IUserProfileRouter {

    public UserProfileRouter(String packageName) {
        super(packageName);
    }

    /**
     * The dialog lists the entries of the source_picture array. okListener receives the index of
     * the tapped entry as its which argument, so its handling must follow that array's order.
     */
    @Override
    public void showChoosePictureDialog(Context context, DialogInterface.OnClickListener okListener) {
        String[] sources = context.getResources().getStringArray(R.array.source_picture);
        AlertDialog.Builder builder1 = new AlertDialog.Builder(context);
        builder1.setTitle(context.getString(R.string.dialog_title_choose_avatar));
        builder1.setItems(sources, okListener);
        builder1.show();
    }

    @Override
    public void openGalleryPictures(Context context) {
        // Offers two image sources in one chooser: a generic ACTION_GET_CONTENT request limited to
        // image types, and an ACTION_PICK on the external media store added as an extra initial
        // choice. The context must be an ABaseActivity, because it is cast to one to start the
        // chooser for a result.
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.setType("image/*");
        final Intent photoPickerIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        photoPickerIntent.setType("image/*");

        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Выберите изображение");
        chooserIntent.putExtra(
                Intent.EXTRA_INITIAL_INTENTS,
                new Intent[]{photoPickerIntent});

        // request code of the gallery result
        ((ABaseActivity) context).startActivityForResult(chooserIntent, Const.REQUEST_IMAGE_FROM_GALLERY);
    }

    @Override
    public void openCamera(Context context) {
        // The context must be an AActivityForResult, because it is cast to one to start the
        // capture for a result.
        final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // request code of the camera result
        ((AActivityForResult) context).startActivityForResult(cameraIntent, Const.REQUEST_IMAGE_FROM_CAMERA);
    }

    @Override
    public void openCropActivity(Context context, Uri pathFile) {
        Intent intent = new Intent(context, CropActivity.class);
        // CropActivity reads this URI back from the same "extra_uri" key. The crop screen is
        // started without a request code, so no result comes back here.
        intent.putExtra("extra_uri", pathFile);
        context.startActivity(intent);
    }

    @Override
    public void showLogoutDialog(Context context, ILogoutResultListener logoutResultListener, int titleRes) {
        // The positive button reports true to the listener and the negative button reports false.
        // Closing the dialog without a button, such as with back, calls neither.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(titleRes);
        builder.setPositiveButton(R.string.btn_yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                logoutResultListener.acceptLogout(true);
            }
        });

        builder.setNegativeButton(R.string.btn_no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                logoutResultListener.acceptLogout(false);
                dialog.dismiss();
            }
        });
        AlertDialog logoutDialog = builder.create();
        logoutDialog.show();
    }

    @Override
    public void logout(Context context) {
        ((AActivityForResult) context).finish();
        // The current activity is finished before the launch screen is started from the same
        // context. finish only marks the activity for closing, so the context can still start the
        // new activity.
        context.startActivity(new Intent(context, LaunchActivity.class));
    }

    @Override
    public void backToPreviewScreenWithResult(Context context, int backResultKey) {
        // Works only when called from FriendProfileActivity. backResultKey becomes the result
        // code, an empty Intent is the result data, and the screen then closes.
        FriendProfileActivity profileActivity = (FriendProfileActivity) context;
        profileActivity.setResult(backResultKey, new Intent());
        profileActivity.finish();
    }

    @Override
    public void openMPTP(Context context) {
        // Launches this package if it is installed; otherwise the inherited
        // openAppPageInGooglePlay helper opens its store page.
        String packageName = "info.zalvirex.mobile";
        if (isPackageInstalled(context, packageName)) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
        } else {
            openAppPageInGooglePlay(context, packageName);
        }
    }

    @Override
    public void openPayVariantsInBrowser(Context context) {
        // The page opens in whichever app handles ACTION_VIEW for that web address.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://payments.example/mobile/payment-methods.html"));
        context.startActivity(intent);
    }

}
