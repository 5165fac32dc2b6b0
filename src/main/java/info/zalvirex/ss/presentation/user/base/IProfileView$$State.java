/*
 * Stands between a presenter and its profile views. Each IProfileView method wraps its arguments
 * in a command and registers it with the command queue. If a view is attached, the method then
 * calls the same method on each attached view and notifies the queue again. Commands for the list
 * (removeItem, setData, addData, clearData, startRefreshing, stopRefreshing) use AddToEndStrategy,
 * so they are kept in order and replayed to a view attached later. All others use SkipStrategy and
 * are lost when no view is attached.
 */
package info.zalvirex.ss.presentation.user.base;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.presentation.common.Action;

import java.util.List;

/**
 * D is the list item type. mViews and mViewCommands come from MvpViewState and hold the attached
 * views and the queue of kept commands.
 */
public class IProfileView$$State<D> extends MvpViewState<IProfileView<D>> implements IProfileView<D> {

    /**
     * Kept in the queue, so a removal requested while no view is attached is still replayed later.
     * On the profile activity, a replay for an item that is no longer listed only logs "Not
     * found".
     */
    public class RemoveItemCommand extends ViewCommand<IProfileView<D>> {

        public final D item;

        RemoveItemCommand(D item) {
            // The first argument is the command's tag, and the second picks the strategy that
            // decides whether the queue keeps the command.
            super("removeItem", AddToEndStrategy.class);
            this.item = item;
        }

