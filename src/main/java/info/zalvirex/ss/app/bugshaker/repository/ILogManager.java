package info.zalvirex.ss.app.bugshaker.repository;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

/**
 * The files a bug report carries: the app's log and a screenshot.
 */
public interface ILogManager {

    File getLogDump();

    File saveScreenshot(Bitmap screenshot) throws IOException;
}
