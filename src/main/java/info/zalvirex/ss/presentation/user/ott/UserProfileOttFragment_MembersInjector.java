/*
 * Sets the crop-result receiver and presenter fields of a UserProfileOttFragment from Dagger
 * providers. A caller builds the injector with create or the constructor, then calls injectMembers
 * on each fragment. The two static inject methods do the actual field writes and can also be
 * called directly with values already in hand.
 */
package info.zalvirex.ss.presentation.user.ott;

import com.steelkiwi.cropiwa.image.CropIwaResultReceiver;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class UserProfileOttFragment_MembersInjector
        implements MembersInjector<UserProfileOttFragment> {
  private final Provider<CropIwaResultReceiver> cropResultReceiverProvider;

  private final Provider<UserProfileOttPresenter> presenterProvider;

  public UserProfileOttFragment_MembersInjector(
      Provider<CropIwaResultReceiver> cropResultReceiverProvider,
      Provider<UserProfileOttPresenter> presenterProvider) {
    this.cropResultReceiverProvider = cropResultReceiverProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UserProfileOttFragment> create(
      Provider<CropIwaResultReceiver> cropResultReceiverProvider,
      Provider<UserProfileOttPresenter> presenterProvider) {
    return new UserProfileOttFragment_MembersInjector(
        cropResultReceiverProvider, presenterProvider);
  }

  @Override
  public void injectMembers(UserProfileOttFragment instance) {
    // Each call asks its provider anew, and the receiver is assigned before the presenter.
    injectCropResultReceiver(instance, cropResultReceiverProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectCropResultReceiver(
      UserProfileOttFragment instance, CropIwaResultReceiver cropResultReceiver) {
    instance.cropResultReceiver = cropResultReceiver;
  }

  public static void injectPresenter(
      UserProfileOttFragment instance, UserProfileOttPresenter presenter) {
    instance.presenter = presenter;
  }
}
