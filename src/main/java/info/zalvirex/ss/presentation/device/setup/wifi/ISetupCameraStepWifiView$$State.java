/*
 * Stands in for ISetupCameraStepWifiView on the presenter side. Each interface call is wrapped in
 * a command object, given to the command queue's beforeApply, forwarded to every attached view,
 * and then given to afterApply. Each command class stores the call's arguments and repeats the
 * call through apply. Every command here names SkipStrategy, under which the queue keeps nothing.
 * A call made while no view is attached is therefore dropped, and a view that attaches later never
 * sees it.
 */
package info.zalvirex.ss.presentation.device.setup.wifi;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class ISetupCameraStepWifiView$$State extends MvpViewState<info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView> implements info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView {
    @Override
    public void showSsid(String ssid) {
        // The command is built before the view check so that the strategy sees every call, whether
        // or not a view is there to receive it.
        ShowSsidCommand showSsidCommand = new ShowSsidCommand(ssid);
        mViewCommands.beforeApply(showSsidCommand);

        // With no view attached the method returns right after beforeApply. Under SkipStrategy
        // nothing was stored, so the SSID is lost rather than shown later.
        if (hasNotView()) {
            return;
        }

        // Sends the raw argument to each attached view directly rather than through the command's
        // apply. Both paths end in the same showSsid call.
        for (info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView view : mViews) {
            view.showSsid(ssid);
        }

        // afterApply is reached only when at least one view received the call.
        mViewCommands.afterApply(showSsidCommand);
    }

    /**
     * Holds the SSID so the call can be repeated through apply. The first super argument is the
     * tag that identifies commands of this kind, and the second picks the strategy.
     */
    public class ShowSsidCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView> {
        public final String ssid;

        ShowSsidCommand(String ssid) {
            super("showSsid", SkipStrategy.class);
            this.ssid = ssid;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView mvpView) {
            mvpView.showSsid(ssid);
        }
    }

    @Override
    public void showErrorConnectWifi(boolean isShow) {
        // The flag is copied into the command's show field. A later call with the opposite value
        // is a separate command, not an update of this one.
        ShowErrorConnectWifiCommand showErrorConnectWifiCommand = new ShowErrorConnectWifiCommand(isShow);
        mViewCommands.beforeApply(showErrorConnectWifiCommand);

        if (hasNotView()) {
            return;
        }

        for (info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView view : mViews) {
            view.showErrorConnectWifi(isShow);
        }

        mViewCommands.afterApply(showErrorConnectWifiCommand);
    }

    public class ShowErrorConnectWifiCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView> {
        public final boolean show;

        ShowErrorConnectWifiCommand(boolean show) {
            super("showErrorConnectWifi", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView mvpView) {
            mvpView.showErrorConnectWifi(show);
        }
    }

    @Override
    public void showLoadingBar(boolean isShow) {
        // Under SkipStrategy the loading state is not remembered, so a view that attaches while
        // loading is under way is not told that the bar should be showing.
        ShowLoadingBarCommand showLoadingBarCommand = new ShowLoadingBarCommand(isShow);
        mViewCommands.beforeApply(showLoadingBarCommand);

        if (hasNotView()) {
            return;
        }

        for (info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView view : mViews) {
            view.showLoadingBar(isShow);
        }

        mViewCommands.afterApply(showLoadingBarCommand);
    }

    public class ShowLoadingBarCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView> {
        public final boolean show;

        ShowLoadingBarCommand(boolean show) {
            super("showLoadingBar", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView mvpView) {
            mvpView.showLoadingBar(show);
        }
    }

    @Override
    public void showSomeMessage(String msg) {
        // Same flow as showSsid, with the message text as the only stored value.
        ShowSomeMessageCommand showSomeMessageCommand = new ShowSomeMessageCommand(msg);
        mViewCommands.beforeApply(showSomeMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView view : mViews) {
            view.showSomeMessage(msg);
        }

        mViewCommands.afterApply(showSomeMessageCommand);
    }

    public class ShowSomeMessageCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView> {
        public final String message;

        ShowSomeMessageCommand(String message) {
            super("showSomeMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView mvpView) {
            mvpView.showSomeMessage(message);
        }
    }

    @Override
    public void showSomeMessageDialog(String msg) {
        // Stores the dialog text the same way. A dialog requested with no view attached is
        // dropped, not queued.
        ShowSomeMessageDialogCommand showSomeMessageDialogCommand = new ShowSomeMessageDialogCommand(msg);
        mViewCommands.beforeApply(showSomeMessageDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView view : mViews) {
            view.showSomeMessageDialog(msg);
        }

        mViewCommands.afterApply(showSomeMessageDialogCommand);
    }

    public class ShowSomeMessageDialogCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView> {
        public final String message;

        ShowSomeMessageDialogCommand(String message) {
            super("showSomeMessageDialog", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView mvpView) {
            mvpView.showSomeMessageDialog(message);
        }
    }

    @Override
    public void showSnack(java.lang.String msg) {
        ShowSnackCommand showSnackCommand = new ShowSnackCommand(msg);
        mViewCommands.beforeApply(showSnackCommand);

        if (hasNotView()) {
            return;
        }

        for (info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView view : mViews) {
            view.showSnack(msg);
        }

        mViewCommands.afterApply(showSnackCommand);
    }

    /**
     * All four snackbar commands use the tag showSnack, so a tag-based strategy would treat the
     * overloads as one kind. The numbered class names only keep the Java types distinct.
     */
    public class ShowSnackCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView> {
        public final java.lang.String message;

        ShowSnackCommand(java.lang.String message) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView mvpView) {
            mvpView.showSnack(message);
        }
    }

    @Override
    public void showSnack(int resId) {
        // The int overload keeps the resource id as given and forwards it unchanged to each view.
        ShowSnack1Command showSnack1Command = new ShowSnack1Command(resId);
        mViewCommands.beforeApply(showSnack1Command);

        if (hasNotView()) {
            return;
        }

        for (info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView view : mViews) {
            view.showSnack(resId);
        }

        mViewCommands.afterApply(showSnack1Command);
    }

    public class ShowSnack1Command extends ViewCommand<info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView> {
        public final int stringResId;

        ShowSnack1Command(int stringResId) {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView mvpView) {
            mvpView.showSnack(stringResId);
        }
    }

    @Override
    public void showSnack(java.lang.String msg,
            info.zalvirex.ss.presentation.common.Action action) {
        // Keeps both the text and the Action reference. The same Action object is handed to every
        // attached view in the loop, so all their snackbars share it.
        ShowSnack2Command showSnack2Command = new ShowSnack2Command(msg, action);
        mViewCommands.beforeApply(showSnack2Command);

        if (hasNotView()) {
            return;
        }

        for (info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView view : mViews) {
            view.showSnack(msg, action);
        }

        mViewCommands.afterApply(showSnack2Command);
    }

    public class ShowSnack2Command extends ViewCommand<info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView> {
        public final java.lang.String message;

        public final info.zalvirex.ss.presentation.common.Action action;

        ShowSnack2Command(java.lang.String message,
                info.zalvirex.ss.presentation.common.Action action) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
            this.action = action;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView mvpView) {
            mvpView.showSnack(message, action);
        }
    }

    @Override
    public void showSnack(int stringResId, info.zalvirex.ss.presentation.common.Action action) {
        // Resource id paired with an Action, following the same flow as the String and Action
        // overload.
        ShowSnack3Command showSnack3Command = new ShowSnack3Command(stringResId, action);
        mViewCommands.beforeApply(showSnack3Command);

        if (hasNotView()) {
            return;
        }

        for (info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView view : mViews) {
            view.showSnack(stringResId, action);
        }

        mViewCommands.afterApply(showSnack3Command);
    }

    public class ShowSnack3Command extends ViewCommand<info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView> {
        public final int stringResId;

        public final info.zalvirex.ss.presentation.common.Action action;

        ShowSnack3Command(int stringResId, info.zalvirex.ss.presentation.common.Action action) {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
            this.action = action;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView mvpView) {
            mvpView.showSnack(stringResId, action);
        }
    }

    @Override
    public void hideKeyboard() {
        // A call with no arguments still gets a command object, so the queue and strategy handle
        // it like every other call.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        mViewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) {
            return;
        }

        for (info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView view : mViews) {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Carries no fields; apply just repeats the call on the given view.
     */
    public class HideKeyboardCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView> {
        HideKeyboardCommand() {
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.wifi.ISetupCameraStepWifiView mvpView) {
            mvpView.hideKeyboard();
        }
    }
}
