/*
 * Supplies the bug-shaker object graph. The constructor looks up the sensor service, its default
 * accelerometer, a new ShakeDetector and the vibrator service once. The four matching provide
 * methods return those same objects every time, so all Bugshakers built from one module share one
 * detector and its single listener slot. The remaining methods build new helper, uploader and
 * report objects per request. They chain the named REST client into the API, the API and user
 * storage into the repository, and the repository into the interactor.
 */
package info.zalvirex.ss.app.bugshaker.injectioins;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Vibrator;

import dagger.Provides;

import info.zalvirex.ss.app.bugshaker.Bugshaker;
import info.zalvirex.ss.app.bugshaker.BugshakerHelper;
import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.app.bugshaker.ShakeDetector;
import info.zalvirex.ss.app.bugshaker.repository.LogManager;
import info.zalvirex.ss.app.bugshaker.repository.rest.BugReportApi;
import info.zalvirex.ss.app.bugshaker.repository.rest.BugReportRepository;
import info.zalvirex.ss.app.bugshaker.repository.rest.BugReportUploader;
import info.zalvirex.ss.app.bugshaker.repository.rest.IBugReportApi;
import info.zalvirex.ss.app.bugshaker.repository.rest.IBugReportRepository;
import info.zalvirex.ss.app.bugshaker.repository.rest.IBugReportUploader;
import info.zalvirex.ss.domain.repositories.common.rest.retrofit.IRestClient;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.presentation.bugshaker.BugReportInteractor;
import info.zalvirex.ss.presentation.bugshaker.IBugReportInteractor;

import javax.inject.Named;

@dagger.Module
public class BugshakerModule {
  private SensorManager sensorManager;
  private Sensor        sensor;
  private ShakeDetector shakeDetector;
  private Vibrator      vibrator;

  public BugshakerModule(Context context) {
    sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    // getDefaultSensor returns null on a device without an accelerometer, and the provider wrapper
    // for provideSensor rejects null.
    sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    shakeDetector = new ShakeDetector();
    vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
  }

  @Provides public ShakeDetector provideShakeDetector() {
    return shakeDetector;
  }

  @Provides public Sensor provideSensor() {
    return sensor;
  }

  @Provides public SensorManager provideSensorManager() {
    return sensorManager;
  }

  @Provides public Vibrator provideVibrator() {
    return vibrator;
  }

  /**
   * Takes the concrete LogManager, so that type must be bindable. Each call creates a helper that
   * registers itself on the given Bugshaker.
   */
  @Provides IBugshakerHelper provideBugshakerHelper(Bugshaker bugshaker, LogManager logsRepository) {
    return new BugshakerHelper(bugshaker, logsRepository);
  }

  @Provides IBugReportUploader provideLogsUploader() {
    return new BugReportUploader();
  }

  @Provides IBugReportInteractor getBugReportInteractor(IBugReportRepository repo) {
    return new BugReportInteractor(repo);
  }

  @Provides IBugReportRepository getBugReportRepository(IBugReportApi restApi, IUserLocalStorage
      userLocalStorage) {
    return new BugReportRepository(restApi, userLocalStorage);
  }

  /**
   * The qualifier picks one specific IRestClient binding; an unqualified IRestClient does not
   * satisfy this parameter.
   */
  @Provides IBugReportApi getBugReportApi(@Named("INJECT_NAMED_BUGREPORT") IRestClient restClient) {
    return new BugReportApi(restClient);
  }
}
