package info.zalvirex.ss.presentation.auth.v3;

import static info.zalvirex.ss.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.rallerel.eac.splitcharsview.SplitCharsView;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.auth.v3.signup.SignUpFragment;
import info.zalvirex.ss.presentation.auth.v3.sms.AuthSmsFragment;
import info.zalvirex.ss.presentation.bugshaker.BugReportActivity;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.launch.LaunchActivity;
import info.zalvirex.ss.presentation.onboarding.OnboardingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    AuthRootActivity auth = Robolectric.buildActivity(AuthRootActivity.class).setup().get();

    @Test
    public void aKnownNumberAndTheSmsCodeLeadToTheMainScreen() throws Exception {
        TextView phone = auth.findViewById(R.id.metPhone);
        phone.setText("900123");
        assertFalse(auth.findViewById(R.id.btnApply).isEnabled());
        phone.setText("9001234567");
        auth.findViewById(R.id.btnApply).performClick();
        assertTrue(until(() -> auth.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AuthSmsFragment));
        String code = HostedAppController.backend.smsCode("79001234567");

        SplitCharsView sms = auth.findViewById(R.id.scvSmsCode);
        sms.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        auth.findViewById(R.id.btnApply).performClick();
        assertTrue(until(() -> auth.findViewById(R.id.tvError).isShown()));
        assertNull(AppRun.nextActivity(auth, 500));

        sms.setText(code);
        auth.findViewById(R.id.btnApply).performClick();
        Intent next = AppRun.nextActivity(auth, 15_000);
        assertEquals(DeviceActivity.class.getName(), next.getComponent().getClassName());
        Activity main = AppRun.start(next);
        RecyclerView cameras = main.findViewById(R.id.rvListOfDevices);
        assertTrue(until(() -> cameras.getAdapter().getItemCount() == 2));
    }

    @Test
    public void anUnknownNumberSignsUpWithTheProviderAccountOrOpensTheRequestForm() throws Exception {
        ((TextView) auth.findViewById(R.id.metPhone)).setText("9007654321");
        auth.findViewById(R.id.btnApply).performClick();
        assertTrue(until(() -> auth.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SignUpFragment));
        auth.findViewById(R.id.flOttUser).performClick();
        auth.findViewById(R.id.btnApply).performClick();
        assertEquals(BugReportActivity.class.getName(), AppRun.nextActivity(auth, 5_000).getComponent().getClassName());
        auth.findViewById(R.id.flOttUser).performClick();
        ((TextView) auth.findViewById(R.id.etLogin)).setText("ivanov");
        ((TextView) auth.findViewById(R.id.etPassword)).setText("secret1");
        auth.findViewById(R.id.btnApply).performClick();
        assertTrue(until(() -> auth.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AuthSmsFragment));
        ((SplitCharsView) auth.findViewById(R.id.scvSmsCode)).setText(HostedAppController.backend.smsCode("79007654321"));
        auth.findViewById(R.id.btnApply).performClick();
        assertEquals(DeviceActivity.class.getName(), AppRun.nextActivity(auth, 15_000).getComponent().getClassName());
    }

    @Test
    public void theDemoButtonSignsInAnonymouslyThroughOnboardingToTheRestrictedMainScreen() throws Exception {
        auth.findViewById(R.id.flBtnDemo).performClick();
        Intent next = AppRun.nextActivity(auth, 15_000);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        Activity tour = AppRun.start(next);
        for (int page = 0; page < 4; page++) {
            tour.findViewById(R.id.btnApply).performClick();
            until(() -> false, 300);
        }
        next = AppRun.nextActivity(tour, 5_000);
        assertEquals(DeviceActivity.class.getName(), next.getComponent().getClassName());
        ABaseActivity main = (ABaseActivity) AppRun.start(next);
        RecyclerView cameras = main.findViewById(R.id.rvListOfDevices);
        assertTrue(until(() -> cameras.getAdapter().getItemCount() == 2));
        assertFalse(main.checkIfEnabledFeature(2));
    }

    @Test
    public void signingOutFromTheProfileClearsTheUserAndEachStartFollows() throws Exception {
        DeviceActivity main = (DeviceActivity) AppRun.start(signIn());
        assertEquals(DeviceActivity.class.getName(), launch().getComponent().getClassName());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        until(() -> false, 1_000);
        Shadows.shadowOf(main).clickMenuItem(R.id.miLogout);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(AuthRootActivity.class.getName(), AppRun.nextActivity(main, 15_000).getComponent().getClassName());
        assertEquals(AuthRootActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void aRequestAnswered401RefreshesTheTokenOnceAndARefusedRefreshSignsOut() throws Exception {
        signIn();
        HostedAppController.backend.expireTokens(false);
        assertEquals(DeviceActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(1, HostedAppController.backend.log.stream().filter(l -> l.startsWith("POST /api/v3/oauth/token/refresh")).count());
        HostedAppController.backend.expireTokens(true);
        assertEquals(AuthRootActivity.class.getName(), launch().getComponent().getClassName());
    }

    private Intent launch() throws Exception {
        return AppRun.nextActivity(Robolectric.buildActivity(LaunchActivity.class).setup().get(), 15_000);
    }

    /** Signs the seed's user in through the phone and SMS steps; gives the main screen's intent. */
    private Intent signIn() throws Exception {
        ((TextView) auth.findViewById(R.id.metPhone)).setText("9001234567");
        auth.findViewById(R.id.btnApply).performClick();
        assertTrue(until(() -> auth.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AuthSmsFragment));
        ((SplitCharsView) auth.findViewById(R.id.scvSmsCode)).setText(HostedAppController.backend.smsCode("79001234567"));
        auth.findViewById(R.id.btnApply).performClick();
        return AppRun.nextActivity(auth, 15_000);
    }
}
