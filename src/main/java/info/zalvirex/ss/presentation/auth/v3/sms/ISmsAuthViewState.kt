/*
 * Records and forwards every call the presenter makes on its viewState to the attached
 * ISmsAuthView instances. Each method wraps its arguments in an inner ViewCommand and hands it to
 * mViewCommands.beforeApply. It then calls the same method on every view in mViews and finally
 * calls afterApply. All commands use SkipStrategy, so under Moxy nothing is kept for views that
 * attach later. A call made while no view is attached is lost, and afterApply is not reached for
 * it.
 */
package info.zalvirex.ss.presentation.auth.v3.sms

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import info.zalvirex.ss.presentation.common.Action

/**
 * Implements ISmsAuthView so the presenter can call it exactly like a view. The six ISmsAuthView
 * methods and those inherited from IView all follow the same four steps.
 */
open class ISmsAuthViewState : MvpViewState<ISmsAuthView>(), ISmsAuthView {
    override fun setStateBtnRetry(state: Int) {

        val command = SetStateBtnRetryCommand(state)
        // The command goes to the queue before the views see the call, so the strategy decides
        // what to keep.
        mViewCommands.beforeApply(command)

        // Without an attached view the method ends here; no view is called and afterApply is
        // skipped.
        if (hasNotView()) {
            return
        }

        // Every attached view receives the call, in mViews order.
        for (view in mViews) {
            view.setStateBtnRetry(state)
        }

        // Lets the strategy act once the views have applied the command.
        mViewCommands.afterApply(command)
    }

    /**
     * With a 120-second lifetime this runs 122 times per countdown: once from startTimer and once
     * for each tick from 0 to 120.
     */
    override fun showProgressTime(timeToEndSms: Long) {

        val command = ShowProgressTimeCommand(timeToEndSms)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showProgressTime(timeToEndSms)
        }

        mViewCommands.afterApply(command)
    }

    override fun showErrorInvalidCode(show: Boolean) {

        val command = ShowErrorInvalidCodeCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showErrorInvalidCode(show)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command carries no arguments, so each call creates an empty StartTimerCommand.
     */
    override fun startTimer() {

        val command = StartTimerCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.startTimer()
        }

        mViewCommands.afterApply(command)
    }

    override fun stopTimer() {

        val command = StopTimerCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.stopTimer()
        }

        mViewCommands.afterApply(command)
    }

    override fun enableSendButton(enable: Boolean) {

        val command = EnableSendButtonCommand(enable)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.enableSendButton(enable)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * From here on the methods come from IView. The presenter uses showLoadingBar, hideKeyboard
     * and the string-and-action showSnack.
     */
    override fun showLoadingBar(show: Boolean) {

        val command = ShowLoadingBarCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showLoadingBar(show)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSomeMessage(message: String) {

        val command = ShowSomeMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSomeMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSomeMessageDialog(message: String) {

        val command = ShowSomeMessageDialogCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSomeMessageDialog(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The four showSnack overloads map to ShowSnackCommand, ShowSnack1Command, ShowSnack2Command
     * and ShowSnack3Command, which all share the tag "showSnack".
     */
    override fun showSnack(message: String) {

        val command = ShowSnackCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSnack(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSnack(stringResId: Int) {

        val command = ShowSnack1Command(stringResId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSnack(stringResId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps a reference to the action. The presenter's action calls retrySms when it
     * runs.
     */
    override fun showSnack(message: String, action: Action) {

        val command = ShowSnack2Command(message, action)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSnack(message, action)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSnack(stringResId: Int, action: Action) {

        val command = ShowSnack3Command(stringResId, action)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSnack(stringResId, action)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {

        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command stores the arguments of one call and replays them through apply. The string
     * passed to ViewCommand is the method name, used as the tag. Being inner, each command also
     * holds a reference to this view state.
     */
    inner class ShowSomeMessageCommand(val message: String)
        : ViewCommand<ISmsAuthView>("showSomeMessage", SkipStrategy::class.java) {

        override fun apply(view: ISmsAuthView) {
            view.showSomeMessage(message)
        }
    }

    inner class ShowSnackCommand(val message: String)
        : ViewCommand<ISmsAuthView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: ISmsAuthView) {
            view.showSnack(message)
        }
    }

    /**
     * This resource-id variant of showSnack differs from ShowSnackCommand only by its class, not
     * its tag.
     */
    inner class ShowSnack1Command(val stringResId: Int)
        : ViewCommand<ISmsAuthView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: ISmsAuthView) {
            view.showSnack(stringResId)
        }
    }

    inner class ShowSomeMessageDialogCommand(val message: String)
        : ViewCommand<ISmsAuthView>("showSomeMessageDialog", SkipStrategy::class.java) {

        override fun apply(view: ISmsAuthView) {
            view.showSomeMessageDialog(message)
        }
    }

    inner class EnableSendButtonCommand(val enable: Boolean)
        : ViewCommand<ISmsAuthView>("enableSendButton", SkipStrategy::class.java) {

        override fun apply(view: ISmsAuthView) {
            view.enableSendButton(enable)
        }
    }

    inner class ShowSnack2Command(val message: String, val action: Action)
        : ViewCommand<ISmsAuthView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: ISmsAuthView) {
            view.showSnack(message, action)
        }
    }

    inner class ShowSnack3Command(val stringResId: Int, val action: Action)
        : ViewCommand<ISmsAuthView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: ISmsAuthView) {
            view.showSnack(stringResId, action)
        }
    }

    inner class ShowLoadingBarCommand(val show: Boolean)
        : ViewCommand<ISmsAuthView>("showLoadingBar", SkipStrategy::class.java) {

        override fun apply(view: ISmsAuthView) {
            view.showLoadingBar(show)
        }
    }

    /**
     * The command takes no arguments, so apply just repeats the call.
     */
    inner class HideKeyboardCommand : ViewCommand<ISmsAuthView>("hideKeyboard", SkipStrategy::class.java) {

        override fun apply(view: ISmsAuthView) {
            view.hideKeyboard()
        }
    }

    inner class ShowErrorInvalidCodeCommand(val show: Boolean)
        : ViewCommand<ISmsAuthView>("showErrorInvalidCode", SkipStrategy::class.java) {
        override fun apply(view: ISmsAuthView) {
            view.showErrorInvalidCode(show)
        }

    }

    inner class StopTimerCommand
        : ViewCommand<ISmsAuthView>("stopTimer", SkipStrategy::class.java) {
        override fun apply(view: ISmsAuthView) {
            view.stopTimer()
        }

    }

    /**
     * Carries the seconds left that the presenter's timer computed at the moment of the tick.
     */
    inner class ShowProgressTimeCommand(val timeToEndSms: Long)
        : ViewCommand<ISmsAuthView>("showProgressTime", SkipStrategy::class.java) {
        override fun apply(view: ISmsAuthView) {
            view.showProgressTime(timeToEndSms)
        }

    }

    inner class StartTimerCommand
        : ViewCommand<ISmsAuthView>("startTimer", SkipStrategy::class.java) {
        override fun apply(view: ISmsAuthView) {
            view.startTimer()
        }

    }

    /**
     * The state value is passed through unchanged; this class assigns no meaning to 0, 1 or 2.
     */
    inner class SetStateBtnRetryCommand(val state: Int)
        : ViewCommand<ISmsAuthView>("setStateBtnRetry", SkipStrategy::class.java) {
        override fun apply(view: ISmsAuthView) {
            view.setStateBtnRetry(state)
        }

    }
}
