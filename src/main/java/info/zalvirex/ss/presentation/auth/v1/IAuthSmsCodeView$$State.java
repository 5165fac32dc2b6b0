/*
 * Records and forwards every call made on the SMS-code auth view. Each interface method wraps its
 * arguments in a ViewCommand and passes it to the command queue in mViewCommands so the queue can
 * apply the command's strategy. It then calls the same method on every attached view in mViews and
 * finishes with afterApply. AddToEndStrategy commands (SMS code, phone, send and retry buttons)
 * stay queued, so a view attached later is replayed into the same state. SkipStrategy commands are
 * one-shot effects that reach only the views attached at call time. The nested command classes
 * hold the arguments and re-issue the call through apply.
 */
package info.zalvirex.ss.presentation.auth.v1;

import java.util.Iterator;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import info.zalvirex.ss.presentation.common.Action;

/**
 * Builds on the library's view-state base, which owns mViews and mViewCommands, and implements the
 * view interface itself so it can receive view calls in place of the real views.
 */
public class IAuthSmsCodeView$$State extends MvpViewState<IAuthSmsCodeView> implements IAuthSmsCodeView {

    @Override
    public void fillSmsCode(String code) {
        FillSmsCodeCommand fillSmsCodeCommand = new FillSmsCodeCommand(code);
        // beforeApply runs before the view check, so the strategy sees the command even when no
        // view is attached; under AddToEndStrategy the code is queued then and delivered when a
        // view attaches.
        mViewCommands.beforeApply(fillSmsCodeCommand);

        // With no attached view the method returns after queueing, so afterApply is reached only
        // when at least one view received the call.
        if (hasNotView()) {
            return;
        }

        // Attached views get the original argument directly here, not through the command's apply.
        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.fillSmsCode(code);
        }

