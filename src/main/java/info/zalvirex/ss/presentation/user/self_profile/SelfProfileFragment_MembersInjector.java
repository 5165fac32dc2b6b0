/*
 * Fills the fragment's presenter and cropResultReceiver fields from two Dagger providers.
 * injectMembers fetches one value from each provider per call, and the static helpers assign each
 * field directly so other code can set a single field.
 */
package info.zalvirex.ss.presentation.user.self_profile;

import com.steelkiwi.cropiwa.image.CropIwaResultReceiver;

import dagger.MembersInjector;

import info.zalvirex.ss.presentation.user.base.ProfilePresenter;

import javax.inject.Provider;

public final class SelfProfileFragment_MembersInjector implements MembersInjector<SelfProfileFragment> {
  private final Provider<ProfilePresenter> presenterProvider;

  private final Provider<CropIwaResultReceiver> cropResultReceiverProvider;

  public SelfProfileFragment_MembersInjector(Provider<ProfilePresenter> presenterProvider,
      Provider<CropIwaResultReceiver> cropResultReceiverProvider) {
    this.presenterProvider = presenterProvider;
    this.cropResultReceiverProvider = cropResultReceiverProvider;
  }

  public static MembersInjector<SelfProfileFragment> create(
      Provider<ProfilePresenter> presenterProvider,
      Provider<CropIwaResultReceiver> cropResultReceiverProvider) {
    return new SelfProfileFragment_MembersInjector(presenterProvider, cropResultReceiverProvider);
  }

  @Override
  public void injectMembers(SelfProfileFragment instance) {
    // Each call asks the providers afresh, so whether instances are shared depends on the
    // providers' scope.
    injectPresenter(instance, presenterProvider.get());
    injectCropResultReceiver(instance, cropResultReceiverProvider.get());
  }

  public static void injectPresenter(SelfProfileFragment instance, ProfilePresenter presenter) {
    // Direct assignment works because the fragment's fields are package-private.
    instance.presenter = presenter;
  }

  public static void injectCropResultReceiver(SelfProfileFragment instance,
      CropIwaResultReceiver cropResultReceiver) {
    instance.cropResultReceiver = cropResultReceiver;
  }
}
