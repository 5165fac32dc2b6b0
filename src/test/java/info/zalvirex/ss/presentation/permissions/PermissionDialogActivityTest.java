/*
 * Walks the profile-photo path. Choosing the first source in the picture dialog makes the main
 * activity start PermissionDialogActivity for a result with request code 12. The test taps allow,
 * grants the permissions the dialog requested and passes the permission result in by hand,
 * expecting RESULT_OK. It then returns that result to the main activity, which opens a chooser.
 */
package info.zalvirex.ss.presentation.permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theStorageDialogOfTheProfilePhotoGrantsAccessAndTheGalleryOpens() throws Exception {
        Activity main = AppRun.signIn();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        // The profile screen's button appears only after the tab change, so the test polls for it
        // before clicking.
        AppRun.until(() -> main.findViewById(R.id.fabTakePicture) != null);
        main.findViewById(R.id.fabTakePicture).performClick();
        assertTrue(AppRun.until(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        AlertDialog sources = (AlertDialog) ShadowDialog.getLatestDialog();
        sources.getListView().performItemClick(null, 0, 0);

        ShadowActivity.IntentForResult asked = Shadows.shadowOf(main).getNextStartedActivityForResult();
        assertEquals(12, asked.requestCode);
        PermissionDialogActivity dialog = (PermissionDialogActivity) AppRun.start(asked.intent);
        dialog.findViewById(R.id.btnAllow).performClick();
        String[] storage = Shadows.shadowOf(dialog).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, storage[1]);
        Shadows.shadowOf(app).grantPermissions(storage);
        // The permission result is delivered by hand. A new int[] is all zeros, which is
        // PERMISSION_GRANTED for each entry.
        dialog.onRequestPermissionsResult(12, storage, new int[storage.length]);
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(dialog).getResultCode());

        // Returning RESULT_OK to the main activity for the same Intent lets it go on and start the
        // picture chooser.
        Shadows.shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
        assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(main).getNextStartedActivity().getAction());
    }
}
