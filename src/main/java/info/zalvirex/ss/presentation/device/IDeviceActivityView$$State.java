/*
 * Sits between a presenter and its IDeviceActivityView views. Each call becomes a command object,
 * and its strategy decides whether the command is kept. The call goes to every attached view, and
 * kept commands are replayed in order to a view that attaches later. AddToEnd commands
 * (bottom-menu selection, action mode, toolbar titles) are always kept. Skip commands (snacks,
 * loading bar, messages, keyboard) reach only the views attached at the moment of the call and are
 * otherwise lost.
 */
package info.zalvirex.ss.presentation.device;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import info.zalvirex.ss.presentation.common.Action;

/**
 * Records view calls as commands, so a view attached later can receive them; it covers the IView
 * methods too. The shell's own methods have no strategy annotation, so they take Moxy's default,
 * AddToEndStrategy.
 */
public class IDeviceActivityView$$State extends MvpViewState<IDeviceActivityView> implements IDeviceActivityView {

    @Override
    public void selectItemBottomMenu() {
        SelectItemBottomMenuCommand command = new SelectItemBottomMenuCommand();
        // beforeApply lets the command's strategy record it. For AddToEnd this appends the command
        // to the queue even when no view is attached, so the call is replayed on the next attach.
        mViewCommands.beforeApply(command);

        // hasNotView is true when no view is attached; returning here skips both delivery and
        // afterApply, leaving only what beforeApply recorded.
        if (hasNotView()) {
            return;
        }

        // Every attached view gets the call directly; the command object is not used for this
        // delivery.
        for (IDeviceActivityView view : mViews) {
            view.selectItemBottomMenu();
        }

        // afterApply lets the strategy act again after delivery; neither AddToEnd nor Skip changes
        // the queue at this point.
        mViewCommands.afterApply(command);
    }

