/*
 * Robolectric tests of the profile tab of a user without a contract. The first test signs in,
 * selects the profile tab and edits the name through the apply menu item. It then uploads a
 * cropped gallery picture as the avatar. cropAGalleryPicture is public and static so other profile
 * tests can reuse it. It answers the picture-source dialog, feeds back a one-colour PNG as the
 * gallery result and confirms the crop. The test ends by drawing the avatar view and requiring its
 * centre pixel to have the picture's colour. That check only works because NATIVE graphics mode
 * makes Bitmap and Canvas draw real pixels.
 */
package info.zalvirex.ss.presentation.user.self_profile;

import static info.zalvirex.ss.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.events.EventListTest;
import info.zalvirex.ss.presentation.user.crop_image.CropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendStandIn;

/** The profile tab of a user without a contract, against the backend stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class SelfProfileFragmentTest {

    BackendStandIn backend = HostedAppController.backend;

    /** The colour of the gallery picture that is cropped. */
    static final int PICTURE = 0xFF3F51B5;

    @Test
    public void theNameIsEditedAndAGalleryPictureCroppedIsUploadedAsTheAvatar() throws Exception {
        Activity main = EventListTest.signIn();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        until(() -> false, 1_000);
        EditText name = main.findViewById(R.id.etUserName);
        // The name starts as "Ivan" for the signed-in user.
        assertEquals("Ivan", name.getText().toString());
        main.findViewById(R.id.ivEditName).performClick();
        // The field is enabled only after the edit icon is clicked.
        assertTrue(name.isEnabled());
        name.setText("Ivan Petrov");
        Shadows.shadowOf(main).clickMenuItem(R.id.miApply);
        // Passes only once the backend has logged the new name and the field is locked again.
        assertTrue(until(() -> backend.log.contains("POST /api/v1/user/name {\"name\":\"Ivan Petrov\"}") && !name.isEnabled()));

        main.findViewById(R.id.fabTakePicture).performClick();
        cropAGalleryPicture(main);
        assertTrue(until(() -> main.getString(R.string.message_info_avatar_upload_complete).equals(ShadowToast.getTextOfLatestToast())));
        ((SelfProfileFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(R.id.container)).onRefresh();
        SimpleDraweeView avatar = main.findViewById(R.id.ivUserAvatar);
        // Waits until the avatar has been requested from the backend's /media/avatar/ path and the
        // view has an image.
        assertTrue(until(() -> backend.log.stream().anyMatch(l -> l.startsWith("GET /media/avatar/")) && avatar.getHierarchy().hasImage()));
        // The bitmap matches the view's size, so its centre is the centre of the avatar.
        Bitmap shown = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        // drawn until Fresco's fade from the placeholder ends
        assertTrue(until(() -> {
            avatar.draw(new Canvas(shown));
            // The uploaded picture is a single colour, so the centre pixel equals PICTURE only
            // when the avatar shows the uploaded picture; while the placeholder fades out, the
            // colour differs and until keeps polling.
            return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2) == PICTURE;
        }));
    }

    /** In the picture source dialog the app shows, takes the gallery, picks a picture there and crops it in CropActivity. */
    public static void cropAGalleryPicture(Activity host) throws Exception {
        // Granted before the dialog is used, so a check of this permission finds it granted.
        Shadows.shadowOf(host.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // The gallery pick is the next activity started for a result; its request code must be
        // 9001.
        ShadowActivity.IntentForResult gallery = Shadows.shadowOf(host).getNextStartedActivityForResult();
        assertEquals(9001, gallery.requestCode);
        File picture = new File(host.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 40 by 30 bitmap filled with one colour; PNG is lossless, so the quality argument
            // 100 has no effect and every pixel keeps PICTURE.
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(PICTURE);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Returns the file URI as the gallery's data, as if the user had picked the picture there.
        Shadows.shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Intent crop = AppRun.nextActivity(host, 3_000);
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // Launches the crop intent and taps done to accept the crop.
        Shadows.shadowOf(AppRun.start(crop)).clickMenuItem(R.id.done);
    }
}
