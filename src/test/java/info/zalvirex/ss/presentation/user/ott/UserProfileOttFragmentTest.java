/*
 * Robolectric tests of the profile screen of a user with a contract. Each test signs in through
 * UserSettingActivityTest.signInWithContract and opens DeviceActivity with the open-profile extra.
 * It then drives the screen's views, dialogs and menu. Results are checked through text the screen
 * shows and through the shared backend's request log, whose lines hold the method, the URI and the
 * JSON body or multipart part names. until polls a condition because the screen loads and saves
 * asynchronously.
 */
package info.zalvirex.ss.presentation.user.ott;

import static info.zalvirex.ss.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioGroup;
import android.widget.TextView;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.auth.v3.AuthRootActivity;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.device.camera.settings.UserSettingActivityTest;
import info.zalvirex.ss.presentation.user.self_profile.SelfProfileFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendStandIn;

/** The profile tab of a contract user, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UserProfileOttFragmentTest {

    BackendStandIn backend = HostedAppController.backend;

    @Test
    public void showsThePaymentStatusAppliesTheArchiveDepthAndExplainsHowToPay() throws Exception {
        Activity main = UserSettingActivityTest.signInWithContract();
        Activity profile = AppRun.start(new Intent(main, DeviceActivity.class).putExtra(DeviceActivity.NEED_OPEN_PROFILE_KEY, true));
        // "Ожидание оплаты" means awaiting payment; until waits for the archive status to load.
        assertTrue(until(() -> AppRun.shows(profile, "Ожидание оплаты")));
        assertTrue(AppRun.shows(profile, "99 руб в мес."));
        assertTrue(AppRun.shows(profile, "5003"));
        RadioGroup depths = profile.findViewById(R.id.radioGroup);
        // Apply starts disabled and becomes enabled only after the radio button whose view id is 3
        // is picked.
        assertFalse(profile.findViewById(R.id.btnApply).isEnabled());
        depths.findViewById(3).performClick();
        assertTrue(profile.findViewById(R.id.btnApply).isEnabled());
        profile.findViewById(R.id.btnApply).performClick();
        // After applying, the status must turn to paid ("Оплачено") and the monthly price must
        // change from 99 to 149.
        assertTrue(until(() -> AppRun.shows(profile, "Оплачено") && AppRun.shows(profile, "149 руб в мес.")));

        // The how-to-pay title opens a dialog, and its close button must dismiss it.
        profile.findViewById(R.id.tvHowPayTitle).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnClose).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theNameIsEditedInPlaceACroppedGalleryPictureBecomesTheAvatarAndSignOutLeadsToSignIn() throws Exception {
        Activity main = UserSettingActivityTest.signInWithContract();
        Activity profile = AppRun.start(new Intent(main, DeviceActivity.class).putExtra(DeviceActivity.NEED_OPEN_PROFILE_KEY, true));
        // The condition is never true, so this call only lets the screen settle for the given
        // timeout.
        until(() -> false, 1_000);
        profile.findViewById(R.id.ivEditName).performClick();
        ((TextView) profile.findViewById(R.id.etUserName)).setText("Pyotr");
        // The first click on the edit icon makes the name editable, and the second sends it.
        profile.findViewById(R.id.ivEditName).performClick();
        assertTrue(until(() -> backend.log.contains("POST /api/v1/user/name {\"name\":\"Pyotr\"}") && AppRun.shows(profile, "Pyotr")));

        profile.findViewById(R.id.ivUserAvatar).performClick();
        SelfProfileFragmentTest.cropAGalleryPicture(profile);
        // For multipart uploads the log holds the set of part names, so "[image]" means one part
        // named image.
        assertTrue(until(() -> backend.log.contains("POST /api/v1/user/image/file [image]")));

        Shadows.shadowOf(profile).clickMenuItem(R.id.miLogout);
        // android.R.id.button1 is an AlertDialog's positive button, which confirms signing out.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(AuthRootActivity.class.getName(), AppRun.nextActivity(profile, 10_000).getComponent().getClassName());
    }
}