    @Override
    public void setActionModeState(boolean isActionMode) {
        // The queue grows by one entry per call. Turning action mode on and off three times
        // replays six commands to a new view, which ends on the last value.
        SetActionModeStateCommand command = new SetActionModeStateCommand(isActionMode);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IDeviceActivityView view : mViews) {
            view.setActionModeState(isActionMode);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setToolbarTitle(String title) {
        // Titles queue up as well: setting "A" and then "B" replays A and then B, so a new view
        // ends up showing B.
        SetToolbarTitleCommand command = new SetToolbarTitleCommand(title);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IDeviceActivityView view : mViews) {
            view.setToolbarTitle(title);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void setToolbarTitle(int titleId) {
        // The int overload uses the same queue, so titles set by resource id and by text replay in
        // the order they were called.
        SetToolbarTitle1Command command = new SetToolbarTitle1Command(titleId);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IDeviceActivityView view : mViews) {
            view.setToolbarTitle(titleId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSnack(String message) {
        // The Skip strategy records nothing in beforeApply, so a snack shown while no view is
        // attached is dropped and never shown later.
        ShowSnackCommand command = new ShowSnackCommand(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IDeviceActivityView view : mViews) {
            view.showSnack(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSnack(int stringResId) {
        // The resource-id snack follows the same Skip rule; the id is passed on unresolved.
        ShowSnack1Command command = new ShowSnack1Command(stringResId);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IDeviceActivityView view : mViews) {
            view.showSnack(stringResId);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSnack(String message, Action action) {
        ShowSnack2Command command = new ShowSnack2Command(message, action);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IDeviceActivityView view : mViews) {
            view.showSnack(message, action);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSnack(int stringResId, Action action) {
        ShowSnack3Command command = new ShowSnack3Command(stringResId, action);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IDeviceActivityView view : mViews) {
            view.showSnack(stringResId, action);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showLoadingBar(boolean show) {
        // The loading state is not kept either: a view that attaches during loading does not learn
        // of it until the next showLoadingBar call.
        ShowLoadingBarCommand command = new ShowLoadingBarCommand(show);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IDeviceActivityView view : mViews) {
            view.showLoadingBar(show);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSomeMessage(String message) {
        ShowSomeMessageCommand command = new ShowSomeMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IDeviceActivityView view : mViews) {
            view.showSomeMessage(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void showSomeMessageDialog(String message) {
        ShowSomeMessageDialogCommand command = new ShowSomeMessageDialogCommand(message);
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IDeviceActivityView view : mViews) {
            view.showSomeMessageDialog(message);
        }

        mViewCommands.afterApply(command);
    }

    @Override
    public void hideKeyboard() {
        HideKeyboardCommand command = new HideKeyboardCommand();
        mViewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (IDeviceActivityView view : mViews) {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(command);
    }

    /**
     * With no arguments, every call queues an identical command, so n calls replay n selections.
     */
    public class SelectItemBottomMenuCommand extends ViewCommand<IDeviceActivityView> {
        SelectItemBottomMenuCommand() {
            // The tag names the view method. Strategies that match commands by tag would use it,
            // but AddToEnd and Skip do not.
            super("selectItemBottomMenu", AddToEndStrategy.class);
        }

        @Override
        public void apply(IDeviceActivityView mvpView) {
            // Repeats the call on a view that attaches after the command was recorded.
            mvpView.selectItemBottomMenu();
        }
    }

    public class SetActionModeStateCommand extends ViewCommand<IDeviceActivityView> {
        /**
         * Arguments are held in final fields, so replay repeats the exact values of the original
         * call.
         */
        public final boolean isActionMode;

        SetActionModeStateCommand(boolean isActionMode) {
            super("setActionModeState", AddToEndStrategy.class);
            this.isActionMode = isActionMode;
        }

        @Override
        public void apply(IDeviceActivityView mvpView) {
            mvpView.setActionModeState(isActionMode);
        }
    }

    public class SetToolbarTitleCommand extends ViewCommand<IDeviceActivityView> {
        public final String title;

        SetToolbarTitleCommand(String title) {
            super("setToolbarTitle", AddToEndStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(IDeviceActivityView mvpView) {
            mvpView.setToolbarTitle(title);
        }
    }

    /**
     * The digit tells the int overload's command apart from the String one; both carry the tag
     * setToolbarTitle.
     */
    public class SetToolbarTitle1Command extends ViewCommand<IDeviceActivityView> {
        public final int titleId;

        SetToolbarTitle1Command(int titleId) {
            super("setToolbarTitle", AddToEndStrategy.class);
            this.titleId = titleId;
        }

        @Override
        public void apply(IDeviceActivityView mvpView) {
            mvpView.setToolbarTitle(titleId);
        }
    }

    public class ShowSnackCommand extends ViewCommand<IDeviceActivityView> {
        public final String message;

        ShowSnackCommand(String message) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IDeviceActivityView mvpView) {
            mvpView.showSnack(message);
        }
    }

    public class ShowSnack1Command extends ViewCommand<IDeviceActivityView> {
        public final int stringResId;

        ShowSnack1Command(int stringResId) {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
        }

        @Override
        public void apply(IDeviceActivityView mvpView) {
            mvpView.showSnack(stringResId);
        }
    }

    public class ShowSnack2Command extends ViewCommand<IDeviceActivityView> {
        public final String message;
        /**
         * The Action is held by reference along with the message.
         */
        public final Action action;

        ShowSnack2Command(String message, Action action) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
            this.action = action;
        }

        @Override
        public void apply(IDeviceActivityView mvpView) {
            mvpView.showSnack(message, action);
        }
    }

    /**
     * The int-and-Action overload, tagged showSnack like the other three snack commands.
     */
    public class ShowSnack3Command extends ViewCommand<IDeviceActivityView> {
        public final int stringResId;
        public final Action action;

        ShowSnack3Command(int stringResId, Action action) {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
            this.action = action;
        }

        @Override
        public void apply(IDeviceActivityView mvpView) {
            mvpView.showSnack(stringResId, action);
        }
    }

    public class ShowLoadingBarCommand extends ViewCommand<IDeviceActivityView> {
        public final boolean show;

        ShowLoadingBarCommand(boolean show) {
            super("showLoadingBar", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IDeviceActivityView mvpView) {
            mvpView.showLoadingBar(show);
        }
    }

    public class ShowSomeMessageCommand extends ViewCommand<IDeviceActivityView> {
        public final String message;

        ShowSomeMessageCommand(String message) {
            super("showSomeMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IDeviceActivityView mvpView) {
            mvpView.showSomeMessage(message);
        }
    }

    public class ShowSomeMessageDialogCommand extends ViewCommand<IDeviceActivityView> {
        public final String message;

        ShowSomeMessageDialogCommand(String message) {
            super("showSomeMessageDialog", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IDeviceActivityView mvpView) {
            mvpView.showSomeMessageDialog(message);
        }
    }

    /**
     * A command without arguments, like SelectItemBottomMenuCommand; apply only repeats the call.
     */
    public class HideKeyboardCommand extends ViewCommand<IDeviceActivityView> {
        HideKeyboardCommand() {
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(IDeviceActivityView mvpView) {
            mvpView.hideKeyboard();
        }
    }
}
