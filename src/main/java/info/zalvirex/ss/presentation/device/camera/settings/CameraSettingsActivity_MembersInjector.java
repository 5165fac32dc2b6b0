/*
 * Fills a CameraSettingsActivity's injectable fields from two providers: the bug-shaker helper
 * goes in through the base-activity injector, then the presenter is assigned directly. Each
 * injectMembers call asks every provider for a value again, so whether instances are shared
 * depends only on how those providers are scoped.
 */
package info.zalvirex.ss.presentation.device.camera.settings;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

public final class CameraSettingsActivity_MembersInjector implements MembersInjector<CameraSettingsActivity> {
  private final Provider<IBugshakerHelper> bugshakerHelperProvider;

  private final Provider<CameraSettingsPresenter> presenterProvider;

  public CameraSettingsActivity_MembersInjector(Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<CameraSettingsPresenter> presenterProvider) {
    this.bugshakerHelperProvider = bugshakerHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Only wraps the two providers; nothing is fetched from them until injectMembers runs.
   */
  public static MembersInjector<CameraSettingsActivity> create(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<CameraSettingsPresenter> presenterProvider) {
    return new CameraSettingsActivity_MembersInjector(bugshakerHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CameraSettingsActivity instance) {
    ABaseActivity_MembersInjector.injectBugshakerHelper(instance, bugshakerHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(CameraSettingsActivity instance,
      CameraSettingsPresenter presenter) {
    // A plain field write, so presenter must stay visible from this package, and a null from the
    // provider is stored as is.
    instance.presenter = presenter;
  }
}
