/*
 * Drives a user profile screen: it shows either the signed-in user's own profile, with payment
 * items and devices, or another user's profile, with their recent events, and handles avatar
 * changes, renaming, deletion, balance refresh and logout. onFirstViewAttach builds the geofence
 * manager and starts the first load, and userId picks the mode, with -1 meaning the own profile,
 * so setUserId must run before the first attach. Avatar changes flow from the picture dialog
 * through a permission check to the camera or gallery, then to cropping, and finally to
 * imageCropped, which uploads the result. Network calls go through the interactors with RX
 * subscribers that toggle the loading bar and, on most failures, offer a snack with a retry
 * action. Logout removes the geofence of the first device cached by loadDevices before calling the
 * interactor.
 */
package info.zalvirex.ss.presentation.user.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.location.Geofence;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.common.Utils;
import info.zalvirex.ss.domain.common.SubRX;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.EventList;
import info.zalvirex.ss.domain.model.data.ProfilePayItem;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.services.location.geofencing.GeofenceManager;
import info.zalvirex.ss.domain.statistic.StatAttr;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.common.AActivityForResult;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.ABasePresenter;
import info.zalvirex.ss.presentation.common.ErrorAction;
import info.zalvirex.ss.presentation.common.IOnActivityResultListener;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.permissions.PermissionDialogActivity;
import info.zalvirex.ss.presentation.user.self_profile.ILogoutResultListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