        /**
         * Used when the queue replays the command to a newly attached view; the live path in
         * removeItem calls the views directly instead.
         */
        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.removeItem(item);
        }
    }

    @Override
    public void removeItem(D item) {

        RemoveItemCommand command = new RemoveItemCommand(item);
        // Registered before the view check, so the command reaches the queue even when no view is
        // attached.
        mViewCommands.beforeApply(command);

        // With no view attached, the method returns here and afterApply is skipped.
        if (this.hasNotView()) {
            return;
        }

        // Every attached view receives the same item.
        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.removeItem(item);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * SkipStrategy stores nothing, so a name sent while no view is attached never reaches a view.
     */
    public class SetUserNameCommand extends ViewCommand<IProfileView<D>> {

        public final User user;

        SetUserNameCommand(User user) {
            super("setUserName", SkipStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.setUserName(user);
        }
    }

    /**
     * The profile activity's own setUserName is empty, so unless a subclass overrides it this call
     * has no visible effect there.
     */
    @Override
    public void setUserName(User user) {

        SetUserNameCommand command = new SetUserNameCommand(user);
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.setUserName(user);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Both show true and show false are dropped when no view is attached, so a view attached later
     * is not told the current loading state.
     */
    public class ShowLoadingBarCommand extends ViewCommand<IProfileView<D>> {

        public final boolean show;

        ShowLoadingBarCommand(boolean show) {
            super("showLoadingBar", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.showLoadingBar(show);
        }
    }

    @Override
    public void showLoadingBar(boolean show) {

        ShowLoadingBarCommand command = new ShowLoadingBarCommand(show);
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.showLoadingBar(show);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Messages, dialogs and snacks all use SkipStrategy, so they appear once on the views attached
     * at that moment and are not shown again after recreation.
     */
    public class ShowSomeMessageCommand extends ViewCommand<IProfileView<D>> {

        public final String message;

        ShowSomeMessageCommand(String message) {
            super("showSomeMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.showSomeMessage(message);
        }
    }

    @Override
    public void showSomeMessage(String message) {

        ShowSomeMessageCommand command = new ShowSomeMessageCommand(message);
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.showSomeMessage(message);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowSomeMessageDialogCommand extends ViewCommand<IProfileView<D>> {

        public final String message;

        ShowSomeMessageDialogCommand(String message) {
            super("showSomeMessageDialog", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.showSomeMessageDialog(message);
        }
    }

    @Override
    public void showSomeMessageDialog(String message) {

        ShowSomeMessageDialogCommand command = new ShowSomeMessageDialogCommand(message);
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.showSomeMessageDialog(message);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowSnackCommand extends ViewCommand<IProfileView<D>> {

        public final String message;

        ShowSnackCommand(String message) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.showSnack(message);
        }
    }

    @Override
    public void showSnack(String message) {

        ShowSnackCommand command = new ShowSnackCommand(message);
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.showSnack(message);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The three showSnack overloads share the tag "showSnack" and are told apart by class name.
     * SkipStrategy stores nothing, so the shared tag never makes one of them replace another.
     */
    public class ShowSnack1Command extends ViewCommand<IProfileView<D>> {

        public final int stringResId;

        ShowSnack1Command(int stringResId) {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.showSnack(stringResId);
        }
    }

    @Override
    public void showSnack(int stringResId) {

        ShowSnack1Command command = new ShowSnack1Command(stringResId);
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.showSnack(stringResId);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowSnack2Command extends ViewCommand<IProfileView<D>> {

        public final String message;
        public final Action action;

        ShowSnack2Command(String message, Action action) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
            this.action = action;
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.showSnack(message, action);
        }
    }

    @Override
    public void showSnack(String message, Action action) {

        ShowSnack2Command command = new ShowSnack2Command(message, action);
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.showSnack(message, action);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowSnack3Command extends ViewCommand<IProfileView<D>> {

        public final int stringResId;
        public final Action action;

        ShowSnack3Command(int stringResId, Action action) {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
            this.action = action;
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.showSnack(stringResId, action);
        }
    }

    @Override
    public void showSnack(int stringResId, Action action) {

        ShowSnack3Command command = new ShowSnack3Command(stringResId, action);
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.showSnack(stringResId, action);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Takes no arguments; with no view attached the request simply vanishes.
     */
    public class HideKeyboardCommand extends ViewCommand<IProfileView<D>> {

        HideKeyboardCommand() {
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.hideKeyboard();
        }
    }

    @Override
    public void hideKeyboard() {

        HideKeyboardCommand command = new HideKeyboardCommand();
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.hideKeyboard();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The list reference is stored as passed, so changes made to that list after this call show up
     * if the command is replayed.
     */
    public class SetDataCommand extends ViewCommand<IProfileView<D>> {

        public final List<D> dataSet;

        SetDataCommand(List<D> dataSet) {
            super("setData", AddToEndStrategy.class);
            this.dataSet = dataSet;
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.setData(dataSet);
        }
    }

    @Override
    public void setData(List<D> dataSet) {

        // Example: setData([a, b]) followed by addData([c]) while no view is attached queues both
        // commands. A view attached later replays them in that order and ends up listing a, b, c.
        SetDataCommand command = new SetDataCommand(dataSet);
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.setData(dataSet);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Queued after any earlier setData, so a replay rebuilds the list step by step rather than
     * from one snapshot.
     */
    public class AddDataCommand extends ViewCommand<IProfileView<D>> {

        public final List<D> dataSet;

        AddDataCommand(List<D> dataSet) {
            super("addData", AddToEndStrategy.class);
            this.dataSet = dataSet;
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.addData(dataSet);
        }
    }

    @Override
    public void addData(List<D> dataSet) {

        // Each call adds one more entry to the queue, so the queue grows with every batch added
        // while the presenter lives.
        AddDataCommand command = new AddDataCommand(dataSet);
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.addData(dataSet);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Also kept, and earlier setData and addData commands stay in the queue as well. A replay runs
     * them and then clears, which ends with an empty list.
     */
    public class ClearDataCommand extends ViewCommand<IProfileView<D>> {

        ClearDataCommand() {
            super("clearData", AddToEndStrategy.class);
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.clearData();
        }
    }

    @Override
    public void clearData() {

        ClearDataCommand command = new ClearDataCommand();
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.clearData();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Start and stop are both kept, so replaying start then stop leaves the view not refreshing.
     * The profile activity ignores both calls anyway.
     */
    public class StartRefreshingCommand extends ViewCommand<IProfileView<D>> {

        StartRefreshingCommand() {
            super("startRefreshing", AddToEndStrategy.class);
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.startRefreshing();
        }
    }

    @Override
    public void startRefreshing() {

        StartRefreshingCommand command = new StartRefreshingCommand();
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.startRefreshing();
        }

        this.mViewCommands.afterApply(command);
    }

    public class StopRefreshingCommand extends ViewCommand<IProfileView<D>> {

        StopRefreshingCommand() {
            super("stopRefreshing", AddToEndStrategy.class);
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.stopRefreshing();
        }
    }

    @Override
    public void stopRefreshing() {

        StopRefreshingCommand command = new StopRefreshingCommand();
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.stopRefreshing();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * Not kept, so edits are not cancelled on a view attached after the call.
     */
    public class CancelChangesCommand extends ViewCommand<IProfileView<D>> {

        CancelChangesCommand() {
            super("cancelChanges", SkipStrategy.class);
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.cancelChanges();
        }
    }

    @Override
    public void cancelChanges() {

        CancelChangesCommand command = new CancelChangesCommand();
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.cancelChanges();
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * The enabled flag is not kept, so a recreated view does not get it back from this wrapper.
     */
    public class SetActionModeStateCommand extends ViewCommand<IProfileView<D>> {

        public final boolean enabled;

        SetActionModeStateCommand(boolean enabled) {
            super("setActionModeState", SkipStrategy.class);
            this.enabled = enabled;
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.setActionModeState(enabled);
        }
    }

    @Override
    public void setActionModeState(boolean enabled) {

        SetActionModeStateCommand command = new SetActionModeStateCommand(enabled);
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.setActionModeState(enabled);
        }

        this.mViewCommands.afterApply(command);
    }

    /**
     * user may be null, as the interface allows, and the command passes it on unchanged.
     */
    public class SetupUserProfileCommand extends ViewCommand<IProfileView<D>> {

        public final User user;

        SetupUserProfileCommand(User user) {
            super("setupUserProfile", SkipStrategy.class);
            this.user = user;
        }

        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.setupUserProfile(user);
        }
    }

    @Override
    public void setupUserProfile(User user) {

        SetupUserProfileCommand command = new SetupUserProfileCommand(user);
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.setupUserProfile(user);
        }

        this.mViewCommands.afterApply(command);
    }

    public class ShowRemoveUserDialogCommand extends ViewCommand<IProfileView<D>> {

        /**
         * These fields match onOkClick and btnDialogTitleResId in IProfileView.
         */
        public final Runnable success;
        public final int successBtnTitle;

        ShowRemoveUserDialogCommand(Runnable success, int successBtnTitle) {
            // Not kept, so a recreated view does not show the dialog again and the queue does not
            // hold the Runnable.
            super("showRemoveUserDialog", SkipStrategy.class);
            this.success = success;
            this.successBtnTitle = successBtnTitle;
        }

        /**
         * The success Runnable is handed to the view as it is, and this class never runs it.
         */
        @Override
        public void apply(IProfileView<D> mvpView) {
            mvpView.showRemoveUserDialog(success, successBtnTitle);
        }
    }

    @Override
    public void showRemoveUserDialog(Runnable success, int successBtnTitle) {

        ShowRemoveUserDialogCommand command = new ShowRemoveUserDialogCommand(success, successBtnTitle);
        mViewCommands.beforeApply(command);

        if (this.hasNotView()) {
            return;
        }

        // With several views attached, each one gets the same Runnable, so it could run once for
        // every view that acts on it.
        for (IProfileView<D> mvpView : this.mViews) {
            mvpView.showRemoveUserDialog(success, successBtnTitle);
        }

        this.mViewCommands.afterApply(command);
    }
}
