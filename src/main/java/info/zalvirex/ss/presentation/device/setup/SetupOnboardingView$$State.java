/*
 * Records and relays each call on the setup onboarding view so a presenter can drive views that
 * attach and detach over time. Each interface method wraps its arguments in a matching command
 * object and hands it to the inherited queue mViewCommands before delivery. It then calls the same
 * method on each attached view in mViews. The strategy named in each command's constructor decides
 * what the queue keeps. The Wi-Fi confirm dialog, 5 GHz dialog, step, Wi-Fi list and close
 * commands use AddToEndStrategy and are kept for replay. The loading, message, snack and keyboard
 * commands use SkipStrategy and reach only views attached at call time.
 */
package info.zalvirex.ss.presentation.device.setup;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

public class SetupOnboardingView$$State extends MvpViewState<info.zalvirex.ss.presentation.device.setup.SetupOnboardingView> implements info.zalvirex.ss.presentation.device.setup.SetupOnboardingView
{
    /**
     * Every method below follows the same four steps: build the command, let the queue record it,
     * stop if no view is attached, otherwise call each view directly and tell the queue the
     * command was applied.
     */
    @Override
    public void showConfirmDialogEnabledWiFi(android.content.DialogInterface.OnClickListener positiveClickListener)
    {
        info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowConfirmDialogEnabledWiFiCommand showConfirmDialogEnabledWiFiCommand
                = new info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowConfirmDialogEnabledWiFiCommand(positiveClickListener);
        // beforeApply runs first so the strategy can store the command even when no view is
        // attached yet; with AddToEndStrategy the listener is held in the queue until it is
        // replayed.
        mViewCommands.beforeApply(showConfirmDialogEnabledWiFiCommand);

        // With no attached view the call is not delivered now; this AddToEnd command still waits
        // in the queue and is applied when a view attaches.
        if (hasNotView()) {
            return;
        }

        // Views get the live call here rather than through command.apply, and each attached view
        // receives the same listener reference.
        for(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView view : mViews) {
            view.showConfirmDialogEnabledWiFi(positiveClickListener);
        }

        // Reached only after at least one view received the call; the early return above skips it.
        mViewCommands.afterApply(showConfirmDialogEnabledWiFiCommand);

    }

    /**
     * Example: goToStep(1) then goToStep(2) with no view attached leaves two GoToStepCommands in
     * the queue, and a view attaching later has goToStep(1) then goToStep(2) applied in that
     * order, ending on step 2.
     */
    @Override
    public void goToStep(int step)
    {
        info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.GoToStepCommand goToStepCommand
                = new info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.GoToStepCommand(step);
        mViewCommands.beforeApply(goToStepCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView view : mViews) {
            view.goToStep(step);
        }

        mViewCommands.afterApply(goToStepCommand);

    }

    /**
     * Carries no arguments, so the command only records that the Wi-Fi list pick was requested; it
     * is kept for replay like the other AddToEnd commands.
     */
    @Override
    public void showWiFiListPick()
    {
        info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowWiFiListPickCommand showWiFiListPickCommand
                = new info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowWiFiListPickCommand();
        mViewCommands.beforeApply(showWiFiListPickCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView view : mViews) {
            view.showWiFiListPick();
        }

        mViewCommands.afterApply(showWiFiListPickCommand);

    }

    /**
     * The listener is stored with the command, so a view attached later is shown the 5 GHz dialog
     * with that same listener.
     */
    @Override
    public void show5GhzUnsupportedDialog(android.content.DialogInterface.OnClickListener positiveClickListener)
    {
        info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.Show5GhzUnsupportedDialogCommand show5GhzUnsupportedDialogCommand
                = new info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.Show5GhzUnsupportedDialogCommand(positiveClickListener);
        mViewCommands.beforeApply(show5GhzUnsupportedDialogCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView view : mViews) {
            view.show5GhzUnsupportedDialog(positiveClickListener);
        }

        mViewCommands.afterApply(show5GhzUnsupportedDialogCommand);

    }

    /**
     * closeScreen is queued with AddToEndStrategy too, so it stays in the queue after delivery
     * like the other AddToEnd commands.
     */
    @Override
    public void closeScreen()
    {
        info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.CloseScreenCommand closeScreenCommand
                = new info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.CloseScreenCommand();
        mViewCommands.beforeApply(closeScreenCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView view : mViews) {
            view.closeScreen();
        }

        mViewCommands.afterApply(closeScreenCommand);

    }

    /**
     * Example: showLoadingBar(true) with no view attached is dropped by SkipStrategy, so a view
     * attaching afterwards does not show the bar; only views attached at call time see it.
     */
    @Override
    public void showLoadingBar(boolean show)
    {
        info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowLoadingBarCommand showLoadingBarCommand
                = new info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowLoadingBarCommand(show);
        mViewCommands.beforeApply(showLoadingBarCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView view : mViews) {
            view.showLoadingBar(show);
        }

        mViewCommands.afterApply(showLoadingBarCommand);

    }

