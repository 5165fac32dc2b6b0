/*
 * Opens the demo account from the sign-in screen and checks two kinds of feature gating in the
 * main screen. A feature item opens a teaser activity that its back button closes. A profile
 * action shows a dialog naming the blocked feature instead of acting, and its close view dismisses
 * it. The stored first-launch flag is written before the sign-in screen is built, so it is already
 * in storage when that screen is set up.
 */
package info.zalvirex.ss.presentation.demo_mode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.presentation.auth.v3.AuthRootActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The demo account's feature teasers and its "not in demo mode" dialog. */
@RunWith(RobolectricTestRunner.class)
public class FeatureDialogsTest {

    @Test
    public void aFeatureItemShowsItsTeaserAndABlockedFeatureItsDialog() throws Exception {
        AppController.getStorage().putBoolean("FIRST_LAUNCH_KEY", false).apply();
        Activity auth = Robolectric.buildActivity(AuthRootActivity.class).setup().get();
        auth.findViewById(R.id.flBtnDemo).performClick();
        // Up to 15,000 ms is allowed for the demo entry to start the main screen.
        Activity main = AppRun.start(AppRun.nextActivity(auth, 15_000));

        // the feature items' row is kept hidden by the Online tab (setVisibility(llFeatureContainer, false)); its items are clicked as they are
        main.findViewById(R.id.llFeatureArchive).performClick();
        Activity teaser = AppRun.start(AppRun.nextActivity(main, 3_000));
        // Both the activity's type and its teaser text must match, so another screen that shows
        // the same text fails here.
        assertTrue(teaser instanceof FeatureDialogActivity && AppRun.shows(teaser, "Смотрите записи событий за любой день"));
        teaser.findViewById(R.id.btnBack).performClick();
        assertTrue(teaser.isFinishing());

        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        // Selecting the profile tab replaces the tab content, so the camera button is looked up
        // only once it exists.
        AppRun.until(() -> main.findViewById(R.id.fabTakePicture) != null);
        main.findViewById(R.id.fabTakePicture).performClick();
        // getLatestDialog returns the most recently shown dialog, which here is the one the
        // camera-button tap opened.
        Dialog blocked = ShadowDialog.getLatestDialog();
        assertTrue(blocked.isShowing());
        // The feature's name and its description are compared as exact strings, so any change to
        // these texts fails the test.
        assertEquals("Смена фото", ((TextView) blocked.findViewById(R.id.tvNameFeature)).getText().toString());
        assertEquals("Менять фото в демо-режиме нельзя", ((TextView) blocked.findViewById(R.id.tvFeatureDescription)).getText().toString());
        blocked.findViewById(R.id.tvCloseDialog).performClick();
        // The dialog's own close view has to dismiss it entirely, not just hide its content.
        assertFalse(blocked.isShowing());
    }
}
