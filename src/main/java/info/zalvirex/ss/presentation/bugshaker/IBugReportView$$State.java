/*
 * Records every IBugReportView call as a command and forwards it to the attached views, so a view
 * that attaches later can be brought up to date from the recorded commands. Each interface method
 * builds its command and hands it to the shared command queue before checking for views. It then
 * calls the same method on each attached view and reports the command as applied. All four
 * commands use AddToEndStrategy, so each call is appended to the history and kept in order.
 */
package info.zalvirex.ss.presentation.bugshaker;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

/**
 * @see IBugReportView
 */
public class IBugReportView$$State extends MvpViewState<IBugReportView> implements IBugReportView {
    @Override
    public void setEmail(final String value) {
        SetEmailCommand setEmailCommand = new SetEmailCommand(value);
        // Queued before the view check so the call is kept even when no view is attached. With
        // AddToEndStrategy, repeated calls such as two setEmail calls are both kept and replayed
        // in the order made.
        mViewCommands.beforeApply(setEmailCommand);

        // With no attached view the call lives only in the queue until a view attaches, and
        // afterApply is not reached.
        if (hasNotView()) {
            return;
        }

        for (IBugReportView view : mViews) {
            view.setEmail(value);
        }

        mViewCommands.afterApply(setEmailCommand);
    }

    /**
     * Holds the email value so apply can repeat the call on a view attached later; the "setEmail"
     * string is the command's tag.
     */
    public class SetEmailCommand extends ViewCommand<IBugReportView> {
        public final String value;

        SetEmailCommand(final String value) {
            super("setEmail", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(IBugReportView mvpView) {
            mvpView.setEmail(value);
        }
    }

    @Override
    public void setMessage(final String value) {
        SetMessageCommand setMessageCommand = new SetMessageCommand(value);
        mViewCommands.beforeApply(setMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (IBugReportView view : mViews) {
            view.setMessage(value);
        }

        mViewCommands.afterApply(setMessageCommand);
    }

    public class SetMessageCommand extends ViewCommand<IBugReportView> {
        public final String value;

        SetMessageCommand(final String value) {
            super("setMessage", AddToEndStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(IBugReportView mvpView) {
            mvpView.setMessage(value);
        }
    }

    @Override
    public void success() {
        SuccessCommand successCommand = new SuccessCommand();
        mViewCommands.beforeApply(successCommand);

        if (hasNotView()) {
            return;
        }

        for (IBugReportView view : mViews) {
            view.success();
        }

        mViewCommands.afterApply(successCommand);
    }

    public class SuccessCommand extends ViewCommand<IBugReportView> {
        SuccessCommand() {
            super("success", AddToEndStrategy.class);
        }

        @Override
        public void apply(IBugReportView mvpView) {
            mvpView.success();
        }
    }

    @Override
    public void error() {
        ErrorCommand errorCommand = new ErrorCommand();
        mViewCommands.beforeApply(errorCommand);

        if (hasNotView()) {
            return;
        }

        for (IBugReportView view : mViews) {
            view.error();
        }

        mViewCommands.afterApply(errorCommand);
    }

    public class ErrorCommand extends ViewCommand<IBugReportView> {
        ErrorCommand() {
            super("error", AddToEndStrategy.class);
        }

        @Override
        public void apply(IBugReportView mvpView) {
            mvpView.error();
        }
    }
}