    /**
     * The message string, null included, is passed through unchanged, and nothing is kept for
     * views that attach later.
     */
    @Override
    public void showSomeMessage(String message)
    {
        info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowSomeMessageCommand showSomeMessageCommand
                = new info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowSomeMessageCommand(message);
        mViewCommands.beforeApply(showSomeMessageCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView view : mViews) {
            view.showSomeMessage(message);
        }

        mViewCommands.afterApply(showSomeMessageCommand);

    }

    /**
     * Delivered the same way as showSomeMessage; the dialog form is also not kept, so it is lost
     * if no view is attached at call time.
     */
    @Override
    public void showSomeMessageDialog(String message)
    {
        info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowSomeMessageDialogCommand showSomeMessageDialogCommand
                = new info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowSomeMessageDialogCommand(message);
        mViewCommands.beforeApply(showSomeMessageDialogCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView view : mViews) {
            view.showSomeMessageDialog(message);
        }

        mViewCommands.afterApply(showSomeMessageDialogCommand);

    }

    /**
     * Each of the four showSnack overloads has its own command class, ShowSnackCommand and
     * ShowSnack1Command to ShowSnack3Command, because each carries a different set of arguments.
     */
    @Override
    public void showSnack(String message)
    {
        info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowSnackCommand showSnackCommand
                = new info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowSnackCommand(message);
        mViewCommands.beforeApply(showSnackCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView view : mViews) {
            view.showSnack(message);
        }

        mViewCommands.afterApply(showSnackCommand);

    }

    /**
     * The int is passed through as a resource id without any check; resolving it is left to the
     * view.
     */
    @Override
    public void showSnack(int stringResId)
    {
        info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowSnack1Command showSnack1Command
                = new info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowSnack1Command(stringResId);
        mViewCommands.beforeApply(showSnack1Command);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView view : mViews) {
            view.showSnack(stringResId);
        }