        mViewCommands.afterApply(fillSmsCodeCommand);
    }

    /**
     * Command for fillSmsCode: its name and strategy tell the queue how to keep it, and apply
     * re-issues the call with the stored code when views are restored.
     */
    public class FillSmsCodeCommand extends ViewCommand<IAuthSmsCodeView> {
        public final String smsCode;

        FillSmsCodeCommand(String smsCode) {
            // AddToEndStrategy appends every call, so if fillSmsCode is called twice while
            // detached, both are replayed in order and the field ends with the later code.
            super("fillSmsCode", AddToEndStrategy.class);
            this.smsCode = smsCode;
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.fillSmsCode(smsCode);
        }
    }

    @Override
    public void enableSendButton(boolean isSend) {
        EnableSendButtonCommand enableSendButtonCommand =
                new EnableSendButtonCommand(isSend);
        // Queued with AddToEndStrategy like fillSmsCode, so a reattached view receives each enable
        // and disable in call order and ends on the last value passed.
        mViewCommands.beforeApply(enableSendButtonCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.enableSendButton(isSend);
        }

        mViewCommands.afterApply(enableSendButtonCommand);
    }

    public class EnableSendButtonCommand extends ViewCommand<IAuthSmsCodeView> {
        /**
         * Holds the isSend argument of enableSendButton.
         */
        public final boolean enable;

        EnableSendButtonCommand(boolean enable) {
            super("enableSendButton", AddToEndStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.enableSendButton(enable);
        }
    }

    @Override
    public void enableSendRetryButton(boolean isSend) {
        EnableSendRetryButtonCommand enableSendRetryButtonCommand =
                new EnableSendRetryButtonCommand(isSend);
        // Same queueing and replay as enableSendButton, but for the retry button; the two buttons
        // keep separate commands, so replaying one never changes the other.
        mViewCommands.beforeApply(enableSendRetryButtonCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.enableSendRetryButton(isSend);
        }

        mViewCommands.afterApply(enableSendRetryButtonCommand);
    }

    public class EnableSendRetryButtonCommand extends ViewCommand<IAuthSmsCodeView> {
        public final boolean enable;

        EnableSendRetryButtonCommand(boolean enable) {
            super("enableSendRetryButton", AddToEndStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.enableSendRetryButton(enable);
        }
    }

    @Override
    public void fillPhone(String phone) {
        FillPhoneCommand fillPhoneCommand = new FillPhoneCommand(phone);
        // The phone number is queued with AddToEndStrategy, so a newly attached view has the phone
        // field filled again on restore.
        mViewCommands.beforeApply(fillPhoneCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.fillPhone(phone);
        }

        mViewCommands.afterApply(fillPhoneCommand);
    }

    public class FillPhoneCommand extends ViewCommand<IAuthSmsCodeView> {
        public final String phone;

        FillPhoneCommand(String phone) {
            super("fillPhone", AddToEndStrategy.class);
            this.phone = phone;
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.fillPhone(phone);
        }
    }

    @Override
    public void showToolbar(boolean showBackArrow) {
        // SkipStrategy keeps nothing in the queue, so showToolbar reaches only views attached now;
        // with none attached the call has no effect and is not replayed later.
        ShowToolbarCommand showToolbarCommand = new ShowToolbarCommand(showBackArrow);
        mViewCommands.beforeApply(showToolbarCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.showToolbar(showBackArrow);
        }

        mViewCommands.afterApply(showToolbarCommand);
    }

    public class ShowToolbarCommand extends ViewCommand<IAuthSmsCodeView> {
        /**
         * Holds the showBackArrow argument passed to showToolbar.
         */
        public final boolean show;

        ShowToolbarCommand(boolean show) {
            super("showToolbar", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.showToolbar(show);
        }
    }

    @Override
    public void showErrorInvalidCode() {
        // Takes no arguments, so the command carries only its name and strategy; it is a one-shot
        // error display that a later-attached view never sees.
        ShowErrorInvalidCodeCommand showErrorInvalidCodeCommand = new ShowErrorInvalidCodeCommand
                ();
        mViewCommands.beforeApply(showErrorInvalidCodeCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.showErrorInvalidCode();
        }

        mViewCommands.afterApply(showErrorInvalidCodeCommand);
    }

    public class ShowErrorInvalidCodeCommand extends ViewCommand<IAuthSmsCodeView> {
        ShowErrorInvalidCodeCommand() {
            super("showErrorInvalidCode", SkipStrategy.class);
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.showErrorInvalidCode();
        }
    }

    @Override
    public void showProgressTime(int timeResetSms) {
        // Each progress value reaches only the views attached at that moment; a view that attaches
        // mid-countdown receives no earlier value and waits for the next call.
        ShowProgressTimeCommand showProgressTimeCommand = new ShowProgressTimeCommand(timeResetSms);
        mViewCommands.beforeApply(showProgressTimeCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.showProgressTime(timeResetSms);
        }

        mViewCommands.afterApply(showProgressTimeCommand);
    }

    public class ShowProgressTimeCommand extends ViewCommand<IAuthSmsCodeView> {
        /**
         * Holds the timeResetSms argument, forwarded unchanged by apply.
         */
        public final int timeToEndSms;

        ShowProgressTimeCommand(int timeToEndSms) {
            super("showProgressTime", SkipStrategy.class);
            this.timeToEndSms = timeToEndSms;
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.showProgressTime(timeToEndSms);
        }
    }

    @Override
    public void stopTimer() {
        // Skipped when no view is attached, so a stop issued while detached is not delivered when
        // a view reattaches.
        StopTimerCommand stopTimerCommand = new StopTimerCommand();
        mViewCommands.beforeApply(stopTimerCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.stopTimer();
        }

        mViewCommands.afterApply(stopTimerCommand);
    }

    public class StopTimerCommand extends ViewCommand<IAuthSmsCodeView> {
        StopTimerCommand() {
            super("stopTimer", SkipStrategy.class);
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.stopTimer();
        }
    }

    @Override
    public void showTimerAfterError(int position, boolean isErrorCode) {
        // The first argument is stored in the command's seconds field and the flag in
        // isInvalidCode; apply passes them back in the same order, so the view sees exactly the
        // pair given here.
        ShowTimerAfterErrorCommand showTimerAfterErrorCommand = new ShowTimerAfterErrorCommand
                (position, isErrorCode);
        mViewCommands.beforeApply(showTimerAfterErrorCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.showTimerAfterError(position, isErrorCode);
        }

        mViewCommands.afterApply(showTimerAfterErrorCommand);
    }

    public class ShowTimerAfterErrorCommand extends ViewCommand<IAuthSmsCodeView> {
        public final int seconds;
        public final boolean isInvalidCode;

        ShowTimerAfterErrorCommand(int seconds, boolean isInvalidCode) {
            super("showTimerAfterError", SkipStrategy.class);
            this.seconds = seconds;
            this.isInvalidCode = isInvalidCode;
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.showTimerAfterError(seconds, isInvalidCode);
        }
    }

    @Override
    public void showLoadingBar(boolean show) {
        // showLoadingBar and the methods below it are not declared in IAuthSmsCodeView but come
        // from the IView hierarchy; here all of them use SkipStrategy.
        ShowLoadingBarCommand showLoadingBarCommand = new ShowLoadingBarCommand(show);
        mViewCommands.beforeApply(showLoadingBarCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.showLoadingBar(show);
        }

        mViewCommands.afterApply(showLoadingBarCommand);
    }

    public class ShowLoadingBarCommand extends ViewCommand<IAuthSmsCodeView> {
        public final boolean show;

        ShowLoadingBarCommand(boolean show) {
            super("showLoadingBar", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.showLoadingBar(show);
        }
    }

    @Override
    public void showSomeMessage(String someMessage) {
        // The message string is passed through unchanged; nothing is queued for views that attach
        // later.
        ShowSomeMessageCommand showSomeMessageCommand = new ShowSomeMessageCommand(someMessage);
        mViewCommands.beforeApply(showSomeMessageCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.showSomeMessage(someMessage);
        }

        mViewCommands.afterApply(showSomeMessageCommand);
    }

    public class ShowSomeMessageCommand extends ViewCommand<IAuthSmsCodeView> {
        public final String message;

        ShowSomeMessageCommand(String message) {
            super("showSomeMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.showSomeMessage(message);
        }
    }

    @Override
    public void showSomeMessageDialog(String someMessage) {
        // Works the same way as showSomeMessage but calls the view's dialog variant, which is also
        // not replayed.
        ShowSomeMessageDialogCommand showSomeMessageDialogCommand = new
                ShowSomeMessageDialogCommand(someMessage);
        mViewCommands.beforeApply(showSomeMessageDialogCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.showSomeMessageDialog(someMessage);
        }

        mViewCommands.afterApply(showSomeMessageDialogCommand);
    }

    public class ShowSomeMessageDialogCommand extends ViewCommand<IAuthSmsCodeView> {
        public final String message;

        ShowSomeMessageDialogCommand(String message) {
            super("showSomeMessageDialog", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.showSomeMessageDialog(message);
        }
    }

    @Override
    public void showSnack(String stringResId) {
        // The String parameter, though named stringResId, is message text and is stored in
        // ShowSnackCommand.message.
        ShowSnackCommand showSnackCommand = new ShowSnackCommand(stringResId);
        mViewCommands.beforeApply(showSnackCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.showSnack(stringResId);
        }

        mViewCommands.afterApply(showSnackCommand);
    }

    /**
     * All four showSnack overloads use the command name showSnack and differ only by class
     * (ShowSnackCommand, ShowSnack1Command to ShowSnack3Command); the class determines which
     * overload its apply calls.
     */
    public class ShowSnackCommand extends ViewCommand<IAuthSmsCodeView> {
        public final String message;

        ShowSnackCommand(String message) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.showSnack(message);
        }
    }

    @Override
    public void showSnack(int stringResId) {
        // An int is passed through as a resource id and stored in stringResId.
        ShowSnack1Command showSnack1Command = new ShowSnack1Command(stringResId);
        mViewCommands.beforeApply(showSnack1Command);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.showSnack(stringResId);
        }

        mViewCommands.afterApply(showSnack1Command);
    }

    public class ShowSnack1Command extends ViewCommand<IAuthSmsCodeView> {
        public final int stringResId;

        ShowSnack1Command(int stringResId) {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.showSnack(stringResId);
        }
    }

    @Override
    public void showSnack(String message, Action action) {
        // The Action is kept by reference and the same object is handed to every attached view.
        ShowSnack2Command showSnack2Command = new ShowSnack2Command(message, action);
        mViewCommands.beforeApply(showSnack2Command);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.showSnack(message, action);
        }

        mViewCommands.afterApply(showSnack2Command);
    }

    public class ShowSnack2Command extends ViewCommand<IAuthSmsCodeView> {
        public final String message;
        public final Action action;

        ShowSnack2Command(String message, Action action) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
            this.action = action;
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.showSnack(message, action);
        }
    }

    @Override
    public void showSnack(int stringResId, Action action) {
        // Pairs a resource id with an Action, matching the int overload of showSnack, and forwards
        // both to each attached view.
        ShowSnack3Command showSnack3Command = new ShowSnack3Command(stringResId, action);
        mViewCommands.beforeApply(showSnack3Command);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.showSnack(stringResId, action);
        }

        mViewCommands.afterApply(showSnack3Command);
    }

    public class ShowSnack3Command extends ViewCommand<IAuthSmsCodeView> {
        public final int stringResId;
        public final Action action;

        ShowSnack3Command(int stringResId, Action action) {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
            this.action = action;
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.showSnack(stringResId, action);
        }
    }

    @Override
    public void hideKeyboard() {
        // hideKeyboard is a one-shot call, so it has no effect on views that attach afterwards.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        mViewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) {
            return;
        }

        Iterator<IAuthSmsCodeView> it = mViews.iterator();
        while (it.hasNext()) {
            IAuthSmsCodeView view = it.next();
            view.hideKeyboard();
        }

        mViewCommands.afterApply(hideKeyboardCommand);
    }

    public class HideKeyboardCommand extends ViewCommand<IAuthSmsCodeView> {
        HideKeyboardCommand() {
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(IAuthSmsCodeView mvpView) {
            mvpView.hideKeyboard();
        }
    }
}
