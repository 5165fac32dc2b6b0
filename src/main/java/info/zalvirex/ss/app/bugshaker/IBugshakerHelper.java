/*
 * Contract for the shake-to-report helper. It extends OnVibrateListener so an implementation can
 * be registered directly with a Bugshaker.
 */
package info.zalvirex.ss.app.bugshaker;

import java.io.File;

public interface IBugshakerHelper extends Bugshaker.OnVibrateListener {
  void setBugshakerScreenshotProvider(IBugshakerScreenshotProvider bugshakerScreenshotProvider);

  void setEnabled(boolean enable);

  File getLogs();

  File getScreenshot();
}
