/*
 * Declares what the live camera device screen can be told to do, on top of the list operations of
 * IListView for UserItem rows and the rotation callback. Methods annotated with SkipStrategy reach
 * only the views attached when they are called. IDeviceLiveCameraView$$State queues the
 * unannotated methods here with AddToEndStrategy, so they are replayed to views that attach later.
 */
package info.zalvirex.ss.presentation.device.camera;

import android.content.DialogInterface;
import android.view.View;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.UserItem;
import info.zalvirex.ss.presentation.common.IListView;
import info.zalvirex.ss.presentation.common.OnRotationChangedListener;
import info.zalvirex.ss.presentation.device.DialogCallRequestInterface;
import info.zalvirex.ss.presentation.device.DialogScoreInterface;

import java.util.List;

/**
 * IDeviceLiveCameraView$$State implements every method here, so each method added must also get a
 * matching method and command there, with the same strategy.
 */
public interface IDeviceLiveCameraView extends IListView<UserItem>,  OnRotationChangedListener {

    void showTutorial();

    void fillComboBox(List<Device> availableDevices);

    void showDevicesComboBox(boolean show);

    void setSelectedDevice(Device selectedDevice);

    /**
     * Skipped here, while showStubEnableCamera below has no annotation and is queued and replayed.
     */
    @StateStrategyType(SkipStrategy.class) void showStubMoney(boolean enable);

    @StateStrategyType(SkipStrategy.class) void changeState(int state);

    /**
     * Without an annotation, every toggle is kept and replayed in call order.
     */
    void showStubEnableCamera(boolean enable);

    @StateStrategyType(SkipStrategy.class) void onCameraEnabled();

    @StateStrategyType(SkipStrategy.class) void showTimeDisableNotificationDialog(String[] listItems, int selected, DialogInterface.OnDismissListener onDismissListener);

    @StateStrategyType(SkipStrategy.class) void showSubmitCallRequestDialog(DialogCallRequestInterface dialogCallRequestInterface);

    @StateStrategyType(SkipStrategy.class) void showScoreDialog(DialogScoreInterface dialogScoreInterface);

    @StateStrategyType(SkipStrategy.class) void showStatusDialogRequest(int status, View.OnClickListener onClickListener);

    @StateStrategyType(SkipStrategy.class) void showNewVersionAvailable(DialogInterface.OnClickListener positiveButton, DialogInterface.OnClickListener negativeButton, String currentVersion);

    @StateStrategyType(SkipStrategy.class) void showWhatNew(String message, DialogInterface.OnDismissListener onDismissListener);

    @StateStrategyType(SkipStrategy.class) void showNeedAddCamera(DialogInterface.OnClickListener onDismissListener);

    @StateStrategyType(SkipStrategy.class) void showEmergencyOperation(boolean enable);

}
