/*
 * Lists the user actions a profile presenter handles: avatar change and cropping, permission
 * results, payment choice, editing, balance update, logout and removal.
 */
package info.zalvirex.ss.presentation.user.base;

import android.net.Uri;

public interface IProfilePresenter {

    void onChangeAvatar();

    void permissionGranted(int requestCode, boolean isAccepted);

    void paymentVariantClicked(int variantBalance);

    void applyChanges();

    void cancelChanges();

    void logoutClicked();

    void updateBalance();

    void imageChosen(Uri imageUri);

    void imageCropped(Uri cropUri);

    void onTextChanged(String newText);

    void removedClicked();
}
