package info.zalvirex.ss;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** Runs the app's main looper as a phone does, while its background work goes on in real time. */
public final class AppRun {

    private AppRun() {
    }

    /** Runs the main looper until the activity starts another one, for up to the given real time. */
    public static Intent nextActivity(Activity activity, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        Intent next = null;
        while (next == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            next = Shadows.shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Runs the main looper until the condition holds, for up to 15 s of real time. */
    public static boolean until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        return until(condition, 15_000);
    }

    public static boolean until(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; !condition.getAsBoolean(); Thread.sleep(50)) {
            if (System.currentTimeMillis() > end) return false;
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        return true;
    }

    /** Signs in as the seed user Ivan through the sign-in screens and returns the main screen they open. */
    public static Activity signIn() throws Exception {
        return signIn("9001234567");
    }

    /** Signs in through the sign-in screens with the phone's ten digits after +7 and returns the main screen they open. */
    public static Activity signIn(String phone) throws Exception {
        Activity auth = Robolectric.buildActivity(info.zalvirex.ss.presentation.auth.v3.AuthRootActivity.class).setup().get();
        ((android.widget.TextView) auth.findViewById(R.id.metPhone)).setText(phone);
        auth.findViewById(R.id.btnApply).performClick();
        if (!until(() -> auth.findViewById(R.id.scvSmsCode) != null)) throw new AssertionError("no code step");
        ((com.rallerel.eac.splitcharsview.SplitCharsView) auth.findViewById(R.id.scvSmsCode)).setText(HostedAppController.backend.smsCode("7" + phone));
        auth.findViewById(R.id.btnApply).performClick();
        return start(nextActivity(auth, 15_000));
    }

    /** Starts the activity the intent names, as Android does. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Whether a shown text view of the activity reads the text. */
    public static boolean shows(Activity activity, String text) {
        return shows(activity.getWindow().getDecorView(), text);
    }

    public static boolean shows(View view, String text) {
        return find(view, text) != null;
    }

    /** The first shown text view under the view (or the view itself) that reads the text, or null. */
    public static View find(View view, String text) {
        if (view instanceof android.widget.TextView && view.isShown() && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** The list's first row that shows the text, or null. */
    public static View row(android.view.ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        return null;
    }

    /** Draws the activity's window into a PNG file. */
    public static void png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
