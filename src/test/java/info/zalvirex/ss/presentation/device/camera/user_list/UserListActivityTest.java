/*
 * Signs in, opens the user list for camera 11 with the admin flag set, and runs through the
 * screen's actions in one sequence: waiting for both rows, deleting one, inviting and opening a
 * profile. The steps depend on their order, since after the deletion one row is left, and the same
 * list activity then starts the invite and profile screens, each read with AppRun.nextActivity.
 */
package info.zalvirex.ss.presentation.device.camera.user_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.camera.invite_user.InviteUserActivity;
import info.zalvirex.ss.presentation.user.friend_profile.FriendProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The camera's user list screen as its admin sees it. */
@RunWith(RobolectricTestRunner.class)
public class UserListActivityTest {

    @Test
    public void anAdminListsDeletesInvitesAndOpensAProfile() throws Exception {
        Activity main = AppRun.signIn();
        Activity list = AppRun.start(new Intent(main, UserListActivity.class).putExtra("device_id", 11).putExtra("is_admin_key", true));
        RecyclerView users = list.findViewById(R.id.recycler);
        // The wait ends only once two rows are laid out and the row to be deleted can be found by
        // its number.
        assertTrue(AppRun.until(() -> users.getChildCount() == 2 && AppRun.row(users, "+7 000 000 0000") != null));
        View ivan = AppRun.row(users, "+7 900 123 4567");
        assertTrue(AppRun.shows(ivan, "Ivan"));
        // This row belongs to user 1, whose profile it opens below, and its delete icon stays
        // hidden while the other row's icon can be clicked.
        assertFalse(ivan.findViewById(R.id.ivDeleteUser).isShown());

        AppRun.row(users, "+7 000 000 0000").findViewById(R.id.ivDeleteUser).performClick();
        assertTrue(AppRun.until(() -> users.getChildCount() == 1));
        // Deleting the other row sends its user id, 2, to the backend, and the screen sets
        // RESULT_OK so the activity that opened it gets a changed result.
        assertTrue(HostedAppController.backend.log.contains("DELETE /api/v1/device/user/2"));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(list).getResultCode());

        list.findViewById(R.id.btnInvite).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The invite button first asks for confirmation, and only the dialog's positive button
        // starts the invite screen.
        assertEquals(InviteUserActivity.class.getName(), AppRun.nextActivity(list, 2_000).getComponent().getClassName());

        ivan.findViewById(R.id.rlContainer).performClick();
        Intent profile = AppRun.nextActivity(list, 2_000);
        assertEquals(FriendProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(1, profile.getIntExtra("user_id_key", 0));
    }
}
