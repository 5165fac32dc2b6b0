/*
 * Records and forwards every call for the live camera device screen so that views which attach
 * later, or reattach after being recreated, can be brought up to date. Each interface method wraps
 * its arguments in a command object and hands it to the shared command queue through beforeApply.
 * When at least one view is attached, it then calls the same method on every attached view and
 * finishes with afterApply. Commands built with AddToEndStrategy stay in the queue and are
 * replayed through their apply methods when a view attaches. Commands built with SkipStrategy are
 * never kept, so they reach only the views attached at call time.
 */
package info.zalvirex.ss.presentation.device.camera;

import android.content.DialogInterface;
import android.view.View;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.UserItem;
import info.zalvirex.ss.presentation.common.Action;
import info.zalvirex.ss.presentation.device.DialogCallRequestInterface;
import info.zalvirex.ss.presentation.device.DialogScoreInterface;

import java.util.List;

/**
 * Sits between the presenter and its views: the presenter calls these methods as if on one view,
 * and this class fans each call out to every view in mViews. It also keeps mViewCommands as the
 * history from which a newly attached view is rebuilt. Both fields come from MvpViewState.
 */
public class IDeviceLiveCameraView$$State extends MvpViewState<IDeviceLiveCameraView>
        implements IDeviceLiveCameraView
{

    @Override
    public void showTutorial()
    {
        ShowTutorialCommand showTutorialCommand = new ShowTutorialCommand();
        // beforeApply runs before the check for views, so an AddToEndStrategy command is queued
        // even when no view is attached. A tutorial requested while the screen is detached
        // therefore still shows once a view attaches.
        mViewCommands.beforeApply(showTutorialCommand);

        // With no attached view the method stops here and afterApply is skipped; a queued command
        // waits for the next attach and is replayed then.
        if (hasNotView()) return;

        // Every attached view gets the direct call; the command object is only needed for later
        // replay.
        for (IDeviceLiveCameraView view : mViews)
        {
            view.showTutorial();
        }

        // afterApply lets the strategy adjust the queue after the views handled the call;
        // AddToEndStrategy and SkipStrategy both leave the queue unchanged here.
        mViewCommands.afterApply(showTutorialCommand);
    }

    @Override
    public void fillComboBox(List<Device> availableDevices)
    {
        // Each call adds another FillComboBoxCommand to the queue. After three calls, a newly
        // attached view receives all three fills in call order, ending with the latest list.
        FillComboBoxCommand fillComboBoxCommand = new FillComboBoxCommand(availableDevices);
        mViewCommands.beforeApply(fillComboBoxCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.fillComboBox(availableDevices);
        }

        mViewCommands.afterApply(fillComboBoxCommand);
    }

    @Override
    public void showDevicesComboBox(boolean show)
    {
        // Queued, so a show followed by a hide is replayed as both, in order, leaving a new view
        // with the combo box hidden.
        ShowDevicesComboBoxCommand showDevicesComboBoxCommand = new ShowDevicesComboBoxCommand(show);
        mViewCommands.beforeApply(showDevicesComboBoxCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showDevicesComboBox(show);
        }

        mViewCommands.afterApply(showDevicesComboBoxCommand);
    }

    @Override
    public void setSelectedDevice(Device selectedDevice)
    {
        // The queue keeps call order, so a selection replays after any fillComboBox that came
        // before it and before any that came after it.
        SetSelectedDeviceCommand setSelectedDeviceCommand = new SetSelectedDeviceCommand(selectedDevice);
        mViewCommands.beforeApply(setSelectedDeviceCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.setSelectedDevice(selectedDevice);
        }

        mViewCommands.afterApply(setSelectedDeviceCommand);
    }

    @Override
    public void showStubMoney(boolean enable)
    {
        // SkipStrategy: nothing is queued. If no view is attached now, the toggle is lost and a
        // view attached later never sees it.
        ShowStubMoneyCommand showStubMoneyCommand = new ShowStubMoneyCommand(enable);
        mViewCommands.beforeApply(showStubMoneyCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showStubMoney(enable);
        }

        mViewCommands.afterApply(showStubMoneyCommand);
    }

    @Override
    public void changeState(int extra)
    {
        // The int is forwarded unchanged and, under SkipStrategy, not kept; a view attached later
        // does not receive the last state passed here.
        ChangeStateCommand changeStateCommand = new ChangeStateCommand(extra);
        mViewCommands.beforeApply(changeStateCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.changeState(extra);
        }

        mViewCommands.afterApply(changeStateCommand);
    }

    @Override
    public void showStubEnableCamera(boolean show)
    {
        // Unlike showStubMoney this one is queued with AddToEndStrategy. Every toggle is replayed
        // to a new view in order, so the last value passed wins.
        ShowStubEnableCameraCommand showStubEnableCameraCommand = new ShowStubEnableCameraCommand(show);
        mViewCommands.beforeApply(showStubEnableCameraCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showStubEnableCamera(show);
        }

        mViewCommands.afterApply(showStubEnableCameraCommand);
    }

    @Override
    public void onCameraEnabled()
    {
        // Reaches only the views attached right now, because the SkipStrategy command is not
        // stored for replay.
        OnCameraEnabledCommand onCameraEnabledCommand = new OnCameraEnabledCommand();
        mViewCommands.beforeApply(onCameraEnabledCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.onCameraEnabled();
        }

        mViewCommands.afterApply(onCameraEnabledCommand);
    }

    @Override
    public void showTimeDisableNotificationDialog(String[] listItems, int selected, DialogInterface.OnDismissListener onDismissListener)
    {
        // The array, selected index and dismiss listener go straight to the attached views. Under
        // SkipStrategy the dialog is not reopened on a view that attaches later.
        ShowTimeDisableNotificationDialogCommand showTimeDisableNotificationDialogCommand = new ShowTimeDisableNotificationDialogCommand(listItems, selected, onDismissListener);
        mViewCommands.beforeApply(showTimeDisableNotificationDialogCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showTimeDisableNotificationDialog(listItems, selected, onDismissListener);
        }

        mViewCommands.afterApply(showTimeDisableNotificationDialogCommand);
    }

    @Override
    public void showSubmitCallRequestDialog(DialogCallRequestInterface dialogCallRequestInterface)
    {
        // Not queued, so the call request dialog appears only on views attached at this moment.
        ShowSubmitCallRequestDialogCommand showSubmitCallRequestDialogCommand = new ShowSubmitCallRequestDialogCommand(dialogCallRequestInterface);
        mViewCommands.beforeApply(showSubmitCallRequestDialogCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showSubmitCallRequestDialog(dialogCallRequestInterface);
        }

        mViewCommands.afterApply(showSubmitCallRequestDialogCommand);
    }

    @Override
    public void showScoreDialog(DialogScoreInterface dialogScoreInterface)
    {
        // Not queued; if no view is attached, the score dialog request is dropped.
        ShowScoreDialogCommand showScoreDialogCommand = new ShowScoreDialogCommand(dialogScoreInterface);
        mViewCommands.beforeApply(showScoreDialogCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showScoreDialog(dialogScoreInterface);
        }

        mViewCommands.afterApply(showScoreDialogCommand);
    }

    @Override
    public void showStatusDialogRequest(int status, View.OnClickListener onClickListener)
    {
        // The status int and click listener are forwarded as given. A view attached later does not
        // show this dialog.
        ShowStatusDialogRequestCommand showStatusDialogRequestCommand = new ShowStatusDialogRequestCommand(status, onClickListener);
        mViewCommands.beforeApply(showStatusDialogRequestCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showStatusDialogRequest(status, onClickListener);
        }

        mViewCommands.afterApply(showStatusDialogRequestCommand);
    }

    @Override
    public void showNewVersionAvailable(DialogInterface.OnClickListener positiveButton, DialogInterface.OnClickListener negativeButton, String currentVersion)
    {
        // Both button listeners and the version string reach only currently attached views; the
        // command is not kept.
        ShowNewVersionAvailableCommand showNewVersionAvailableCommand = new ShowNewVersionAvailableCommand(positiveButton, negativeButton, currentVersion);
        mViewCommands.beforeApply(showNewVersionAvailableCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showNewVersionAvailable(positiveButton, negativeButton, currentVersion);
        }

        mViewCommands.afterApply(showNewVersionAvailableCommand);
    }

    @Override
    public void showWhatNew(String message, DialogInterface.OnDismissListener onDismissListener)
    {
        // Not queued, so the message dialog shows on current views only and is not shown again
        // after reattach.
        ShowWhatNewCommand showWhatNewCommand = new ShowWhatNewCommand(message, onDismissListener);
        mViewCommands.beforeApply(showWhatNewCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showWhatNew(message, onDismissListener);
        }

        mViewCommands.afterApply(showWhatNewCommand);
    }

    @Override
    public void showNeedAddCamera(DialogInterface.OnClickListener onDismissListener)
    {
        // The parameter is a click listener despite its name; it is forwarded as is and not kept
        // for replay.
        ShowNeedAddCameraCommand showNeedAddCameraCommand = new ShowNeedAddCameraCommand(onDismissListener);
        mViewCommands.beforeApply(showNeedAddCameraCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showNeedAddCamera(onDismissListener);
        }

        mViewCommands.afterApply(showNeedAddCameraCommand);
    }

    @Override
    public void showEmergencyOperation(boolean enable)
    {
        // Skip strategy: the flag reaches current views only, and a view attached later keeps
        // whatever it shows by default.
        ShowEmergencyOperationCommand showEmergencyOperationCommand = new ShowEmergencyOperationCommand(enable);
        mViewCommands.beforeApply(showEmergencyOperationCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showEmergencyOperation(enable);
        }

        mViewCommands.afterApply(showEmergencyOperationCommand);
    }

    @Override
    public void setData(List<UserItem> dataSet)
    {
        // Queued, and a later setData does not trim earlier entries. Calling setData(A),
        // addData(B), clearData() and then attaching a view replays all three, in that order.
        SetDataCommand setDataCommand = new SetDataCommand(dataSet);
        mViewCommands.beforeApply(setDataCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.setData(dataSet);
        }

        mViewCommands.afterApply(setDataCommand);
    }

    @Override
    public void addData(List<UserItem> dataSet)
    {
        // The command holds the caller's list reference rather than a copy, so changes made to
        // that list afterwards appear when the command is replayed.
        AddDataCommand addDataCommand = new AddDataCommand(dataSet);
        mViewCommands.beforeApply(addDataCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.addData(dataSet);
        }

        mViewCommands.afterApply(addDataCommand);
    }

    @Override
    public void clearData()
    {
        // Queued without removing earlier data commands, so a new view still replays them and then
        // this clear.
        ClearDataCommand clearDataCommand = new ClearDataCommand();
        mViewCommands.beforeApply(clearDataCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.clearData();
        }

        mViewCommands.afterApply(clearDataCommand);
    }

    @Override
    public void stopRefreshing()
    {
        // startRefreshing followed by stopRefreshing leaves both in the queue. A new view first
        // starts, then stops refreshing, and ends idle.
        StopRefreshingCommand stopRefreshingCommand = new StopRefreshingCommand();
        mViewCommands.beforeApply(stopRefreshingCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.stopRefreshing();
        }

        mViewCommands.afterApply(stopRefreshingCommand);
    }

    @Override
    public void startRefreshing()
    {
        // Queued; if no stopRefreshing follows, a view attached later is left refreshing after
        // replay.
        StartRefreshingCommand startRefreshingCommand = new StartRefreshingCommand();
        mViewCommands.beforeApply(startRefreshingCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.startRefreshing();
        }

        mViewCommands.afterApply(startRefreshingCommand);
    }

    @Override
    public void removeItem(UserItem object)
    {
        // Queued after any setData or addData that supplied the item, so on replay the removal
        // follows them.
        RemoveItemCommand removeItemCommand = new RemoveItemCommand(object);
        mViewCommands.beforeApply(removeItemCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.removeItem(object);
        }

        mViewCommands.afterApply(removeItemCommand);
    }

    @Override
    public void showLoadingBar(boolean needShow)
    {
        // Skip strategy: a show or hide of the loading bar made while no view is attached is lost,
        // not replayed.
        ShowLoadingBarCommand showLoadingBarCommand = new ShowLoadingBarCommand(needShow);
        mViewCommands.beforeApply(showLoadingBarCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showLoadingBar(needShow);
        }

        mViewCommands.afterApply(showLoadingBarCommand);
    }

    @Override
    public void showSomeMessage(String stub)
    {
        // The stub string is stored as the command's message and reaches only the views attached
        // now.
        ShowSomeMessageCommand showSomeMessageCommand = new ShowSomeMessageCommand(stub);
        mViewCommands.beforeApply(showSomeMessageCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showSomeMessage(stub);
        }

        mViewCommands.afterApply(showSomeMessageCommand);
    }

    @Override
    public void showSomeMessageDialog(String stub)
    {
        // Same flow as showSomeMessage, but the text goes to the dialog variant; it is not kept
        // either.
        ShowSomeMessageDialogCommand showSomeMessageDialogCommand = new ShowSomeMessageDialogCommand(stub);
        mViewCommands.beforeApply(showSomeMessageDialogCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showSomeMessageDialog(stub);
        }

        mViewCommands.afterApply(showSomeMessageDialogCommand);
    }

    @Override
    public void showSnack(String message)
    {
        // Four showSnack overloads share the tag showSnack but use separate command classes, so
        // each keeps its own argument types for apply.
        ShowSnackCommand showSnackCommand = new ShowSnackCommand(message);
        mViewCommands.beforeApply(showSnackCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showSnack(message);
        }

        mViewCommands.afterApply(showSnackCommand);
    }

    @Override
    public void showSnack(int text)
    {
        // The int overload has its own command class numbered 1; the numbering only keeps the
        // class names apart.
        ShowSnack1Command showSnack1Command = new ShowSnack1Command(text);
        mViewCommands.beforeApply(showSnack1Command);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showSnack(text);
        }

        mViewCommands.afterApply(showSnack1Command);
    }

    @Override
    public void showSnack(String message, Action action)
    {
        // Keeps the message and the Action together so both reach the views in one call.
        ShowSnack2Command showSnack2Command = new ShowSnack2Command(message, action);
        mViewCommands.beforeApply(showSnack2Command);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showSnack(message, action);
        }

        mViewCommands.afterApply(showSnack2Command);
    }

    @Override
    public void showSnack(int text, Action action)
    {
        // The int and Action variant; like the other snack calls it is dropped when no view is
        // attached.
        ShowSnack3Command showSnack3Command = new ShowSnack3Command(text, action);
        mViewCommands.beforeApply(showSnack3Command);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.showSnack(text, action);
        }

        mViewCommands.afterApply(showSnack3Command);
    }

    @Override
    public void hideKeyboard()
    {
        // Skip strategy: hiding the keyboard makes sense only for views present now and is not
        // replayed.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        mViewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(hideKeyboardCommand);
    }

    @Override
    public void onRotationChanged(boolean isLandscape)
    {
        // Queued on every call, so a new view replays each rotation flag in order and ends with
        // the last one passed.
        OnRotationChangedCommand onRotationChangedCommand = new OnRotationChangedCommand(isLandscape);
        mViewCommands.beforeApply(onRotationChangedCommand);

        if (hasNotView()) return;

        for (IDeviceLiveCameraView view : mViews)
        {
            view.onRotationChanged(isLandscape);
        }

        mViewCommands.afterApply(onRotationChangedCommand);
    }

    /**
     * On replay, calls onRotationChanged with the stored flag. As an inner class, each command
     * also holds a reference to the enclosing state object.
     */
    public class OnRotationChangedCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        /**
         * Holds the isLandscape argument unchanged.
         */
        public final boolean portrait;

        OnRotationChangedCommand(boolean portrait)
        {
            // The first argument is the command's tag; the second selects the strategy class that
            // decides how the queue treats the command.
            super("onRotationChanged", AddToEndStrategy.class);
            this.portrait = portrait;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.onRotationChanged(portrait);
        }
    }

    /**
     * Has no fields; apply just repeats the keyboard hide on the given view.
     */
    public class HideKeyboardCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        HideKeyboardCommand()
        {
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.hideKeyboard();
        }
    }

    /**
     * Carries the int and the Action so apply can call the two-argument int overload.
     */
    public class ShowSnack3Command extends ViewCommand<IDeviceLiveCameraView>
    {
        /**
         * Holds the text argument as passed.
         */
        public final int stringResId;
        public final Action action;

        ShowSnack3Command(int text, Action action)
        {
            super("showSnack", SkipStrategy.class);
            this.stringResId = text;
            this.action = action;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showSnack(stringResId, action);
        }
    }

    /**
     * Keeps the String and Action pair for the two-argument String overload.
     */
    public class ShowSnack2Command extends ViewCommand<IDeviceLiveCameraView>
    {
        public final String message;
        public final Action action;

        ShowSnack2Command(String message, Action action)
        {
            super("showSnack", SkipStrategy.class);
            this.message = message;
            this.action = action;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showSnack(message, action);
        }
    }

    /**
     * Carries only the int, so apply resolves to the one-argument int overload.
     */
    public class ShowSnack1Command extends ViewCommand<IDeviceLiveCameraView>
    {
        public final int stringResId;

        ShowSnack1Command(int text)
        {
            super("showSnack", SkipStrategy.class);
            this.stringResId = text;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showSnack(stringResId);
        }
    }

    /**
     * Carries only the String, so apply resolves to the one-argument String overload.
     */
    public class ShowSnackCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final String message;

        ShowSnackCommand(String message)
        {
            super("showSnack", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showSnack(message);
        }
    }

    /**
     * Stores the text for the dialog form of the message.
     */
    public class ShowSomeMessageDialogCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final String message;

        ShowSomeMessageDialogCommand(String message)
        {
            super("showSomeMessageDialog", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showSomeMessageDialog(message);
        }
    }

    /**
     * Stores the text for the plain message form; apply passes it back unchanged.
     */
    public class ShowSomeMessageCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final String message;

        ShowSomeMessageCommand(String message)
        {
            super("showSomeMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showSomeMessage(message);
        }
    }

    /**
     * The needShow argument is kept as show and passed back as is.
     */
    public class ShowLoadingBarCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final boolean show;

        ShowLoadingBarCommand(boolean needShow)
        {
            super("showLoadingBar", SkipStrategy.class);
            this.show = needShow;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showLoadingBar(show);
        }
    }

    /**
     * Holds the UserItem reference given to removeItem; apply removes that same object again.
     */
    public class RemoveItemCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final UserItem item;

        RemoveItemCommand(UserItem object)
        {
            super("removeItem", AddToEndStrategy.class);
            this.item = object;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.removeItem(item);
        }
    }

    /**
     * Stateless, so replaying it many times just repeats the start call.
     */
    public class StartRefreshingCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        StartRefreshingCommand()
        {
            super("startRefreshing", AddToEndStrategy.class);
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.startRefreshing();
        }
    }

    /**
     * Stateless counterpart of StartRefreshingCommand; replay order between the two decides the
     * final refreshing state.
     */
    public class StopRefreshingCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        StopRefreshingCommand()
        {
            super("stopRefreshing", AddToEndStrategy.class);
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.stopRefreshing();
        }
    }

    /**
     * Stateless; replay empties the view's data at the point in the queue where clearData was
     * called.
     */
    public class ClearDataCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        ClearDataCommand()
        {
            super("clearData", AddToEndStrategy.class);
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.clearData();
        }
    }

    /**
     * Keeps the list to append; replay appends it again, after whatever earlier data commands were
     * replayed.
     */
    public class AddDataCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final List<UserItem> dataSet;

        AddDataCommand(List<UserItem> dataSet)
        {
            super("addData", AddToEndStrategy.class);
            this.dataSet = dataSet;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.addData(dataSet);
        }
    }

    /**
     * Keeps the list to set; each setData in the queue is replayed, not just the newest.
     */
    public class SetDataCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final List<UserItem> dataSet;

        SetDataCommand(List<UserItem> dataSet)
        {
            super("setData", AddToEndStrategy.class);
            this.dataSet = dataSet;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.setData(dataSet);
        }
    }

    /**
     * Stores the flag, though under SkipStrategy it is only held for the duration of the direct
     * call.
     */
    public class ShowEmergencyOperationCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final boolean enabled;

        ShowEmergencyOperationCommand(boolean enabled)
        {
            super("showEmergencyOperation", SkipStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showEmergencyOperation(enabled);
        }
    }

    /**
     * Holds the click listener passed to showNeedAddCamera.
     */
    public class ShowNeedAddCameraCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final DialogInterface.OnClickListener positiveClickListener;

        ShowNeedAddCameraCommand(DialogInterface.OnClickListener positiveClickListener)
        {
            super("showNeedAddCamera", SkipStrategy.class);
            this.positiveClickListener = positiveClickListener;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showNeedAddCamera(positiveClickListener);
        }
    }

    /**
     * Pairs the message with its dismiss listener for the what-new dialog.
     */
    public class ShowWhatNewCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final String message;
        public final DialogInterface.OnDismissListener onDismissListener;

        ShowWhatNewCommand(String message, DialogInterface.OnDismissListener onDismissListener)
        {
            super("showWhatNew", SkipStrategy.class);
            this.message = message;
            this.onDismissListener = onDismissListener;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showWhatNew(message, onDismissListener);
        }
    }

    /**
     * Bundles both button listeners and the version string passed to showNewVersionAvailable.
     */
    public class ShowNewVersionAvailableCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final DialogInterface.OnClickListener positiveClickListener;
        public final DialogInterface.OnClickListener negativeClickListener;
        public final String newVersionApp;

        ShowNewVersionAvailableCommand(DialogInterface.OnClickListener positiveClickListener, DialogInterface.OnClickListener negativeClickListener, String newVersionApp)
        {
            super("showNewVersionAvailable", SkipStrategy.class);
            this.positiveClickListener = positiveClickListener;
            this.negativeClickListener = negativeClickListener;
            this.newVersionApp = newVersionApp;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showNewVersionAvailable(positiveClickListener, negativeClickListener, newVersionApp);
        }
    }

    /**
     * Holds the status int and the view click listener exactly as given.
     */
    public class ShowStatusDialogRequestCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final int status;
        public final View.OnClickListener clickListener;

        ShowStatusDialogRequestCommand(int status, View.OnClickListener onClickListener)
        {
            super("showStatusDialogRequest", SkipStrategy.class);
            this.status = status;
            this.clickListener = onClickListener;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showStatusDialogRequest(status, clickListener);
        }
    }

    /**
     * The field holds the DialogScoreInterface passed to showScoreDialog.
     */
    public class ShowScoreDialogCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final DialogScoreInterface dialogCallRequestInterface;

        ShowScoreDialogCommand(DialogScoreInterface dialogScoreInterface)
        {
            super("showScoreDialog", SkipStrategy.class);
            this.dialogCallRequestInterface = dialogScoreInterface;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showScoreDialog(dialogCallRequestInterface);
        }
    }

    /**
     * Holds the call request interface passed to showSubmitCallRequestDialog.
     */
    public class ShowSubmitCallRequestDialogCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final DialogCallRequestInterface dialogCallRequestInterface;

        ShowSubmitCallRequestDialogCommand(DialogCallRequestInterface dialogCallRequestInterface)
        {
            super("showSubmitCallRequestDialog", SkipStrategy.class);
            this.dialogCallRequestInterface = dialogCallRequestInterface;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showSubmitCallRequestDialog(dialogCallRequestInterface);
        }
    }

    /**
     * Holds the array reference rather than a copy, along with the selected index and dismiss
     * listener.
     */
    public class ShowTimeDisableNotificationDialogCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final String[] listItems;
        public final int selectedPosition;
        public final DialogInterface.OnDismissListener onDismissListener;

        ShowTimeDisableNotificationDialogCommand(String[] listItems, int selected, DialogInterface.OnDismissListener onDismissListener)
        {
            super("showTimeDisableNotificationDialog", SkipStrategy.class);
            this.listItems = listItems;
            this.selectedPosition = selected;
            this.onDismissListener = onDismissListener;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showTimeDisableNotificationDialog(listItems, selectedPosition, onDismissListener);
        }
    }

    /**
     * Stateless; apply repeats the camera-enabled callback.
     */
    public class OnCameraEnabledCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        OnCameraEnabledCommand()
        {
            super("onCameraEnabled", SkipStrategy.class);
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.onCameraEnabled();
        }
    }

    /**
     * The only stub command here that uses AddToEndStrategy, so its flag history survives for
     * views attached later.
     */
    public class ShowStubEnableCameraCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final boolean enable;

        ShowStubEnableCameraCommand(boolean enable)
        {
            super("showStubEnableCamera", AddToEndStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showStubEnableCamera(enable);
        }
    }

    /**
     * Stores the int given to changeState and passes it back unchanged.
     */
    public class ChangeStateCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final int state;

        ChangeStateCommand(int state)
        {
            super("changeState", SkipStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.changeState(state);
        }
    }

    /**
     * Stores the money stub flag; under SkipStrategy it is never replayed.
     */
    public class ShowStubMoneyCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final boolean enable;

        ShowStubMoneyCommand(boolean enable)
        {
            super("showStubMoney", SkipStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showStubMoney(enable);
        }
    }

    /**
     * Holds the Device reference given to setSelectedDevice.
     */
    public class SetSelectedDeviceCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final Device selectedDevice;

        SetSelectedDeviceCommand(Device selectedDevice)
        {
            super("setSelectedDevice", AddToEndStrategy.class);
            this.selectedDevice = selectedDevice;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.setSelectedDevice(selectedDevice);
        }
    }

    /**
     * Stores the visibility flag; each one queued is replayed in order.
     */
    public class ShowDevicesComboBoxCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final boolean show;

        ShowDevicesComboBoxCommand(boolean show)
        {
            super("showDevicesComboBox", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showDevicesComboBox(show);
        }
    }

    /**
     * Holds the device list reference as passed, without copying it.
     */
    public class FillComboBoxCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        public final List<Device> devices;

        FillComboBoxCommand(List<Device> availableDevices)
        {
            super("fillComboBox", AddToEndStrategy.class);
            this.devices = availableDevices;
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.fillComboBox(devices);
        }
    }

    /**
     * Stateless and queued, so each showTutorial call made before a view attaches is replayed
     * once.
     */
    public class ShowTutorialCommand extends ViewCommand<IDeviceLiveCameraView>
    {
        ShowTutorialCommand()
        {
            super("showTutorial", AddToEndStrategy.class);
        }

        @Override
        public void apply(IDeviceLiveCameraView mvpView)
        {
            mvpView.showTutorial();
        }
    }
}
