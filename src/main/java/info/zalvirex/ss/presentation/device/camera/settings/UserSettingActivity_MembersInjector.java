/*
 * Fills a UserSettingActivity's injectable fields from three providers: the bug-shaker helper
 * through the base-activity injector, then the crop-result receiver, then the presenter. The
 * static inject methods write the fields directly, so those fields must be visible from this
 * package, and they can be called on their own without a provider. Every injectMembers call asks
 * each provider for a value again.
 */
package info.zalvirex.ss.presentation.device.camera.settings;

import com.steelkiwi.cropiwa.image.CropIwaResultReceiver;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

public final class UserSettingActivity_MembersInjector implements MembersInjector<UserSettingActivity> {
  private final Provider<IBugshakerHelper> bugshakerHelperProvider;

  /**
   * Source of the receiver the activity uses for crop results; it is assigned before the
   * presenter.
   */
  private final Provider<CropIwaResultReceiver> cropResultReceiverProvider;

  private final Provider<UserSettingsPresenter> presenterProvider;

  public UserSettingActivity_MembersInjector(Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<CropIwaResultReceiver> cropResultReceiverProvider,
      Provider<UserSettingsPresenter> presenterProvider) {
    this.bugshakerHelperProvider = bugshakerHelperProvider;
    this.cropResultReceiverProvider = cropResultReceiverProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserSettingActivity> create(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<CropIwaResultReceiver> cropResultReceiverProvider,
      Provider<UserSettingsPresenter> presenterProvider) {
    return new UserSettingActivity_MembersInjector(bugshakerHelperProvider,
        cropResultReceiverProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserSettingActivity instance) {
    // Order is fixed: the inherited field first, then the crop receiver, then the presenter, one
    // provider lookup each.
    ABaseActivity_MembersInjector.injectBugshakerHelper(instance, bugshakerHelperProvider.get());
    injectCropResultReceiver(instance, cropResultReceiverProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectCropResultReceiver(UserSettingActivity instance,
      CropIwaResultReceiver cropResultReceiver) {
    // Plain assignment with no null check; whatever the provider returned is stored as is.
    instance.cropResultReceiver = cropResultReceiver;
  }

  public static void injectPresenter(UserSettingActivity instance,
      UserSettingsPresenter presenter) {
    // Overwrites any presenter already held, so calling injectMembers twice replaces it.
    instance.presenter = presenter;
  }
}
