/*
 * Keeps a history of calls to IUserListView for Moxy, so a presenter can call the view even while
 * no view is attached. Each method wraps its arguments in a command, hands it to beforeApply,
 * forwards it to every attached view and ends with afterApply. The strategy set in each command's
 * constructor decides what is kept. The list-content and refresh commands use AddToEndStrategy and
 * are replayed to views that attach later. The invite dialog, deleted-user notice, messages,
 * snackbars, loading bar and keyboard commands use SkipStrategy and are never stored.
 */
package info.zalvirex.ss.presentation.device.camera.user_list;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.presentation.common.Action;

import java.util.List;

/**
 * D is the item type of the list; it is passed unchanged to the views and held in the data and
 * remove-item commands.
 */
public class IUserListView$$State<D> extends MvpViewState<IUserListView<D>> implements IUserListView<D> {
    @Override
    public void showSubmitInviteDialog() {
        ShowSubmitInviteDialogCommand showSubmitInviteDialogCommand
                = new ShowSubmitInviteDialogCommand();
        mViewCommands.beforeApply(showSubmitInviteDialogCommand);

        // Returning here skips delivery. Whether the call survives depends on the command's
        // strategy: with SkipStrategy nothing was recorded, so the invite dialog is lost if no
        // view is attached.
        if (hasNotView()) {
            return;
        }

        // All attached views get the call, one after another, with the same arguments.
        for (IUserListView<D> view : mViews) {
            view.showSubmitInviteDialog();
        }

        mViewCommands.afterApply(showSubmitInviteDialogCommand);
    }

    public class ShowSubmitInviteDialogCommand extends ViewCommand<IUserListView<D>> {
        ShowSubmitInviteDialogCommand() {
            super("showSubmitInviteDialog", SkipStrategy.class);
        }

        @Override
        public void apply(IUserListView<D> view) {
            view.showSubmitInviteDialog();
        }
    }

    @Override
    public void userDeletedSuccess(User user) {
        UserDeletedSuccessCommand userDeletedSuccessCommand
                = new UserDeletedSuccessCommand(user);
        mViewCommands.beforeApply(userDeletedSuccessCommand);

        if (hasNotView()) {
            return;
        }

        for (IUserListView<D> view : mViews) {
            view.userDeletedSuccess(user);
        }

        // afterApply still runs after delivery so the strategy can update the history; for
        // SkipStrategy it keeps nothing.
        mViewCommands.afterApply(userDeletedSuccessCommand);
    }

    public class UserDeletedSuccessCommand extends ViewCommand<IUserListView<D>> {
        /**
         * Holds the deleted user only for apply; with SkipStrategy the command is never kept in
         * the history, so a notice sent while detached is dropped.
         */
        public final User user;

