/*
 * Builds a CropIwaResultReceiver for Dagger by calling the module's no-argument method; the module
 * is the only state this factory keeps.
 */
package info.zalvirex.ss.app.injections.user_settings;

import com.steelkiwi.cropiwa.image.CropIwaResultReceiver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSettingsModule_SetCropIwaResultReceiverFactory implements Factory<CropIwaResultReceiver> {
  private final UserSettingsModule module;

  public UserSettingsModule_SetCropIwaResultReceiverFactory(UserSettingsModule module) {
    this.module = module;
  }

  @Override
  public CropIwaResultReceiver get() {
    return setCropIwaResultReceiver(module);
  }

  public static UserSettingsModule_SetCropIwaResultReceiverFactory create(UserSettingsModule module) {
    return new UserSettingsModule_SetCropIwaResultReceiverFactory(module);
  }

  public static CropIwaResultReceiver setCropIwaResultReceiver(UserSettingsModule instance) {
    // Rejects a null receiver with a NullPointerException; otherwise it returns whatever the
    // module created, without storing it.
    return Preconditions.checkNotNullFromProvides(instance.setCropIwaResultReceiver());
  }
}
