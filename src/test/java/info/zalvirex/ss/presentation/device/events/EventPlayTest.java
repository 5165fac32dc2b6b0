/*
 * Opens event 101's player from the Events tab and checks its playback controls and deletion. open
 * starts the player from the intent that the list fired and hands that intent back through the
 * one-element array. A test can then deliver the player's result to that same request on the list
 * activity.
 */
package info.zalvirex.ss.presentation.device.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.device.DeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The event player that a tap on a motion event opens, with the player stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EventPlayTest {

    private static EventPlayActivity open(DeviceActivity activity, Intent[] request) throws Exception {
        EventListTest.list(activity).getChildAt(0).performClick();
        request[0] = AppRun.nextActivity(activity, 5000);
        // Tapping the first row, motion event 101, must fire an intent that carries its id as
        // event_id.
        assertEquals(101, request[0].getIntExtra("event_id", 0));
        return (EventPlayActivity) AppRun.start(request[0]);
    }

    @Test
    public void playsPausesAndSeeksTheRecord() throws Exception {
        EventPlayActivity player = open(EventListTest.openEvents(), new Intent[1]);
        TextView position = player.findViewById(R.id.tvCurrTimePosition);
        // A visible pause button means playback is running. The clip lasts 8 s and its video comes
        // from /media/event/101.mp4.
        assertTrue(AppRun.until(() -> player.findViewById(R.id.pause).isShown()));
        assertEquals("00:08", ((TextView) player.findViewById(R.id.tvDuration)).getText().toString());
        assertTrue(HostedAppController.backend.log.contains("GET /media/event/101.mp4"));

        player.findViewById(R.id.pause).performClick();
        assertTrue(player.findViewById(R.id.play).isShown());
        String paused = position.getText().toString();
        // Only a wait: 1.5 s with playback paused must leave the position text unchanged.
        AppRun.until(() -> false, 1500);
        assertEquals(paused, position.getText().toString());

        player.findViewById(R.id.play).performClick();
        assertTrue(player.findViewById(R.id.pause).isShown());
        SeekBar seekBar = player.findViewById(R.id.seek_bar);
        SeekBar.OnSeekBarChangeListener seeking = Shadows.shadowOf(seekBar).getOnSeekBarChangeListener();
        // The seek goes through the bar's own listener as a drag would: start tracking, set
        // progress 6000, stop tracking. The position text is mm:ss of fixed width, so comparing
        // strings with 00:06 orders them as times.
        seeking.onStartTrackingTouch(seekBar);
        seekBar.setProgress(6000);
        seeking.onStopTrackingTouch(seekBar);
        assertTrue(AppRun.until(() -> position.getText().toString().compareTo("00:06") >= 0));
        // Playback then runs to the end of the clip, where the bar reaches its maximum and the
        // play button returns.
        assertTrue(AppRun.until(() -> player.findViewById(R.id.play).isShown() && seekBar.getProgress() == seekBar.getMax()));
    }

    @Test
    public void anEventDeletedInThePlayerIsGoneFromTheList() throws Exception {
        DeviceActivity activity = EventListTest.openEvents();
        Intent[] request = new Intent[1];
        EventPlayActivity player = open(activity, request);
        AppRun.until(() -> player.findViewById(R.id.pause).isShown());

        Shadows.shadowOf(player).clickMenuItem(R.id.deleteAction);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOk).performClick();
        // The player finishes after the backend has dropped event 101.
        assertTrue(AppRun.until(player::isFinishing));
        assertNull(EventActionsTest.held(101));

        // The list learns of the deletion only when the player's result is delivered to the intent
        // that open returned, after which it drops to eight rows.
        Shadows.shadowOf(activity).receiveResult(request[0], Shadows.shadowOf(player).getResultCode(), Shadows.shadowOf(player).getResultIntent());
        RecyclerView list = EventListTest.list(activity);
        assertTrue(AppRun.until(() -> list.getAdapter().getItemCount() == 8));
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(player).getResultCode());
    }
}
