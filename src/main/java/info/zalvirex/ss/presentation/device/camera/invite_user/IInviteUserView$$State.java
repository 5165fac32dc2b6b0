/*
 * Moxy view state for the invite screen: it stands between InviteUserPresenter and any attached
 * InviteUserActivity, turning each view call into a command object. Every method follows the same
 * order: build the command, hand it to mViewCommands.beforeApply so the strategy can record or
 * drop it, stop if no view is attached, otherwise call the same method on each attached view and
 * then run afterApply. Only enableSendButton uses AddToEndStrategy, so its calls stay queued and
 * are replayed on a view that attaches later. The rest use SkipStrategy and are lost when no view
 * is attached.
 */
package info.zalvirex.ss.presentation.device.camera.invite_user;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import info.zalvirex.ss.presentation.common.Action;

public class IInviteUserView$$State extends MvpViewState<IInviteUserView> implements IInviteUserView {


    @Override
    public void enableSendButton(boolean isEnabled) {
        // With AddToEndStrategy, beforeApply appends this command to the queue whether or not a
        // view is attached, so a later attach replays it. Calls pile up: false then true are both
        // replayed in order, and the button ends enabled.
        EnableSendButtonCommand command = new EnableSendButtonCommand(isEnabled);
        mViewCommands.beforeApply(command);

        if (hasNotView()){
            return;
        }

        // mViews can hold more than one view, and each gets the call directly rather than through
        // command.apply.
        for (IInviteUserView view: mViews) {
            view.enableSendButton(isEnabled);
        }

        // afterApply runs only when at least one view received the call.
        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingBar(boolean state) {
        ShowLoadingBarCommand command = new ShowLoadingBarCommand(state);
        mViewCommands.beforeApply(command);

        // With no attached view the method returns before afterApply. Because this command uses
        // SkipStrategy it was not queued, so a detached screen never sees it: a
        // showLoadingBar(false) sent while detached is lost.
        if (hasNotView()){
            return;
        }

        for (IInviteUserView view: mViews) {
            view.showLoadingBar(state);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSomeMessage(String message) {
        ShowSomeMessageCommand command = new ShowSomeMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()){
            return;
        }

        for (IInviteUserView view: mViews) {
            view.showSomeMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSomeMessageDialog(String message) {
        ShowSomeMessageDialogCommand command = new ShowSomeMessageDialogCommand(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()){
            return;
        }

        for (IInviteUserView view: mViews) {
            view.showSomeMessageDialog(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSnack(String message) {
        ShowSnackCommand command = new ShowSnackCommand(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()){
            return;
        }

        for (IInviteUserView view: mViews) {
            view.showSnack(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSnack(int stringId) {
        // The four showSnack overloads map to ShowSnackCommand and ShowSnack1 to 3 by parameter
        // list: String, int, String with Action, int with Action.
        ShowSnack1Command command = new ShowSnack1Command(stringId);
        mViewCommands.beforeApply(command);

        if (hasNotView()){
            return;
        }

        for (IInviteUserView view: mViews) {
            view.showSnack(stringId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSnack(String message, Action action) {
        // The Action reference is stored in the command and passed unchanged to each view.
        ShowSnack2Command command = new ShowSnack2Command(message, action);
        mViewCommands.beforeApply(command);

        if (hasNotView()){
            return;
        }

        for (IInviteUserView view: mViews) {
            view.showSnack(message, action);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSnack(int message, Action action) {
        ShowSnack3Command command = new ShowSnack3Command(message, action);
        mViewCommands.beforeApply(command);

        if (hasNotView()){
            return;
        }

        for (IInviteUserView view: mViews) {
            view.showSnack(message, action);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        // hideKeyboard carries no data; its command exists only so the call goes through the same
        // strategy steps as the others.
        HideKeyboardCommand command = new HideKeyboardCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()){
            return;
        }

        for (IInviteUserView view: mViews) {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * Each nested command keeps the call's arguments in final fields, and apply repeats the call
     * on one view; the strategy uses apply when it replays queued commands.
     */
    public class HideKeyboardCommand extends ViewCommand<IInviteUserView> {
        HideKeyboardCommand() {
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(IInviteUserView mvpView) {
            mvpView.hideKeyboard();
        }
    }

    public class ShowSnack3Command extends ViewCommand<IInviteUserView> {
        public final int stringResId;
        public final Action action;

        ShowSnack3Command(int stringResId, Action action) {
            // All four showSnack commands share the tag showSnack, which matters only for
            // strategies that match queued commands by tag; SkipStrategy keeps none of them.
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
            this.action = action;
        }

        @Override
        public void apply(IInviteUserView mvpView) {
            mvpView.showSnack(stringResId, action);
        }
    }

    public class ShowSnack2Command extends ViewCommand<IInviteUserView> {
        public final String message;
        public final Action action;

        ShowSnack2Command(String message, Action action) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
            this.action = action;
        }

        @Override
        public void apply(IInviteUserView mvpView) {
            mvpView.showSnack(message, action);
        }
    }

    public class ShowSnack1Command extends ViewCommand<IInviteUserView> {
        public final int stringResId;

        ShowSnack1Command(int stringResId) {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
        }

        @Override
        public void apply(IInviteUserView mvpView) {
            mvpView.showSnack(stringResId);
        }
    }

    public class ShowSnackCommand extends ViewCommand<IInviteUserView> {
        public final String message;

        ShowSnackCommand(String message) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IInviteUserView mvpView) {
            mvpView.showSnack(message);
        }
    }

    public class ShowSomeMessageDialogCommand extends ViewCommand<IInviteUserView> {
        public final String message;

        ShowSomeMessageDialogCommand(String message) {
            super("showSomeMessageDialog", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IInviteUserView mvpView) {
            mvpView.showSomeMessageDialog(message);
        }
    }

    public class ShowSomeMessageCommand extends ViewCommand<IInviteUserView> {
        public final String message;

        ShowSomeMessageCommand(String message) {
            super("showSomeMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IInviteUserView mvpView) {
            mvpView.showSomeMessage(message);
        }
    }

    public class ShowLoadingBarCommand extends ViewCommand<IInviteUserView> {
        public final boolean show;

        ShowLoadingBarCommand(boolean show) {
            super("showLoadingBar", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IInviteUserView mvpView) {
            mvpView.showLoadingBar(show);
        }
    }

    public class EnableSendButtonCommand extends ViewCommand<IInviteUserView> {
        public final boolean enable;

        EnableSendButtonCommand(boolean enable) {
            // The only command here with AddToEndStrategy, matching the annotation on
            // IInviteUserView.enableSendButton.
            super("enableSendButton", AddToEndStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(IInviteUserView mvpView) {
            mvpView.enableSendButton(enable);
        }
    }
}
