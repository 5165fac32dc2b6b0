/*
 * Screen-side callbacks to supply a Bitmap, show an error or show a report dialog. BugshakerHelper
 * uses getScreenshot, onBugshakerError and the two-file dialog.
 */
package info.zalvirex.ss.app.bugshaker;

import android.graphics.Bitmap;

import java.io.File;

public interface IBugshakerScreenshotProvider {
  Bitmap getScreenshot();

  void onBugshakerError(String error);

  void showBugshakerDialog(File logs, File screenshot);

  void showBugshakerDialog(String pathToLogs);

  void showBugshakerDialog();
}
