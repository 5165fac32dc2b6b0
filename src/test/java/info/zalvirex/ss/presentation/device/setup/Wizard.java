package info.zalvirex.ss.presentation.device.setup;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import info.zalvirex.ss.AppRun;
import info.zalvirex.ss.HostedAppController;
import info.zalvirex.ss.R;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Base64;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The setup wizard started from its Intent on a phone joined to the home Wi-Fi (2.4 GHz), driven page by page. */
class Wizard {

    final SetupOnboardingActivity activity;

    Wizard(Intent intent) throws Exception {
        homeWifi(2437);
        activity = (SetupOnboardingActivity) AppRun.start(intent);
        run(() -> false, 1);
    }

    /** The phone joined to "HomeNet" on that frequency; it has no 5 GHz radio of its own. */
    static void homeWifi(int megahertz) {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        Shadows.shadowOf(info).setSSID("HomeNet");
        Shadows.shadowOf(info).setNetworkId(1);
        Shadows.shadowOf(info).setFrequency(megahertz);
        Shadows.shadowOf(wifi).setConnectionInfo(info);
    }

    /** Gives the camera stand-in the password the backend holds for an installed camera, as its setup left it. */
    static void installed(String password) throws Exception {
        HttpURLConnection set = (HttpURLConnection) new URL("http://127.0.0.1:" + HostedAppController.camera.port()
                + "/action/set?subject=user&do=modify").openConnection();
        set.setRequestProperty("Authorization", "Basic " + Base64.getEncoder().encodeToString("admin:admin".getBytes()));
        set.setDoOutput(true);
        set.getOutputStream().write(("<request><user><name>admin</name><password>"
                + Base64.getEncoder().encodeToString(password.getBytes()) + "</password></user></request>").getBytes());
        if (set.getResponseCode() != 200) throw new AssertionError(set.getResponseCode());
    }

    int at() {
        return ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem();
    }

    View page(int position) {
        Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + position);
        return page.getView();
    }

    /** Waits for the instruction page and taps its continue button. */
    void next(int page) throws InterruptedException {
        if (!run(() -> at() == page, 10)) throw new AssertionError("not on page " + page + " but " + at());
        tick();
        page(page).findViewById(R.id.btnContinue).performClick();
    }

    /** Taps the action of the snackbar shown with that text. */
    void snackAction(String text) throws InterruptedException {
        if (!run(() -> AppRun.shows(activity, text), 10)) throw new AssertionError("no " + text);
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    }

    Intent nextActivity(int seconds) throws InterruptedException {
        Intent[] next = new Intent[1];
        run(() -> (next[0] = Shadows.shadowOf(activity).getNextStartedActivity()) != null, seconds);
        return next[0];
    }

    /** Runs the main looper a second of its time per tenth of a real second (the wizard's timers run ten times fast), until the condition holds or about that many real seconds pass. */
    boolean run(BooleanSupplier condition, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 10; i++) {
            if (condition.getAsBoolean()) return true;
            tick();
        }
        return condition.getAsBoolean();
    }

    private static void tick() throws InterruptedException {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Thread.sleep(100);
    }
}
