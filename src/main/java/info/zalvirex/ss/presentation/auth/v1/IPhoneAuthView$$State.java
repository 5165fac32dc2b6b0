/*
 * Records each IPhoneAuthView call as a command object and passes it on to every attached view.
 * Each method builds its command and hands it to mViewCommands.beforeApply. It returns early if no
 * view is attached; otherwise it makes the same call on every view in mViews and then calls
 * afterApply. The strategy class given to each command's constructor decides whether the command
 * stays in the replay history: enableSendButton uses AddToEndStrategy and every other command uses
 * SkipStrategy. Each command's apply repeats the call with its stored arguments, which is how a
 * view that attaches later gets the saved calls.
 */
package info.zalvirex.ss.presentation.auth.v1;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import info.zalvirex.ss.presentation.common.Action;
import info.zalvirex.ss.presentation.device.DialogCallRequestInterface;

public class IPhoneAuthView$$State extends MvpViewState<IPhoneAuthView>
        implements IPhoneAuthView {
    @Override
    public void enableSendButton(boolean enable) {
        EnableSendButtonCommand enableSendButtonCommand
                = new EnableSendButtonCommand(enable);
        // beforeApply runs ahead of the hasNotView check, so the command reaches its strategy even
        // when no view is attached; with AddToEndStrategy it is kept for a view that attaches
        // later.
        mViewCommands.beforeApply(enableSendButtonCommand);

        // With no attached view the method stops here, so afterApply is never reached for this
        // command.
        if (hasNotView()) {
            return;
        }

        // The call goes to each attached view in turn, so two views attached at once both receive
        // it.
        for (IPhoneAuthView view : mViews) {
            view.enableSendButton(enable);
        }

        // afterApply runs only once every attached view has received the call.
        mViewCommands.afterApply(enableSendButtonCommand);
    }

    /**
     * Holds the enable flag so apply can repeat enableSendButton on a view that attaches after the
     * original call.
     */
    public class EnableSendButtonCommand extends ViewCommand<IPhoneAuthView> {
        public final boolean enable;

        EnableSendButtonCommand(boolean enable) {
            // AddToEndStrategy appends each command to the history, so a view that attaches later
            // replays them in order. For example, enableSendButton(true) then
            // enableSendButton(false) with no view attached leaves a later view disabled.
            super("enableSendButton", AddToEndStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(IPhoneAuthView mvpView) {
            mvpView.enableSendButton(enable);
        }
    }

    @Override
    public void showToolbar(boolean show) {
        ShowToolbarCommand showToolbarCommand
                = new ShowToolbarCommand(show);
        mViewCommands.beforeApply(showToolbarCommand);

        if (hasNotView()) {
            return;
        }

        for (IPhoneAuthView view : mViews) {
            view.showToolbar(show);
        }

        mViewCommands.afterApply(showToolbarCommand);
    }

    public class ShowToolbarCommand extends ViewCommand<IPhoneAuthView> {
        public final boolean show;

        ShowToolbarCommand(boolean show) {
            // SkipStrategy keeps the command out of the history, so only views attached at the
            // moment of the call see the toolbar change.
            super("showToolbar", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IPhoneAuthView mvpView) {
            mvpView.showToolbar(show);
        }
    }

    @Override
    public void showSubmitCallRequestDialog(String phoneNumber, DialogCallRequestInterface dialogCallRequestInterface) {
        ShowSubmitCallRequestDialogCommand showSubmitCallRequestDialogCommand
                = new ShowSubmitCallRequestDialogCommand(phoneNumber, dialogCallRequestInterface);
        mViewCommands.beforeApply(showSubmitCallRequestDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (IPhoneAuthView view : mViews) {
            view.showSubmitCallRequestDialog(phoneNumber, dialogCallRequestInterface);
        }

        mViewCommands.afterApply(showSubmitCallRequestDialogCommand);
    }

    public class ShowSubmitCallRequestDialogCommand extends ViewCommand<IPhoneAuthView> {
        public final String phoneNumber;
        /**
         * The callback object is stored by reference, and the view that shows the dialog receives
         * this same object.
         */
        public final DialogCallRequestInterface dialogCallRequestInterface;

        ShowSubmitCallRequestDialogCommand(String phoneNumber, DialogCallRequestInterface dialogCallRequestInterface) {
            // As with the other SkipStrategy commands, a dialog requested while no view is
            // attached is dropped, not shown later.
            super("showSubmitCallRequestDialog", SkipStrategy.class);
            this.phoneNumber = phoneNumber;
            this.dialogCallRequestInterface = dialogCallRequestInterface;
        }

        @Override
        public void apply(IPhoneAuthView mvpView) {
            mvpView.showSubmitCallRequestDialog(phoneNumber, dialogCallRequestInterface);
        }
    }

    @Override
    public void showStatusDialogRequest(int status, android.view.View.OnClickListener clickListener) {
        ShowStatusDialogRequestCommand showStatusDialogRequestCommand
                = new ShowStatusDialogRequestCommand(status, clickListener);
        mViewCommands.beforeApply(showStatusDialogRequestCommand);

        if (hasNotView()) {
            return;
        }

        for (IPhoneAuthView view : mViews) {
            view.showStatusDialogRequest(status, clickListener);
        }

        mViewCommands.afterApply(showStatusDialogRequestCommand);
    }

    public class ShowStatusDialogRequestCommand extends ViewCommand<IPhoneAuthView> {
        public final int status;
        public final android.view.View.OnClickListener clickListener;

        ShowStatusDialogRequestCommand(int status, android.view.View.OnClickListener clickListener) {
            // The int status is passed through unchanged; the view decides how to render each
            // value.
            super("showStatusDialogRequest", SkipStrategy.class);
            this.status = status;
            this.clickListener = clickListener;
        }

        @Override
        public void apply(IPhoneAuthView mvpView) {
            mvpView.showStatusDialogRequest(status, clickListener);
        }
    }

    @Override
    public void showLoadingBar(boolean show) {
        ShowLoadingBarCommand showLoadingBarCommand
                = new ShowLoadingBarCommand(show);
        mViewCommands.beforeApply(showLoadingBarCommand);

        if (hasNotView()) {
            return;
        }

        for (IPhoneAuthView view : mViews) {
            view.showLoadingBar(show);
        }

        mViewCommands.afterApply(showLoadingBarCommand);
    }

    public class ShowLoadingBarCommand extends ViewCommand<IPhoneAuthView> {
        public final boolean show;

        ShowLoadingBarCommand(boolean show) {
            super("showLoadingBar", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IPhoneAuthView mvpView) {
            mvpView.showLoadingBar(show);
        }
    }

    @Override
    public void showSomeMessage(String message) {
        ShowSomeMessageCommand showSomeMessageCommand
                = new ShowSomeMessageCommand(message);
        mViewCommands.beforeApply(showSomeMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (IPhoneAuthView view : mViews) {
            view.showSomeMessage(message);
        }

        mViewCommands.afterApply(showSomeMessageCommand);
    }

    public class ShowSomeMessageCommand extends ViewCommand<IPhoneAuthView> {
        public final String message;

        ShowSomeMessageCommand(String message) {
            // showSomeMessage and showSomeMessageDialog are separate commands with separate names,
            // even though both carry only a message string.
            super("showSomeMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IPhoneAuthView mvpView) {
            mvpView.showSomeMessage(message);
        }
    }

    @Override
    public void showSomeMessageDialog(String message) {
        ShowSomeMessageDialogCommand showSomeMessageDialogCommand
                = new ShowSomeMessageDialogCommand(message);
        mViewCommands.beforeApply(showSomeMessageDialogCommand);

        if (hasNotView()) {
            return;
        }

        for (IPhoneAuthView view : mViews) {
            view.showSomeMessageDialog(message);
        }

        mViewCommands.afterApply(showSomeMessageDialogCommand);
    }

    public class ShowSomeMessageDialogCommand extends ViewCommand<IPhoneAuthView> {
        public final String message;

        ShowSomeMessageDialogCommand(String message) {
            super("showSomeMessageDialog", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IPhoneAuthView mvpView) {
            mvpView.showSomeMessageDialog(message);
        }
    }

    @Override
    public void showSnack(String message) {
        ShowSnackCommand showSnackCommand
                = new ShowSnackCommand(message);
        mViewCommands.beforeApply(showSnackCommand);

        if (hasNotView()) {
            return;
        }

        for (IPhoneAuthView view : mViews) {
            view.showSnack(message);
        }

        mViewCommands.afterApply(showSnackCommand);
    }

    public class ShowSnackCommand extends ViewCommand<IPhoneAuthView> {
        public final String message;

        ShowSnackCommand(String message) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IPhoneAuthView mvpView) {
            mvpView.showSnack(message);
        }
    }

    @Override
    public void showSnack(int stringResId) {
        ShowSnack1Command showSnack1Command
                = new ShowSnack1Command(stringResId);
        mViewCommands.beforeApply(showSnack1Command);

        if (hasNotView()) {
            return;
        }

        for (IPhoneAuthView view : mViews) {
            view.showSnack(stringResId);
        }

        mViewCommands.afterApply(showSnack1Command);
    }

    /**
     * The four showSnack overloads each get their own command class; the number suffix tells the
     * classes apart, while all four use the command name "showSnack".
     */
    public class ShowSnack1Command extends ViewCommand<IPhoneAuthView> {
        public final int stringResId;

        ShowSnack1Command(int stringResId) {
            // The int here is a string resource id, and the view resolves it itself.
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
        }

        @Override
        public void apply(IPhoneAuthView mvpView) {
            mvpView.showSnack(stringResId);
        }
    }

    @Override
    public void showSnack(String message, Action action) {
        ShowSnack2Command showSnack2Command
                = new ShowSnack2Command(message, action);
        mViewCommands.beforeApply(showSnack2Command);

        if (hasNotView()) {
            return;
        }

        for (IPhoneAuthView view : mViews) {
            view.showSnack(message, action);
        }

        mViewCommands.afterApply(showSnack2Command);
    }

    public class ShowSnack2Command extends ViewCommand<IPhoneAuthView> {
        public final String message;
        /**
         * The Action is stored by reference and handed to the view together with the message.
         */
        public final Action action;

        ShowSnack2Command(String message, Action action) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
            this.action = action;
        }

        @Override
        public void apply(IPhoneAuthView mvpView) {
            mvpView.showSnack(message, action);
        }
    }

    @Override
    public void showSnack(int stringResId, Action action) {
        ShowSnack3Command showSnack3Command
                = new ShowSnack3Command(stringResId, action);
        mViewCommands.beforeApply(showSnack3Command);

        if (hasNotView()) {
            return;
        }

        for (IPhoneAuthView view : mViews) {
            view.showSnack(stringResId, action);
        }

        mViewCommands.afterApply(showSnack3Command);
    }

    public class ShowSnack3Command extends ViewCommand<IPhoneAuthView> {
        public final int stringResId;
        public final Action action;

        ShowSnack3Command(int stringResId, Action action) {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
            this.action = action;
        }

        @Override
        public void apply(IPhoneAuthView mvpView) {
            mvpView.showSnack(stringResId, action);
        }
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand hideKeyboardCommand
                = new HideKeyboardCommand();
        mViewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) {
            return;
        }

        for (IPhoneAuthView view : mViews) {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(hideKeyboardCommand);
    }

    public class HideKeyboardCommand extends ViewCommand<IPhoneAuthView> {
        HideKeyboardCommand() {
            // This command carries no arguments, so it has no fields and apply simply repeats the
            // call.
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(IPhoneAuthView mvpView) {
            mvpView.hideKeyboard();
        }
    }
}
