/*
 * Records and forwards the permission screen's view calls, so a presenter can make them whether or
 * not a view is attached. Each interface method wraps its arguments in a command object and passes
 * it to the command queue's beforeApply, where the queue's strategy decides whether to keep it.
 * When at least one view is attached, the method then calls the same method on every attached view
 * and finally passes the command to afterApply. The command classes hold the arguments and repeat
 * the call through apply when the queue replays stored commands to a view. Only closeScreen uses
 * SingleStateStrategy; every other command is built with SkipStrategy.
 */
package info.zalvirex.ss.presentation.permissions;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Implements the view interface itself, so a presenter holds this object in place of a real view;
 * mViews and mViewCommands are inherited from MvpViewState.
 */
public class IPermissionView$$State extends MvpViewState<info.zalvirex.ss.presentation.permissions.IPermissionView> implements info.zalvirex.ss.presentation.permissions.IPermissionView {
    @Override
    public void showScreen(int permission) {
        // A new command is built on every call, even with no view attached, because the queue must
        // see the call before the attachment check runs.
        info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowScreenCommand showScreenCommand
                = new info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowScreenCommand(permission);
        // beforeApply runs first so the strategy can keep or drop the command. Under SkipStrategy
        // it is not kept, so a showScreen issued while no view is attached is lost rather than
        // replayed later.
        mViewCommands.beforeApply(showScreenCommand);

        // With no attached view the method returns here and afterApply is never reached; only what
        // beforeApply kept survives for a view that attaches later.
        if (hasNotView()) return;

        // Each attached view receives the call directly, in the set's iteration order; the
        // command's apply is not used on this path.
        for (info.zalvirex.ss.presentation.permissions.IPermissionView view : mViews) {
            view.showScreen(permission);
        }

        // afterApply runs only after all attached views have been called, so the strategy sees the
        // command as already shown.
        mViewCommands.afterApply(showScreenCommand);
    }

    @Override
    public void closeScreen(int result) {
        info.zalvirex.ss.presentation.permissions.IPermissionView$$State.CloseScreenCommand closeScreenCommand
                = new info.zalvirex.ss.presentation.permissions.IPermissionView$$State.CloseScreenCommand(result);
        // SingleStateStrategy makes beforeApply drop every queued command and keep only this one.
        // A view that attaches after closeScreen therefore receives closeScreen(result) and none
        // of the earlier commands.
        mViewCommands.beforeApply(closeScreenCommand);

        // Even on this early return the close command stays queued by beforeApply, so a screen
        // that attaches later still receives closeScreen with the same result.
        if (hasNotView()) return;

        for (info.zalvirex.ss.presentation.permissions.IPermissionView view : mViews) {
            view.closeScreen(result);
        }

        mViewCommands.afterApply(closeScreenCommand);
    }

    @Override
    public void setupScreen(boolean isBtnRecoverVisibility) {
        info.zalvirex.ss.presentation.permissions.IPermissionView$$State.SetupScreenCommand setupScreenCommand
                = new info.zalvirex.ss.presentation.permissions.IPermissionView$$State.SetupScreenCommand(isBtnRecoverVisibility);
        // Recovery-button visibility reaches only the views attached now; because the command is
        // skipped, a view attaching later keeps its own setting until this is called again.
        mViewCommands.beforeApply(setupScreenCommand);

        if (hasNotView()) return;

        for (info.zalvirex.ss.presentation.permissions.IPermissionView view : mViews) {
            view.setupScreen(isBtnRecoverVisibility);
        }

        mViewCommands.afterApply(setupScreenCommand);
    }

    @Override
    public void showLoadingBar(boolean show) {
        info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowLoadingBarCommand showLoadingBarCommand
                = new info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowLoadingBarCommand(show);
        // Loading state is not stored either, so a view that attaches mid-load is not told to show
        // the bar by this object.
        mViewCommands.beforeApply(showLoadingBarCommand);

        if (hasNotView()) return;

        for (info.zalvirex.ss.presentation.permissions.IPermissionView view : mViews) {
            view.showLoadingBar(show);
        }

        mViewCommands.afterApply(showLoadingBarCommand);
    }

