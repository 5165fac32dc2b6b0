package info.zalvirex.ss;

import android.app.Activity;
import android.content.Intent;

import info.zalvirex.ss.presentation.launch.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The app's start (README: mvn -q test -Dtest=AppStart): the launcher activity with the real
 * AppController, the main looper let run, and each activity it goes on to started in turn; a PNG
 * of each screen reached goes to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        for (int screen = 1; activity != null; screen++) {
            Intent next = AppRun.nextActivity(activity, 15_000);
            AppRun.png(activity, new File("target/screens/" + screen + "-" + activity.getClass().getSimpleName() + ".png"));
            activity = next == null ? null : (Activity) Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }
}
