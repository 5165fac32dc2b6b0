/*
 * Opens the invite screen from the Online tab's invite row and submits two phone numbers to the
 * backend. A number that is already attached keeps the screen open and shows the error. A new
 * number is posted, finishes the screen with RESULT_OK and, once that result reaches the main
 * screen, adds an item to the user list. enter types a number and taps submit, first asserting
 * that the button is enabled.
 */
package info.zalvirex.ss.presentation.device.camera.invite_user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.camera.UserInviteView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Inviting a user to the camera by phone, from the Online tab's invite row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class InviteUserActivityTest {

    private static Activity enter(Activity invite, String phone) throws Exception {
        ((TextView) invite.findViewById(R.id.metPhone)).setText(phone);
        assertTrue(invite.findViewById(R.id.btnEnterPhone).isEnabled());
        invite.findViewById(R.id.btnEnterPhone).performClick();
        return invite;
    }

    @Test
    public void anInvitedUserJoinsTheListAndAnAttachedNumberShowsTheError() throws Exception {
        Activity main = AppRun.signIn();
        RecyclerView users = main.findViewById(R.id.rvUsers);
        assertTrue(AppRun.until(() -> users.getChildCount() == 3));
        // The invite row is the child that is a UserInviteView, and tapping each such child starts
        // the invite screen.
        for (int i = 0; i < users.getChildCount(); i++) if (users.getChildAt(i) instanceof UserInviteView) users.getChildAt(i).performClick();
        Intent intent = AppRun.nextActivity(main, 2_000);
        assertEquals(InviteUserActivity.class.getName(), intent.getComponent().getClassName());
        // The camera's id, 11, is passed in device_id.
        assertEquals(11, intent.getIntExtra("device_id", 0));

        // The same intent is started twice, so each number gets a new screen.
        Activity attached = enter(AppRun.start(intent), "9001234567");
        assertTrue(AppRun.until(() -> AppRun.shows(attached, attached.getString(R.string.message_error_user_already_attached))));
        assertFalse(attached.isFinishing());

        Activity invite = enter(AppRun.start(intent), "9005554433");
        assertTrue(AppRun.until(invite::isFinishing));
        // The request line is compared exactly, so the body's form, with the added leading 7, is
        // part of what is checked.
        assertTrue(HostedAppController.backend.log.contains("POST /api/v1/device/user {\"phone\":\"79005554433\"}"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(invite).getResultCode());

        // The result is handed to the main screen by hand, as if the invite screen had returned to
        // it, and that is what makes the list reload.
        Shadows.shadowOf(main).receiveResult(intent, Activity.RESULT_OK, new Intent());
        // The adapter should now hold four items: the three from before plus the invited user.
        assertTrue(AppRun.until(() -> users.getAdapter().getItemCount() == 4));
    }
}