    @Override
    public void showSomeMessage(String message) {
        info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowSomeMessageCommand showSomeMessageCommand
                = new info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowSomeMessageCommand(message);
        // The message is passed on exactly as given, null included; nothing here checks it.
        mViewCommands.beforeApply(showSomeMessageCommand);

        if (hasNotView()) return;

        for (info.zalvirex.ss.presentation.permissions.IPermissionView view : mViews) {
            view.showSomeMessage(message);
        }

        mViewCommands.afterApply(showSomeMessageCommand);
    }

    @Override
    public void showSomeMessageDialog(String message) {
        info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowSomeMessageDialogCommand showSomeMessageDialogCommand
                = new info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowSomeMessageDialogCommand(message);
        mViewCommands.beforeApply(showSomeMessageDialogCommand);

        if (hasNotView()) return;

        for (info.zalvirex.ss.presentation.permissions.IPermissionView view : mViews) {
            view.showSomeMessageDialog(message);
        }

        mViewCommands.afterApply(showSomeMessageDialogCommand);
    }

    @Override
    public void showSnack(String message) {
        info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowSnackCommand showSnackCommand
                = new info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowSnackCommand(message);
        mViewCommands.beforeApply(showSnackCommand);

        if (hasNotView()) return;

        for (info.zalvirex.ss.presentation.permissions.IPermissionView view : mViews) {
            view.showSnack(message);
        }

        mViewCommands.afterApply(showSnackCommand);
    }

    @Override
    public void showSnack(int stringResId) {
        // ShowSnack1Command differs from ShowSnackCommand only in holding a string resource id
        // instead of text; the numbered class names keep the four showSnack overloads' commands
        // apart.
        info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowSnack1Command showSnack1Command
                = new info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowSnack1Command(stringResId);
        mViewCommands.beforeApply(showSnack1Command);

        if (hasNotView()) return;

        for (info.zalvirex.ss.presentation.permissions.IPermissionView view : mViews) {
            view.showSnack(stringResId);
        }

        mViewCommands.afterApply(showSnack1Command);
    }

    @Override
    public void showSnack(String message, info.zalvirex.ss.presentation.common.Action action) {
        // The Action is held by reference in the command next to the message and handed unchanged
        // to each attached view.
        info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowSnack2Command showSnack2Command
                = new info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowSnack2Command(message, action);
        mViewCommands.beforeApply(showSnack2Command);

        if (hasNotView()) return;

        for (info.zalvirex.ss.presentation.permissions.IPermissionView view : mViews) {
            view.showSnack(message, action);
        }

        mViewCommands.afterApply(showSnack2Command);
    }

    @Override
    public void showSnack(int stringResId, info.zalvirex.ss.presentation.common.Action action) {
        info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowSnack3Command showSnack3Command
                = new info.zalvirex.ss.presentation.permissions.IPermissionView$$State.ShowSnack3Command(stringResId, action);
        mViewCommands.beforeApply(showSnack3Command);

        if (hasNotView()) return;

        for (info.zalvirex.ss.presentation.permissions.IPermissionView view : mViews) {
            view.showSnack(stringResId, action);
        }

        mViewCommands.afterApply(showSnack3Command);
    }

    @Override
    public void hideKeyboard() {
        // The command carries no arguments, only its tag and strategy.
        info.zalvirex.ss.presentation.permissions.IPermissionView$$State.HideKeyboardCommand hideKeyboardCommand
                = new info.zalvirex.ss.presentation.permissions.IPermissionView$$State.HideKeyboardCommand();
        mViewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) return;