        UserDeletedSuccessCommand(User user) {
            super("userDeletedSuccess", SkipStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(IUserListView<D> view) {
            view.userDeletedSuccess(user);
        }
    }

    @Override
    public void setData(List<D> dataSet) {
        SetDataCommand setDataCommand
                = new SetDataCommand(dataSet);
        // The command is appended to the history before delivery, so the data set reaches a view
        // later even if none is attached now.
        mViewCommands.beforeApply(setDataCommand);

        // For AddToEndStrategy commands this early return loses nothing, because beforeApply has
        // already appended the command.
        if (hasNotView()) {
            return;
        }

        for (IUserListView<D> view : mViews) {
            view.setData(dataSet);
        }

        mViewCommands.afterApply(setDataCommand);
    }

    public class SetDataCommand extends ViewCommand<IUserListView<D>> {
        /**
         * Keeps the caller's list reference itself, so changes made to that list after the call
         * are seen when the command is replayed.
         */
        public final List<D> dataSet;

        SetDataCommand(List<D> dataSet) {
            // AddToEndStrategy never replaces earlier commands. A history of setData(A),
            // addData(B) and removeItem(x) is replayed as those three calls in that order, not as
            // one final list.
            super("setData", AddToEndStrategy.class);
            this.dataSet = dataSet;
        }

        @Override
        public void apply(IUserListView<D> view) {
            // apply is how the history replays this command to a view that attached later, using
            // the same list it was recorded with.
            view.setData(dataSet);
        }
    }

    @Override
    public void addData(List<D> dataSet) {
        // Each addData call adds its own command, so ten loaded pages become ten commands replayed
        // to a newly attached view.
        AddDataCommand addDataCommand
                = new AddDataCommand(dataSet);
        mViewCommands.beforeApply(addDataCommand);

        if (hasNotView()) {
            return;
        }

        for (IUserListView<D> view : mViews) {
            view.addData(dataSet);
        }

        mViewCommands.afterApply(addDataCommand);
    }

    public class AddDataCommand extends ViewCommand<IUserListView<D>> {
        public final List<D> dataSet;

        AddDataCommand(List<D> dataSet) {
            super("addData", AddToEndStrategy.class);
            this.dataSet = dataSet;
        }

        @Override
        public void apply(IUserListView<D> view) {
            view.addData(dataSet);
        }
    }

    @Override
    public void clearData() {
        ClearDataCommand clearDataCommand
                = new ClearDataCommand();
        mViewCommands.beforeApply(clearDataCommand);

        if (hasNotView()) {
            return;
        }

        for (IUserListView<D> view : mViews) {
            view.clearData();
        }

        mViewCommands.afterApply(clearDataCommand);
    }

    public class ClearDataCommand extends ViewCommand<IUserListView<D>> {
        ClearDataCommand() {
            // clearData is also appended rather than clearing the history, so older setData and
            // addData commands stay and are replayed before it.
            super("clearData", AddToEndStrategy.class);
        }

        @Override
        public void apply(IUserListView<D> view) {
            // Replayed with the other list commands, so a later view receives the clear at the
            // same point in the sequence where it was called.
            view.clearData();
        }
    }

    @Override
    public void stopRefreshing() {
        StopRefreshingCommand stopRefreshingCommand
                = new StopRefreshingCommand();
        mViewCommands.beforeApply(stopRefreshingCommand);

        if (hasNotView()) {
            return;
        }

        for (IUserListView<D> view : mViews) {
            view.stopRefreshing();
        }

        mViewCommands.afterApply(stopRefreshingCommand);
    }

    /**
     * Both refresh commands are appended, so a view attaching after startRefreshing and then
     * stopRefreshing receives start and then stop, in that order.
     */
    public class StopRefreshingCommand extends ViewCommand<IUserListView<D>> {
        StopRefreshingCommand() {
            super("stopRefreshing", AddToEndStrategy.class);
        }

        @Override
        public void apply(IUserListView<D> view) {
            view.stopRefreshing();
        }
    }

    @Override
    public void startRefreshing() {
        StartRefreshingCommand startRefreshingCommand
                = new StartRefreshingCommand();
        mViewCommands.beforeApply(startRefreshingCommand);

        if (hasNotView()) {
            return;
        }

        for (IUserListView<D> view : mViews) {
            view.startRefreshing();
        }

        mViewCommands.afterApply(startRefreshingCommand);
    }

    public class StartRefreshingCommand extends ViewCommand<IUserListView<D>> {
        StartRefreshingCommand() {
            super("startRefreshing", AddToEndStrategy.class);
        }

        @Override
        public void apply(IUserListView<D> view) {
            view.startRefreshing();
        }
    }

    @Override
    public void removeItem(D item) {
        RemoveItemCommand removeItemCommand
                = new RemoveItemCommand(item);
        mViewCommands.beforeApply(removeItemCommand);

        if (hasNotView()) {
            return;
        }

        for (IUserListView<D> view : mViews) {
            view.removeItem(item);
        }

        mViewCommands.afterApply(removeItemCommand);
    }

    public class RemoveItemCommand extends ViewCommand<IUserListView<D>> {
        /**
         * Like the data commands, the removed item is held by reference and replayed with the rest
         * of the history.
         */
        public final D item;

        RemoveItemCommand(D item) {
            super("removeItem", AddToEndStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(IUserListView<D> view) {
            view.removeItem(item);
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

        for (IUserListView<D> view : mViews) {
            view.showLoadingBar(show);
        }

        mViewCommands.afterApply(showLoadingBarCommand);
    }

    public class ShowLoadingBarCommand extends ViewCommand<IUserListView<D>> {
        public final boolean show;

        ShowLoadingBarCommand(boolean show) {
            // IMapView's state uses AddToEndStrategy for this call, but here the loading bar uses
            // SkipStrategy, so a bar shown while no view is attached is not restored later.
            super("showLoadingBar", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IUserListView<D> view) {
            view.showLoadingBar(show);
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

        for (IUserListView<D> view : mViews) {
            view.showSomeMessage(message);
        }

        mViewCommands.afterApply(showSomeMessageCommand);
    }

    public class ShowSomeMessageCommand extends ViewCommand<IUserListView<D>> {
        public final String message;

        ShowSomeMessageCommand(String message) {
            // Messages are one-shot: under SkipStrategy a message sent while detached is never
            // shown.
            super("showSomeMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IUserListView<D> view) {
            view.showSomeMessage(message);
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

        for (IUserListView<D> view : mViews) {
            view.showSomeMessageDialog(message);
        }

        mViewCommands.afterApply(showSomeMessageDialogCommand);
    }

    public class ShowSomeMessageDialogCommand extends ViewCommand<IUserListView<D>> {
        public final String message;

        ShowSomeMessageDialogCommand(String message) {
            // The dialog message is likewise dropped when no view is attached and is not repeated
            // when a view attaches.
            super("showSomeMessageDialog", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IUserListView<D> view) {
            view.showSomeMessageDialog(message);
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

        for (IUserListView<D> view : mViews) {
            view.showSnack(message);
        }

        mViewCommands.afterApply(showSnackCommand);
    }

    /**
     * There are four showSnack overloads, and each gets its own command class so their different
     * arguments are kept apart.
     */
    public class ShowSnackCommand extends ViewCommand<IUserListView<D>> {
        public final String message;

        ShowSnackCommand(String message) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IUserListView<D> view) {
            view.showSnack(message);
        }
    }

    @Override
    public void showSnack(int stringResId) {
        ShowSnack1Command showSnackCommand
                = new ShowSnack1Command(stringResId);
        mViewCommands.beforeApply(showSnackCommand);

        if (hasNotView()) {
            return;
        }

        for (IUserListView<D> view : mViews) {
            view.showSnack(stringResId);
        }

        mViewCommands.afterApply(showSnackCommand);
    }

    public class ShowSnack1Command extends ViewCommand<IUserListView<D>> {
        public final int stringResId;

        ShowSnack1Command(int stringResId) {
            // The numeric suffix only tells the overloads apart; the command name stays showSnack
            // for all four.
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
        }

        @Override
        public void apply(IUserListView<D> view) {
            view.showSnack(stringResId);
        }
    }

    @Override
    public void showSnack(String message, Action action) {
        ShowSnack2Command showSnackCommand
                = new ShowSnack2Command(message, action);
        mViewCommands.beforeApply(showSnackCommand);

        if (hasNotView()) {
            return;
        }

        for (IUserListView<D> view : mViews) {
            view.showSnack(message, action);
        }

        mViewCommands.afterApply(showSnackCommand);
    }

    public class ShowSnack2Command extends ViewCommand<IUserListView<D>> {
        public final String message;
        /**
         * The Action is stored with the message and passed to the view unchanged; a snack dropped
         * while detached loses its action too.
         */
        public final Action action;

        ShowSnack2Command(String message, Action action) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
            this.action = action;
        }

        @Override
        public void apply(IUserListView<D> view) {
            view.showSnack(message, action);
        }
    }

    @Override
    public void showSnack(int stringResId, Action action) {
        ShowSnack3Command showSnackCommand
                = new ShowSnack3Command(stringResId, action);
        mViewCommands.beforeApply(showSnackCommand);

        if (hasNotView()) {
            return;
        }

        for (IUserListView<D> view : mViews) {
            view.showSnack(stringResId, action);
        }

        mViewCommands.afterApply(showSnackCommand);
    }

    public class ShowSnack3Command extends ViewCommand<IUserListView<D>> {
        public final int stringResId;
        public final Action action;

        ShowSnack3Command(int stringResId, Action action) {
            // Combines a resource id with an Action; like the other snack forms, it reaches only
            // the views attached at the time of the call.
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
            this.action = action;
        }

        @Override
        public void apply(IUserListView<D> view) {
            view.showSnack(stringResId, action);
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

        for (IUserListView<D> view : mViews) {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(hideKeyboardCommand);
    }

    public class HideKeyboardCommand extends ViewCommand<IUserListView<D>> {
        HideKeyboardCommand() {
            // hideKeyboard uses SkipStrategy, so it only affects views attached at the moment of
            // the call.
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(IUserListView<D> view) {
            view.hideKeyboard();
        }
    }
}