        mViewCommands.afterApply(showSnack1Command);

    }

    /**
     * The Action is stored beside the message in ShowSnack2Command and forwarded unchanged, though
     * the command is not kept after delivery.
     */
    @Override
    public void showSnack(java.lang.String message, info.zalvirex.ss.presentation.common.Action action)
    {
        info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowSnack2Command showSnack2Command
                = new info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowSnack2Command(message, action);
        mViewCommands.beforeApply(showSnack2Command);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView view : mViews) {
            view.showSnack(message, action);
        }

        mViewCommands.afterApply(showSnack2Command);

    }

    /**
     * Int resource plus Action form; like the other snack overloads it reaches only views attached
     * at call time.
     */
    @Override
    public void showSnack(int messageRes, info.zalvirex.ss.presentation.common.Action action)
    {
        info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowSnack3Command showSnack3Command
                = new info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.ShowSnack3Command(messageRes, action);
        mViewCommands.beforeApply(showSnack3Command);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView view : mViews) {
            view.showSnack(messageRes, action);
        }

        mViewCommands.afterApply(showSnack3Command);

    }

    /**
     * Keyboard hiding, like the loading, message and snack calls, runs through a SkipStrategy
     * command, so beforeApply and afterApply leave the queue as it was.
     */
    @Override
    public void hideKeyboard()
    {
        info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.HideKeyboardCommand hideKeyboardCommand
                = new info.zalvirex.ss.presentation.device.setup.SetupOnboardingView$$State.HideKeyboardCommand();
        mViewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView view : mViews) {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(hideKeyboardCommand);

    }

    /**
     * Queued form of the Wi-Fi confirm dialog call; apply repeats the original call with the
     * stored listener on one view when the queue restores state.
     */
    public class ShowConfirmDialogEnabledWiFiCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.SetupOnboardingView>
    {
        /**
         * Final, so the captured listener cannot change while the command waits in the queue; it
         * is held for as long as the command stays queued.
         */
        public final android.content.DialogInterface.OnClickListener positiveClickListener;

        ShowConfirmDialogEnabledWiFiCommand(android.content.DialogInterface.OnClickListener positiveClickListener)
        {
            // The first argument is the command's tag and the second its strategy;
            // AddToEndStrategy appends a new entry on every call, so repeated calls pile up as
            // duplicates.
            super("showConfirmDialogEnabledWiFi", AddToEndStrategy.class);
            this.positiveClickListener = positiveClickListener;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView mvpView)
        {
            mvpView.showConfirmDialogEnabledWiFi(positiveClickListener);
        }
    }


    /**
     * Holds the step number exactly as given; there is no range check here or in goToStep.
     */
    public class GoToStepCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.SetupOnboardingView>
    {
        public final int step;

        GoToStepCommand(int step)
        {
            super("goToStep", AddToEndStrategy.class);
            this.step = step;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView mvpView)
        {
            mvpView.goToStep(step);
        }
    }


    /**
     * Has no fields; apply simply repeats the argument-free call.
     */
    public class ShowWiFiListPickCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.SetupOnboardingView>
    {
        ShowWiFiListPickCommand()
        {
            super("showWiFiListPick", AddToEndStrategy.class);
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView mvpView)
        {
            mvpView.showWiFiListPick();
        }
    }


    /**
     * Same shape as ShowConfirmDialogEnabledWiFiCommand, but it forwards to
     * show5GhzUnsupportedDialog.
     */
    public class Show5GhzUnsupportedDialogCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.SetupOnboardingView>
    {
        public final android.content.DialogInterface.OnClickListener positiveClickListener;

        Show5GhzUnsupportedDialogCommand(android.content.DialogInterface.OnClickListener positiveClickListener)
        {
            super("show5GhzUnsupportedDialog", AddToEndStrategy.class);
            this.positiveClickListener = positiveClickListener;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView mvpView)
        {
            mvpView.show5GhzUnsupportedDialog(positiveClickListener);
        }
    }


    public class CloseScreenCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.SetupOnboardingView>
    {
        CloseScreenCommand()
        {
            // On replay it runs in queue order, after any step or dialog commands recorded before
            // it.
            super("closeScreen", AddToEndStrategy.class);
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView mvpView)
        {
            mvpView.closeScreen();
        }
    }


    public class ShowLoadingBarCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.SetupOnboardingView>
    {
        public final boolean show;

        ShowLoadingBarCommand(boolean show)
        {
            // SkipStrategy does not store the command, so it never takes part in replay; delivery
            // happens only through the direct loop in showLoadingBar.
            super("showLoadingBar", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView mvpView)
        {
            mvpView.showLoadingBar(show);
        }
    }


    /**
     * Message command under SkipStrategy; the string is held only for the life of this object.
     */
    public class ShowSomeMessageCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.SetupOnboardingView>
    {
        public final java.lang.String message;

        ShowSomeMessageCommand(java.lang.String message)
        {
            super("showSomeMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView mvpView)
        {
            mvpView.showSomeMessage(message);
        }
    }


    public class ShowSomeMessageDialogCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.SetupOnboardingView>
    {
        public final java.lang.String message;

        ShowSomeMessageDialogCommand(java.lang.String message)
        {
            // Its own tag keeps it apart from showSomeMessage, though under SkipStrategy neither
            // command is stored.
            super("showSomeMessageDialog", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView mvpView)
        {
            mvpView.showSomeMessageDialog(message);
        }
    }


    public class ShowSnackCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.SetupOnboardingView>
    {
        public final java.lang.String message;

        ShowSnackCommand(java.lang.String message)
        {
            // All four snack command classes share the tag showSnack; under SkipStrategy nothing
            // is stored, so the shared tag never lets one overload replace another.
            super("showSnack", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView mvpView)
        {
            mvpView.showSnack(message);
        }
    }


    /**
     * Forwards stringResId as-is to showSnack(int).
     */
    public class ShowSnack1Command extends ViewCommand<info.zalvirex.ss.presentation.device.setup.SetupOnboardingView>
    {
        public final int stringResId;

        ShowSnack1Command(int stringResId)
        {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView mvpView)
        {
            mvpView.showSnack(stringResId);
        }
    }


    /**
     * Stores both message and action and applies them together through the two-argument showSnack
     * overload.
     */
    public class ShowSnack2Command extends ViewCommand<info.zalvirex.ss.presentation.device.setup.SetupOnboardingView>
    {
        public final java.lang.String message;

        public final info.zalvirex.ss.presentation.common.Action action;

        ShowSnack2Command(java.lang.String message, info.zalvirex.ss.presentation.common.Action action)
        {
            super("showSnack", SkipStrategy.class);
            this.message = message;
            this.action = action;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView mvpView)
        {
            mvpView.showSnack(message, action);
        }
    }


    /**
     * The field is named stringResId although the interface parameter is messageRes; it holds that
     * same int.
     */
    public class ShowSnack3Command extends ViewCommand<info.zalvirex.ss.presentation.device.setup.SetupOnboardingView>
    {
        public final int stringResId;

        public final info.zalvirex.ss.presentation.common.Action action;

        ShowSnack3Command(int stringResId, info.zalvirex.ss.presentation.common.Action action)
        {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
            this.action = action;
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView mvpView)
        {
            mvpView.showSnack(stringResId, action);
        }
    }


    public class HideKeyboardCommand extends ViewCommand<info.zalvirex.ss.presentation.device.setup.SetupOnboardingView>
    {
        HideKeyboardCommand()
        {
            // Argument-free and under SkipStrategy, so hiding the keyboard is never replayed to a
            // view attached afterwards.
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(info.zalvirex.ss.presentation.device.setup.SetupOnboardingView mvpView)
        {
            mvpView.hideKeyboard();
        }
    }

}
