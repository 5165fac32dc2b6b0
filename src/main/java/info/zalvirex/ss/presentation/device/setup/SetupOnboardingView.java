/*
 * Declares the onboarding screen's own calls on top of the shared IView messaging calls that the
 * state class also relays.
 */
package info.zalvirex.ss.presentation.device.setup;

import android.content.DialogInterface;

import info.zalvirex.ss.presentation.common.IView;

public interface SetupOnboardingView extends IView {

    void goToStep(int step);

    void showConfirmDialogEnabledWiFi(DialogInterface.OnClickListener positiveClickListener);

    void showWiFiListPick();

    void show5GhzUnsupportedDialog(DialogInterface.OnClickListener positiveClickListener);

    void closeScreen();
}
