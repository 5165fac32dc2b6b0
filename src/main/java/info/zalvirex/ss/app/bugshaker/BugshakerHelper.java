/*
 * Gates shake notifications behind an enabled flag. When a shake arrives, it captures a screenshot
 * from the attached provider, stores it through the log manager and asks the provider to show a
 * report dialog with the log dump and that file. setEnabled drives Bugshaker registration.
 * setBugshakerScreenshotProvider must be called before a shake for the capture to work.
 */
package info.zalvirex.ss.app.bugshaker;

import info.zalvirex.ss.app.bugshaker.repository.ILogManager;
import info.zalvirex.ss.domain.logger.Log;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;

public class BugshakerHelper implements IBugshakerHelper {
  private final String                    TAG = BugshakerHelper.class.getSimpleName();
  private       Bugshaker                 bugshaker;
  private       ILogManager               filesRepository;
  private       IBugshakerScreenshotProvider bugshakerScreenshotProvider;
  private       boolean                   isEnabled;
  private       File                      screenshotFile;

  @Inject
  public BugshakerHelper(Bugshaker bugshaker, ILogManager filesRepository) {
    this.filesRepository = filesRepository;
    this.bugshaker = bugshaker;
    // Registering here lets shakes reach onVibrate as soon as the Bugshaker is registered,
    // although isEnabled still starts false.
    bugshaker.setOnVibrateListener(this);
  }

  @Override
  public void setBugshakerScreenshotProvider(IBugshakerScreenshotProvider
                                               bugshakerScreenshotProvider) {
    this.bugshakerScreenshotProvider = bugshakerScreenshotProvider;
  }

  @Override
  public void setEnabled(boolean enable) {
    isEnabled = enable;
    if (!enable) {
      bugshaker.unregisterListeners();
    } else {
      bugshaker.registerShakeListener();
      // unregisterListeners cleared the listener, so re-enabling must set it again; without this,
      // shakes would vibrate but never open the dialog.
      bugshaker.setOnVibrateListener(this);
    }
  }

  @Override
  public File getLogs() {
    return filesRepository.getLogDump();
  }

  @Override
  public File getScreenshot() {
    try {
      return filesRepository.saveScreenshot(bugshakerScreenshotProvider.getScreenshot());
    } catch (IOException | NullPointerException e) {
      Log.d(TAG, "Ошибка во время получения скриншота");
      e.printStackTrace();
      return null;
    }
  }

  @Override
  public void onVibrate() {
    if (!isEnabled) return;
    File screenshot = getScreenshot();

    if (screenshot == null) {
      bugshakerScreenshotProvider.onBugshakerError("Ошибка сохранения скриншота");
      return;
    }

    bugshakerScreenshotProvider.showBugshakerDialog(getLogs(), screenshot);
  }

  public interface OnSendReport {
    void sendReport(boolean sendReport);
  }
}
