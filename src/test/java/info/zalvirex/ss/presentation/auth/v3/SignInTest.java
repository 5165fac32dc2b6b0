package info.zalvirex.ss.presentation.auth.v3;

import static info.zalvirex.ss.AppRun.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.rallerel.eac.splitcharsview.SplitCharsView;

import info.zalvirex.ss.AppRun;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.TimeUnit;

import backend.BackendStandIn;
import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** The sign-in jobs from AuthRootActivity, against the backend stand-in (HostedAppController.backend). */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * JUnit runs each test method on a new instance, so each test gets a fresh auth activity from
     * this initializer.
     */
    AuthRootActivity auth = Robolectric.buildActivity(AuthRootActivity.class).setup().get();
    BackendStandIn backend = info.zalvirex.ss.HostedAppController.backend;

    @Test
    public void aKnownNumberAndTheSmsCodeLeadToTheMainScreenWithTheCameras() throws Exception {
        assertEquals(AuthRootActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(auth.findViewById(R.id.metPhone).isShown());
        ((TextView) auth.findViewById(R.id.metPhone)).setText("900123");
        // With only six digits entered, Apply must stay disabled.
        assertFalse(auth.findViewById(R.id.btnApply).isEnabled());
        // The known ten-digit number leads to the SMS step.
        phone("9001234567", AuthSmsFragment.class);
        ((SplitCharsView) auth.findViewById(R.id.scvSmsCode)).setText("52");
        assertFalse(auth.findViewById(R.id.btnApply).isEnabled());
        String code = backend.smsCode("79001234567");
        // A wrong code is built from the right one by adding one and keeping four digits: 0412
        // gives 0413 and 9999 gives 0000. It must start nothing within a second and must show the
        // error.
        assertNull(code(String.format("%04d", (Integer.parseInt(code) + 1) % 10000), 1_000));
        assertTrue(auth.findViewById(R.id.tvError).isShown());
        // The right code must start an activity within 15 seconds, which is then started so its
        // camera list can be checked.
        Activity main = AppRun.start(code(code, 15_000));
        assertTrue(main instanceof DeviceActivity);
        RecyclerView cameras = main.findViewById(R.id.rvListOfDevices);
        assertTrue(until(() -> cameras.getAdapter().getItemCount() == 2));
        assertTrue(main.findViewById(R.id.rvUsers).isShown());
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anUnknownNumberSignsUpWithTheProviderAccountOrOpensTheRequestForm() throws Exception {
        phone("9007654321", SignUpFragment.class);
        // Choosing the provider-account option and pressing Apply without a login and password
        // leads to BugReportActivity.
        auth.findViewById(R.id.flOttUser).performClick();
        auth.findViewById(R.id.btnApply).performClick();
        assertEquals(BugReportActivity.class.getName(), AppRun.nextActivity(auth, 5_000).getComponent().getClassName());
        auth.findViewById(R.id.flOttUser).performClick();
        ((TextView) auth.findViewById(R.id.etLogin)).setText("ivanov");
        ((TextView) auth.findViewById(R.id.etPassword)).setText("secret1");
        auth.findViewById(R.id.btnApply).performClick();
        assertTrue(until(() -> auth.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AuthSmsFragment));
        // The new account gets its SMS at 79007654321, and that code leads to DeviceActivity.
        assertEquals(DeviceActivity.class.getName(), code(backend.smsCode("79007654321"), 15_000).getComponent().getClassName());
    }

    @Test
    public void theSmsStepStaysWhenTheAppComesBackOrTheScreenIsRecreated() throws Exception {
        ActivityController<AuthRootActivity> screen = Robolectric.buildActivity(AuthRootActivity.class).setup();
        auth = screen.get();
        phone("9001234567", AuthSmsFragment.class);
        // Runs a full background-and-return cycle on the same controller; the SMS step must still
        // be showing.
        auth = screen.pause().stop().restart().start().resume().get();
        // until with an always-false predicate is only a 300 ms wait for the looper.
        until(() -> false, 300);
        assertTrue(auth.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AuthSmsFragment);
        // recreate builds a new activity instance, so auth is reassigned before the check.
        auth = screen.recreate().get();
        until(() -> false, 300);
        assertTrue(auth.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AuthSmsFragment);
        assertEquals(DeviceActivity.class.getName(), code(backend.smsCode("79001234567"), 15_000).getComponent().getClassName());
    }

    @Test
    public void theCodeIsSentAgainWhenTheCountdownEnds() throws Exception {
        // Computation-scheduler work runs on this test clock, so the countdown moves only when the
        // test advances it.
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        try {
            phone("9001234567", AuthSmsFragment.class);
            assertFalse(auth.findViewById(R.id.btnRetry).isShown());
            // Each poll advances virtual time by five seconds, so the countdown ends after as many
            // polls as its length needs, with no real waiting.
            assertTrue(until(() -> {
                clock.advanceTimeBy(5, TimeUnit.SECONDS);
                return auth.findViewById(R.id.btnRetry).isShown();
            }));
            auth.findViewById(R.id.btnRetry).performClick();
            // Two SMS log lines for the number are expected: the first request and the retry.
            assertTrue(until(() -> backend.log.stream().filter(l -> l.startsWith("SMS to 79001234567")).count() == 2));
            assertEquals(DeviceActivity.class.getName(), code(backend.smsCode("79001234567"), 15_000).getComponent().getClassName());
        } finally {
            // The hook is reset even on failure, so later tests get the real computation
            // scheduler.
            RxJavaHooks.reset();
        }
    }

    @Test
    public void theCallBackDialogSendsTheNumberAndShowsTheStatus() throws Exception {
        auth.findViewById(R.id.fabRequestCall).performClick();
        Dialog form = ShadowDialog.getLatestDialog();
        ((TextView) form.findViewById(R.id.metPhone)).setText("9001234567");
        form.findViewById(R.id.btnApply).performClick();
        // The status dialog replaces the form, so waiting for a different latest dialog waits for
        // the answer.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() != form));
        assertEquals(auth.getString(R.string.dialog_title_call_request_status_ok),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle)).getText().toString());
        // The description and promoId in the logged request are filled in by the app; only the
        // phone is typed.
        assertTrue(backend.log.contains("call-back request {phone=79001234567, description=Заявка на обратный звонок, promoId=0}"));
    }

    @Test
    public void theDemoButtonSignsInAnonymouslyThroughOnboardingToTheRestrictedMainScreen() throws Exception {
        assertTrue(auth.findViewById(R.id.flBtnDemo).isShown());
        auth.findViewById(R.id.flBtnDemo).performClick();
        Intent next = AppRun.nextActivity(auth, 15_000);
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
        Activity tour = AppRun.start(next);
        // The loop presses Apply four times to step through onboarding, waiting briefly after each
        // press; the last press is expected to start the main screen.
        for (int page = 0; page < 4; page++) {
            tour.findViewById(R.id.btnApply).performClick();
            until(() -> false, 300);
        }
        ABaseActivity main = (ABaseActivity) AppRun.start(AppRun.nextActivity(tour, 5_000));
        assertTrue(main instanceof DeviceActivity);
        RecyclerView cameras = main.findViewById(R.id.rvListOfDevices);
        assertTrue(until(() -> cameras.getAdapter().getItemCount() == 2));
        // Feature 2 is disabled for the anonymous demo user.
        assertFalse(main.checkIfEnabledFeature(2));
    }

    @Test
    public void aRequestAnswered401RefreshesTheTokenOnceAndARefusedRefreshSignsOut() throws Exception {
        signIn();
        // With false, the expired token must be refreshed once and the user request retried, so
        // GET /api/v3/users/1 appears twice. With true, the refresh is refused and a new start
        // lands on sign-in.
        backend.expireTokens(false);
        assertEquals(DeviceActivity.class.getName(), launch().getComponent().getClassName());
        assertEquals(1, backend.log.stream().filter(l -> l.startsWith("POST /api/v3/oauth/token/refresh")).count());
        assertTrue(until(() -> backend.log.stream().filter(l -> l.equals("GET /api/v3/users/1")).count() == 2));
        backend.expireTokens(true);
        assertEquals(AuthRootActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void signingOutFromTheProfileClearsTheUserAndEachStartFollows() throws Exception {
        DeviceActivity main = (DeviceActivity) AppRun.start(signIn());
        // While signed in, a fresh start goes to the main screen; after logout, it must go to
        // sign-in.
        assertEquals(DeviceActivity.class.getName(), launch().getComponent().getClassName());
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_profile);
        // Waits a second so the profile screen and its menu exist before the logout item is
        // clicked.
        until(() -> false, 1_000);
        Shadows.shadowOf(main).clickMenuItem(R.id.miLogout);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        assertEquals(AuthRootActivity.class.getName(), AppRun.nextActivity(main, 15_000).getComponent().getClassName());
        assertEquals(AuthRootActivity.class.getName(), launch().getComponent().getClassName());
    }

    private Intent launch() throws Exception {
        // Each call builds a new LaunchActivity, so the result reflects the stored session at that
        // moment.
        return AppRun.nextActivity(Robolectric.buildActivity(LaunchActivity.class).setup().get(), 15_000);
    }

    private void phone(String digits, Class<?> step) throws Exception {
        ((TextView) auth.findViewById(R.id.metPhone)).setText(digits);
        auth.findViewById(R.id.btnApply).performClick();
        assertTrue(until(() -> step.isInstance(auth.getSupportFragmentManager().findFragmentById(R.id.container))));
    }

    /** Enters the SMS code; gives the activity started within the time, if any. */
    private Intent code(String code, long millis) throws Exception {
        ((SplitCharsView) auth.findViewById(R.id.scvSmsCode)).setText(code);
        auth.findViewById(R.id.btnApply).performClick();
        // A null result means no activity started in time, which the wrong-code check relies on.
        return AppRun.nextActivity(auth, millis);
    }

    private Intent signIn() throws Exception {
        phone("9001234567", AuthSmsFragment.class);
        return code(backend.smsCode("79001234567"), 15_000);
    }
}