@PerActivity
public class ProfilePresenter extends ABasePresenter<IProfileView> implements
    IProfilePresenter, ILogoutResultListener, GeofenceManager.OnGeofenceStateListener
{
  /**
   * Indexes of the choose-picture dialog items as passed to its click listener: 0 opens the
   * gallery and 1 the camera.
   */
  private static final int ITEM_PICTURE_GALLERY = 0;
  private static final int ITEM_PICTURE_CAMERA = 1;
  /**
   * Request code the camera listener matches to recognise its own result among others delivered to
   * the activity.
   */
  private static final int REQUEST_CODE_CAMERA = 123;
  /**
   * -1 stands for the own profile; any other value is the id of the shown user and is sent with
   * the user, events and delete requests.
   */
  private int userId = -1;
  /**
   * Enables the remove action, together with a loaded profile that is not the current user.
   */
  private boolean isAdmin = false;

  private int typeCropedAvatar;
  /**
   * Where the camera is told to save the photo: a file Uri, or from Android M on a FileProvider
   * content Uri; the same Uri is later handed to cropping.
   */
  private Uri newPhotoMarshmallow;
  /**
   * Kept in a field so the camera result callback can unregister itself from the activity once it
   * has handled its request.
   */
  private IOnActivityResultListener onActivityResultListener;
  private File generateFile;

  public IUserProfileInteractor profileInteractor;
  public IDeviceInteractor deviceInteractor;
  public IUserProfileRouter router;
  /**
   * Created in onFirstViewAttach, so it is null before the first view attaches; used here only to
   * remove the geofence on logout.
   */
  GeofenceManager geofenceManager;
  /**
   * Profile currently shown; null until loaded, which keeps isEnableRemoveAction false.
   */
  private User userProfile;
  /**
   * Latest text from the name editor, sent by updateUserName; null if nothing was typed.
   */
  private String newUserName;
  /**
   * Filled only by loadDevices, which runs only for the own profile; otherwise it stays null and
   * logout skips the geofence removal.
   */
  private List<Device> userDevices;

  /**
   * Leaves the interactors and router null; only the injected constructor sets them.
   */
  public ProfilePresenter() {
  }

  @Inject
  public ProfilePresenter(IUserProfileInteractor profileInteractorIn,
                          IDeviceInteractor deviceInteractorIn,
                          IUserProfileRouter routerIn)
  {
    profileInteractor = profileInteractorIn;
    deviceInteractor = deviceInteractorIn;
    router = routerIn;
  }

  public void setUserId(int userId) {
    this.userId = userId;
  }

  public void setAdmin(boolean admin) {
    isAdmin = admin;
  }

  @Override
  protected void onFirstViewAttach() {
    super.onFirstViewAttach();
    geofenceManager = new GeofenceManager.Builder()
        .withContext(context)
        .setGeofenceStateListener(this)
        .build();
    loadUserInfo();
  }

  public void setDevice(Device device) {
  }

  public void loadUserInfo() {
    loadUserInfo(true);
  }

  /**
   * enableEventLoad matters only for another user's profile, where it decides whether the events
   * list is also fetched; the own profile shows pay items and loads devices instead.
   */
  public void loadUserInfo(boolean enableEventLoad) {
    logD("loadUserInfo()");
    if (isOpenSelfProfile()) {
      // The field and the view both take the cached current user from the interactor, with no
      // callback to wait for.
      userProfile = profileInteractor.getCurrentUser();
      getViewState().setupUserProfile(profileInteractor.getCurrentUser());
      getViewState().setData(initPayItems());

      // load device
      loadDevices();
    } else {
      getViewState().showLoadingBar(true);
      // Another user's profile is fetched by userId; the snack's retry calls loadUserInfo(), which
      // fetches the events again as well.
      profileInteractor.getUser(new SubRX<>(new SubRX.IFinally<User>() {
        @Override
        public void onFinally(User user, Throwable throwable) {
          getViewState().showLoadingBar(false);
          if (throwable != null) {
            logE("Error when loading user info", throwable);
            getViewState().showLoadingBar(false);
            getViewState().showSnack(getErrorText(throwable, R.string.message_error_user_not_load_info),
                new ErrorAction() {
                  @Override
                  public void execute() {
                    loadUserInfo();
                  }
                });
            return;
          }
          // The profile is stored only on success, which is what allows isEnableRemoveAction to
          // return true.
          userProfile = user;
          getViewState().setupUserProfile(userProfile);
        }
      }), userId);
      // Events are requested right after the user request without waiting on its result; both
      // requests drive the same loading bar.
      if (enableEventLoad) getLastEventsByUserFromServer();
    }
  }

  /**
   * Loads the shown user's events into the list; the loading bar is hidden in onNext or onError,
   * not onCompleted, and the retry re-runs the whole request.
   */
  private void getLastEventsByUserFromServer() {
    getViewState().showLoadingBar(true);
    profileInteractor.getEvents(new Subscriber<EventList>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        logE("Error when load events by user", e);
        getViewState().showLoadingBar(false);
        getViewState().showSnack(getErrorText(e, R.string.message_error_event_not_load),
            new ErrorAction() {
              @Override
              public void execute() {
                getLastEventsByUserFromServer();
              }
            });
      }

      @Override
      public void onNext(EventList eventList) {
        // The same list holds events here, while for the own profile it holds the pay items.
        getViewState().setData(eventList.getEvents());
        getViewState().showLoadingBar(false);
      }
    }, userId);
  }

  /**
   * True only when the loaded profile belongs to someone else and the admin flag was set; false
   * before the profile loads.
   */
  public boolean isEnableRemoveAction() {
    return userProfile != null && !userProfile.isCurrent() && isAdmin;
  }

  /**
   * Builds the payment rows for the own profile only when the stored ENABLE_ADMIN_MODE flag is
   * true, and otherwise returns an empty list; the typeItem values 2 and 3 match the cases handled
   * in paymentVariantClicked.
   */
  public List<ProfilePayItem> initPayItems() {
    List<ProfilePayItem> items = new ArrayList<>();
    if (AppController.getStorage().getBoolean("ENABLE_ADMIN_MODE", false))
      items.addAll(Arrays.asList(
          new ProfilePayItem().setTitle(context.getString(R.string.user_profile_items_balance)).setTypeView(1)
              .setTypeItem(1).setDescription(profileInteractor.getCurrentUser().getBalance() + ""),
          new ProfilePayItem().setTitle(context.getString(R.string.user_profile_items_pay_with_mptp)).setTypeView(2)
              .setTypeItem(2).setDescription(context.getString(R.string.user_profile_items_pay_with_mptp_description)).setIcon(R.drawable.ic_mobile),
          new ProfilePayItem().setTitle(context.getString(R.string.user_profile_items_pay_with_another)).setTypeView(2)
              .setTypeItem(3).setDescription(context.getString(R.string.user_profile_items_pay_with_another_description)).setIcon(R.drawable.ic_web)
      ));
    return items;
  }

  @Override
  public void onChangeAvatar() {
    // The statistics event is sent before the feature check, so it is logged even when the change
    // is blocked.
    StatHelper.send("Мой профиль. Ава. Изменить");
    // context must be an ABaseActivity; if feature 6 is not enabled, nothing else happens.
    if (!((ABaseActivity) context).checkIfEnabledFeature(6))
      return;
    showDialogPicture();
  }

  private void showDialogPicture() {
    router.showChoosePictureDialog(context, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int item) {
        typeCropedAvatar = item;
        String str;
        switch (item) {
          case ITEM_PICTURE_CAMERA:
            // Without the permissions on Android M and later, a permission dialog opens and the
            // flow resumes in permissionGranted; below M, doRequestPermission returns false and
            // the camera starts anyway.
            if (!checkCameraGrantedPermission() && doRequestPermission(Const.REQUEST_CAMERA_PERMISSION)) {
              return;
            }
            runCamera();
            str = "Мой профиль. Ава. Сделать фото";
            break;
          case ITEM_PICTURE_GALLERY:
            // Same pattern as the camera branch, but only storage access is checked before opening
            // the gallery.
            if (!checkSDGrantedPermission() && doRequestPermission(Const.REQUEST_EXTERNAL_STORAGE_PERMISSION)) {
              return;
            }
            openGalleryPictures();
            str = "Мой профиль. Ава. Выбрать из галереи";
            break;
          // Any other index only sends the gallery tag.
          default:
            str = "Мой профиль. Ава. Выбрать из галереи";
            break;
        }
        // Dismissing and statistics happen only when no permission request was started.
        dialog.dismiss();
        StatHelper.send(str);
      }
    });
  }

  public void openGalleryPictures() {
    router.openGalleryPictures(context);
  }

  private void runCamera() {
    // The main router must be the activity that can start activities for a result and pass results
    // on to its listeners.
    final AActivityForResult context = (AActivityForResult) getMainRouter();
    Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    // The photo goes to a new file in the app's external files directory, named from a timestamp
    // hash.
    generateFile = generateFile(context, null);
    newPhotoMarshmallow = Uri.fromFile(generateFile);
    // From M on, the camera app receives a FileProvider content Uri instead of a file Uri; the
    // authority string must match a provider registered under that name.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
      newPhotoMarshmallow = FileProvider.getUriForFile(context, "info.zalvirex.ss.provider", generateFile);
    }

    i.putExtra(MediaStore.EXTRA_OUTPUT, newPhotoMarshmallow);
    // Handles only REQUEST_CODE_CAMERA and returns false for other requests; once it has handled
    // one, it unregisters itself whether or not a photo was taken.
    onActivityResultListener = new IOnActivityResultListener() {
      @Override
      public boolean onActivityResult(int request, int result, Intent data) {
        if (request == REQUEST_CODE_CAMERA) {
          String newPhotoPath = null;
          if (result == Activity.RESULT_OK) {
            // Only RESULT_OK yields a path; a cancel leaves it null and skips cropping.
            newPhotoPath = newPhotoMarshmallow.getEncodedPath();
          }
          if (!TextUtils.isEmpty(newPhotoPath)) {
            router.openCropActivity(context, newPhotoMarshmallow);
          }
          context.removeOnActivityResultListener(onActivityResultListener);
          return true;
        }

        return false;
      }
    };

    // Registering before launching ensures a listener is already in place when the result arrives.
    context.addOnActivityResultListener(onActivityResultListener);
    context.runActivityForResult(i, REQUEST_CODE_CAMERA);
  }

  /**
   * With uniqueName null, the name is the md5 of the current time in milliseconds with .jpg
   * appended; otherwise uniqueName itself is used, as imageCropped does with the crop result's
   * last path segment.
   */
  private File generateFile(Context context, String uniqueName) {
    String suffix = uniqueName;
    if (uniqueName == null) {
      suffix = Utils.md5(String.valueOf(System.currentTimeMillis())) + ".jpg";
    }
    // getExternalFilesDir(null) is the app-specific external directory and can be null when that
    // storage is unavailable.
    File storageDir = context.getExternalFilesDir(null);
    return new File(storageDir, suffix);
  }

  private boolean checkSDGrantedPermission() {
    return (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
  }

  /**
   * The camera path also needs write access to external storage, so both permissions must be
   * granted.
   */
  private boolean checkCameraGrantedPermission() {
    return (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) &&
        (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
  }

  /**
   * Returns true only when a permission dialog was launched, that is on M and later, and callers
   * then stop and wait for permissionGranted; context is cast to DeviceActivity for the dialog.
   */
  private boolean doRequestPermission(int type) {
    boolean result = false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      result = true;
      PermissionDialogActivity.show((DeviceActivity) context, type, 0);
    }
    return result;
  }

  @Override
  public void permissionGranted(int code, boolean accepted) {
    if (!accepted) {
      getViewState().showSomeMessage("Не удалось получить доступ!");
      return;
    }

    String tag;
    if (code == Const.REQUEST_EXTERNAL_STORAGE_PERMISSION) {
      openGalleryPictures();
      tag = "Мой профиль. Ава. Выбрать из галереи";
    } else if (code == Const.REQUEST_CAMERA_PERMISSION) {
      runCamera();
      tag = "Мой профиль. Ава. Сделать фото";
    } else {
      tag = "Мой профиль. Ава. Выбрать из галереи";
    }
    StatHelper.send(tag);
  }

  @Override
  public void imageChosen(Uri uri) {
    router.openCropActivity(context, uri);
  }

  @Override
  public void imageCropped(Uri imageUri) {
    getViewState().showLoadingBar(true);
    Uri uri = imageUri;
    String pathToImage = null;
    // A content Uri is mapped to a file with the same last path segment in the app's external
    // files directory, e.g. a content Uri ending in abc.jpg becomes a file Uri for abc.jpg there.
    if ("content".equals(uri.getScheme())) {
      pathToImage = uri.getLastPathSegment();
      uri = Uri.fromFile(generateFile((AActivityForResult) getMainRouter(), pathToImage));
    }
    final Uri inputUri = uri;
    profileInteractor.setUserProfileImage(new Subscriber<Void>() {
      @Override
      public void onCompleted() {
        getViewState().showLoadingBar(false);
        if (context != null)
          getViewState().showSomeMessage(context.getString(R.string.message_info_avatar_upload_complete));
      }

      @Override
      public void onError(Throwable e) {
        logE("Error when load user avatar to server", e);
        getViewState().showLoadingBar(false);
        getViewState().showSnack(getErrorText(e,
            R.string.message_error_user_not_uploaded_avatar),
            new ErrorAction() {
              @Override
              public void execute() {
                // inputUri already has the file scheme when a mapping happened, so the retry does
                // not map it again.
                imageCropped(inputUri);
              }
            });
      }

      @Override
      public void onNext(Void aVoid) {
      }
    }, uri);
    // This event is sent right after the upload starts, before it completes.
    StatHelper.send("Мой профиль. Ава. Обрезать");
  }

  @Override
  public void removedClicked() {
    StatHelper.send("Профиль пользователя. Удалить", StatAttr.create().put("ID пользователя", Integer.valueOf(userId)));
    Device device = Utils.getCurrentDevice();
    if (device == null || device.isAdmin()) {
      getViewState().showRemoveUserDialog(new Runnable() {
        @Override
        public void run() {
          deleteUser();
        }
      }, R.string.btn_remove);
      return;
    }
    getViewState().showSomeMessage("Для удаления пользователей нужно быть админом устройства");
  }

  /**
   * Deletes the user with userId and on success returns to the previous screen with RESULT_OK; the
   * retry starts again from the confirmation in removedClicked.
   */
  public void deleteUser() {
    getViewState().showLoadingBar(true);
    profileInteractor.deleteUser(new Subscriber<Void>() {
      @Override
      public void onCompleted() {
        getViewState().showLoadingBar(false);
        getViewState().showSomeMessage(context.getString(R.string.message_info_delete_user_success));
        router.backToPreviewScreenWithResult(ProfilePresenter.this.context, Activity.RESULT_OK);
      }

      @Override
      public void onError(Throwable e) {
        logE("Error when delete user", e);
        e.printStackTrace();
        getViewState().showLoadingBar(false);
        getViewState().showSnack(getErrorText(e, R.string.message_error_user_not_deleted),
            new ErrorAction() {
              @Override
              public void execute() {
                removedClicked();
              }
            });
      }

      @Override
      public void onNext(Void aVoid) {
      }
    },userId);
  }

  @Override
  public void logoutClicked() {
    StatHelper.send("Мой профиль. Выход из профиля");
    int resIdTitle;
    if (isDemoModeEnabled())
      resIdTitle = R.string.logout_question_demo_mode;
    else
      resIdTitle = R.string.logout_question;
    router.showLogoutDialog(ProfilePresenter.this.context, this, resIdTitle);
  }

  @Override
  public void paymentVariantClicked(int variant) {
    String tag;
    switch (variant) {
      case 2:
        router.openMPTP(context);
        tag = "Мой профиль. Оплата. Техподдержка";
        break;
      case 3:
        tag = "Мой профиль. Оплата. Другие";
        router.openPayVariantsInBrowser(context);
        break;
      default:
        tag = "Мой профиль. Оплата. Техподдержка";
        break;
    }
    StatHelper.send(tag);
  }

  @Override
  public void onTextChanged(String newName) {
    setNewUserName(newName);
  }

  public void setNewUserName(String nameNew) {
    this.newUserName = nameNew;
  }

  @Override
  public void cancelChanges() {
    StatHelper.send("Мой профиль. Имя. Отмена");
    getViewState().setUserName(profileInteractor.getCurrentUser());
  }

  @Override
  public void applyChanges() {
    StatHelper.send("Мой профиль. Имя. ОК",
        StatAttr.create()
            .put("Старое имя", profileInteractor.getCurrentUser().getName())
            .put("Новое имя", newUserName));
    updateUserName();
  }

  @Override
  public void updateBalance() {
    StatHelper.send("Мой профиль. Оплата. Обновить");
    getViewState().showLoadingBar(true);
    profileInteractor.getCurrentUserInfo(new Subscriber<User>() {
      @Override
      public void onCompleted() {
        getViewState().showLoadingBar(false);
      }

      @Override
      public void onError(Throwable e) {
        logE("Error when update balance", e);
        e.printStackTrace();
        getViewState().showLoadingBar(false);
        getViewState().showSnack(getErrorText(
            e,
            R.string.message_error_user_not_update_balance),
            new ErrorAction() {
              @Override
              public void execute() {
                updateBalance();
              }
            });
      }

      @Override
      public void onNext(User user) {
        logD("Balance updated = " + user.getBalance());
        getViewState().setupUserProfile(user);
      }
    });
  }

  /**
   * If no current user exists, even userId -1 takes the another-user path and is sent as the id.
   */
  public boolean isOpenSelfProfile() {
    return (profileInteractor.getCurrentUser() != null) && (userId == -1);
  }

  /**
   * On success it leaves edit mode; a failure only shows a message, with no retry, and edit mode
   * stays on.
   */
  private void updateUserName() {
    getViewState().showLoadingBar(true);
    profileInteractor.setUserName(new Subscriber<Void>() {
      @Override
      public void onCompleted() {
        getViewState().showLoadingBar(false);
        getViewState().showSomeMessage(context.getString(R.string.message_info_user_saved));
        getViewState().setActionModeState(false);
      }

      @Override
      public void onError(Throwable e) {
        logE("Error when update user name", e);
        e.printStackTrace();
        getViewState().showLoadingBar(false);
        getViewState().showSomeMessage(context.getString(R.string.message_error_user_not_update));
      }

      @Override
      public void onNext(Void aVoid) {
      }
    }, newUserName);
  }

  @Override
  public void acceptLogout(boolean accept) {
    if (!accept) {
      logD("User refused to logout");
      return;
    }

    getViewState().showLoadingBar(true);

    // deactivate fence
    if (userDevices != null && userDevices.size() > 0) {
      Device device = userDevices.get(0);
      // Only the first device's geofence is removed; any other devices in the list are left as
      // they are.
      geofenceManager.removeGeofence(device, false);
    }

    // On failure, the retry re-opens the logout question through logoutClicked rather than logging
    // out directly.
    profileInteractor.logout(new Subscriber<Void>() {
      @Override
      public void onCompleted() {
        getViewState().showLoadingBar(false);
      }

      @Override
      public void onError(Throwable e) {
        logE("Error when logout", e);
        e.printStackTrace();
        getViewState().showLoadingBar(false);
        getViewState().showSnack(getErrorText(e, R.string.message_error_user_not_logout),
            new ErrorAction() {
              @Override
              public void execute() {
                logoutClicked();
              }
            });
      }

      @Override
      public void onNext(Void aVoid) {
      }
    });
  }

  /**
   * Edit mode and its statistics event happen only if feature 7 is enabled.
   */
  public void onEditModeViewClicked() {
    if (!((ABaseActivity) context).checkIfEnabledFeature(7))
      return;
    StatHelper.send("Мой профиль. Имя. Редактировать");
    getViewState().setActionModeState(true);
  }

  /**
   * Caches the user's devices for logout; nothing is shown on success, and a failure offers a
   * retry snack.
   */
  public void loadDevices() {
    deviceInteractor.getUserDevices(new Subscriber<List<Device>>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        logE("Error when load user devices", e);
        getViewState().showSnack(getErrorText(e, R.string.message_error_user_not_load_info),
            new ErrorAction() {
              @Override
              public void execute() {
                loadDevices();
              }
            });
      }

      @Override
      public void onNext(List<Device> devices) {
        userDevices = devices;
      }
    });
  }

  /**
   * These geofence callbacks are required by the listener interface; the presenter takes no action
   * on them.
   */
  @Override
  public void onFailedGeofencing() {

  }

  @Override
  public void onGeofenceAdded(Geofence geofence) {

  }

  @Override
  public void onGeofenceRemoved(Geofence geofence) {

  }
}