        for (info.zalvirex.ss.presentation.permissions.IPermissionView view : mViews) {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Holds the permission value of one showScreen call so that apply can repeat the call on a
     * given view. It is an inner, non-static class, so every instance is tied to this state
     * object.
     */
    public class ShowScreenCommand extends ViewCommand<info.zalvirex.ss.presentation.permissions.IPermissionView> {
        public final int permission;

        ShowScreenCommand(int permission) {
            // The first argument is the tag that strategies use to match commands; the second
            // selects how the queue treats this command.
            super("showScreen", SkipStrategy.class);
            this.permission = permission;
        }

        /**
         * apply calls the real view directly and does not pass through beforeApply again, so a
         * replay does not queue the command a second time.
         */
        @Override
        public void apply(info.zalvirex.ss.presentation.permissions.IPermissionView mvpView) {
            mvpView.showScreen(permission);
        }
    }

    public class CloseScreenCommand extends ViewCommand<info.zalvirex.ss.presentation.permissions.IPermissionView> {
        public final int result;

        CloseScreenCommand(int result) {
            // This is the only constructor that passes SingleStateStrategy, matching the
            // annotation on closeScreen in the view interface.
            super("closeScreen", SingleStateStrategy.class);
            this.result = result;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.permissions.IPermissionView mvpView) {
            mvpView.closeScreen(result);
        }
    }

    public class SetupScreenCommand extends ViewCommand<info.zalvirex.ss.presentation.permissions.IPermissionView> {
        public final boolean isBtnRecoverVisibility;

        SetupScreenCommand(boolean isBtnRecoverVisibility) {
            super("setupScreen", SkipStrategy.class);
            this.isBtnRecoverVisibility = isBtnRecoverVisibility;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.permissions.IPermissionView mvpView) {
            // The stored flag is replayed unchanged; true and false are both forwarded as they
            // were given.
            mvpView.setupScreen(isBtnRecoverVisibility);
        }
    }

    public class ShowLoadingBarCommand extends ViewCommand<info.zalvirex.ss.presentation.permissions.IPermissionView> {
        public final boolean show;

        ShowLoadingBarCommand(boolean show) {
            super("showLoadingBar", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.permissions.IPermissionView mvpView) {
            mvpView.showLoadingBar(show);
        }
    }

    public class ShowSomeMessageCommand extends ViewCommand<info.zalvirex.ss.presentation.permissions.IPermissionView> {
        public final String message;

        ShowSomeMessageCommand(String message) {
            super("showSomeMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.permissions.IPermissionView mvpView) {
            mvpView.showSomeMessage(message);
        }
    }

    public class ShowSomeMessageDialogCommand extends ViewCommand<info.zalvirex.ss.presentation.permissions.IPermissionView> {
        public final String message;

        ShowSomeMessageDialogCommand(String message) {
            super("showSomeMessageDialog", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.permissions.IPermissionView mvpView) {
            mvpView.showSomeMessageDialog(message);
        }
    }

    /**
     * ShowSnackCommand and its three numbered variants all pass the tag "showSnack", so the tag
     * alone does not tell the overloads apart; the class and its fields do.
     */
    public class ShowSnackCommand extends ViewCommand<info.zalvirex.ss.presentation.permissions.IPermissionView> {
        public final String message;

        ShowSnackCommand(String message) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.permissions.IPermissionView mvpView) {
            mvpView.showSnack(message);
        }
    }

    public class ShowSnack1Command extends ViewCommand<info.zalvirex.ss.presentation.permissions.IPermissionView> {
        public final int stringResId;

        ShowSnack1Command(int stringResId) {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.permissions.IPermissionView mvpView) {
            mvpView.showSnack(stringResId);
        }
    }

    public class ShowSnack2Command extends ViewCommand<info.zalvirex.ss.presentation.permissions.IPermissionView> {
        public final String message;
        /**
         * The action is stored with the message so that a replayed snackbar keeps the same action
         * object.
         */
        public final info.zalvirex.ss.presentation.common.Action action;

        ShowSnack2Command(String message, info.zalvirex.ss.presentation.common.Action action) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
            this.action = action;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.permissions.IPermissionView mvpView) {
            mvpView.showSnack(message, action);
        }
    }

    public class ShowSnack3Command extends ViewCommand<info.zalvirex.ss.presentation.permissions.IPermissionView> {
        public final int stringResId;
        /**
         * Pairs the resource id with its action in the same way as ShowSnack2Command pairs text
         * with an action.
         */
        public final info.zalvirex.ss.presentation.common.Action action;

        ShowSnack3Command(int stringResId, info.zalvirex.ss.presentation.common.Action action) {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
            this.action = action;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.permissions.IPermissionView mvpView) {
            mvpView.showSnack(stringResId, action);
        }
    }

    /**
     * This is the only command with no fields, so each instance differs only by identity.
     */
    public class HideKeyboardCommand extends ViewCommand<info.zalvirex.ss.presentation.permissions.IPermissionView> {
        HideKeyboardCommand() {
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.permissions.IPermissionView mvpView) {
            mvpView.hideKeyboard();
        }
    }
}
