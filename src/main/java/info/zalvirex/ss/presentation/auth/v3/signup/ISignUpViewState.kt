/*
 * Records and forwards every sign-up screen call, so a presenter can talk to its views whether or
 * not one is attached. Each override wraps its arguments in a matching inner ViewCommand and
 * registers it with mViewCommands. It then calls the same method on every attached view in mViews
 * and reports completion through afterApply. Calls declared in ISignUpView use AddToEndStrategy
 * and are kept for replay, while those overridden from IView use SkipStrategy and are not kept.
 */
package info.zalvirex.ss.presentation.auth.v3.signup

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import info.zalvirex.ss.presentation.common.Action

// Moxy looks up the view state class by this generated name
class `ISignUpView$$State` : MvpViewState<ISignUpView>(), ISignUpView {

    /**
     * The command is built first so Moxy can store it for later replay, while the loop below
     * delivers the same arguments straight to live views.
     */
    override fun showNumberPhone(phoneNumber: String) {
        val command: ShowNumberPhoneCommand = ShowNumberPhoneCommand(phoneNumber)
        // Registering happens before the view check so that a call made while no view is attached
        // can still reach a view later; placed after the return, AddToEndStrategy calls made
        // during detachment would be lost.
        mViewCommands.beforeApply(command)

        // With no view attached the method stops here, so afterApply is skipped and nothing is
        // shown now; the command survives only if its strategy stored it.
        if (hasNotView()) {
            return
        }

        // Every view attached to this state receives the call, so two attached views would both
        // show the phone number.
        for (view in mViews) {
            view!!.showNumberPhone(phoneNumber)
        }
        // afterApply runs only once every attached view has received the call, letting the
        // command's strategy finish its handling after display.
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every call, so enableSendButton(true) followed by
     * enableSendButton(false) leaves both commands queued. A view attaching afterwards replays
     * true then false and ends up disabled.
     */
    override fun enableSendButton(enable: Boolean) {
        val command: EnableSendButtonCommand = EnableSendButtonCommand(enable)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.enableSendButton(enable)
        }
        mViewCommands.afterApply(command)
    }

    override fun showInvalidData(show: Boolean) {
        val command: ShowInvalidDataCommand = ShowInvalidDataCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showInvalidData(show)
        }
        mViewCommands.afterApply(command)
    }

    override fun showErrorMessage(show: Boolean) {
        val command: ShowErrorMessageCommand = ShowErrorMessageCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showErrorMessage(show)
        }
        mViewCommands.afterApply(command)
    }

    override fun showBugReport(phone: String) {
        val command: ShowBugReportCommand = ShowBugReportCommand(phone)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showBugReport(phone)
        }
        mViewCommands.afterApply(command)
    }

    override fun showOttSignup(show: Boolean) {
        val command: ShowOttSignupCommand = ShowOttSignupCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showOttSignup(show)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showLoadingBar and the overrides after it come from IView. Their commands use SkipStrategy,
     * so a call made while no view is attached is not kept, and a later view never sees it.
     */
    override fun showLoadingBar(show: Boolean) {
        val command: ShowLoadingBarCommand = ShowLoadingBarCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showLoadingBar(show)
        }
        mViewCommands.afterApply(command)
    }

    override fun showSomeMessage(message: String) {
        val command: ShowSomeMessageCommand = ShowSomeMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showSomeMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showSomeMessageDialog(message: String) {
        val command: ShowSomeMessageDialogCommand = ShowSomeMessageDialogCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showSomeMessageDialog(message)
        }
        mViewCommands.afterApply(command)
    }

    override fun showSnack(message: String) {
        val command: ShowSnackCommand = ShowSnackCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showSnack(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each showSnack overload has its own command class holding exactly its parameters, so
     * replaying or applying it calls back the matching overload.
     */
    override fun showSnack(stringResId: Int) {
        val command: ShowSnack1Command = ShowSnack1Command(stringResId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showSnack(stringResId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The Action is held inside the command as passed; with SkipStrategy it is not stored when no
     * view is attached.
     */
    override fun showSnack(message: String, action: Action) {
        val command: ShowSnack2Command = ShowSnack2Command(message, action)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showSnack(message, action)
        }
        mViewCommands.afterApply(command)
    }

    override fun showSnack(stringResId: Int, action: Action) {
        val command: ShowSnack3Command = ShowSnack3Command(stringResId, action)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.showSnack(stringResId, action)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * hideKeyboard carries no arguments, so its command has no fields and only affects views
     * attached at the moment of the call.
     */
    override fun hideKeyboard() {
        val command: HideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view!!.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowNumberPhoneCommand internal constructor(@JvmField val phoneNumber: String) :
        ViewCommand<ISignUpView>("showNumberPhone", AddToEndStrategy::class.java) {

        override fun apply(view: ISignUpView) {
            view.showNumberPhone(phoneNumber)
        }
    }

    inner class EnableSendButtonCommand internal constructor(@JvmField val enable: Boolean) :
        ViewCommand<ISignUpView>("enableSendButton", AddToEndStrategy::class.java) {

        override fun apply(view: ISignUpView) {
            view.enableSendButton(enable)
        }
    }

    inner class ShowInvalidDataCommand internal constructor(@JvmField val show: Boolean) :
        ViewCommand<ISignUpView>("showInvalidData", AddToEndStrategy::class.java) {

        override fun apply(view: ISignUpView) {
            view.showInvalidData(show)
        }
    }

    inner class ShowErrorMessageCommand internal constructor(@JvmField val show: Boolean) :
        ViewCommand<ISignUpView>("showErrorMessage", AddToEndStrategy::class.java) {

        override fun apply(view: ISignUpView) {
            view.showErrorMessage(show)
        }
    }

    inner class ShowBugReportCommand internal constructor(@JvmField val phone: String) :
        ViewCommand<ISignUpView>("showBugReport", AddToEndStrategy::class.java) {

        override fun apply(view: ISignUpView) {
            view.showBugReport(phone)
        }
    }

    inner class ShowOttSignupCommand internal constructor(@JvmField val show: Boolean) :
        ViewCommand<ISignUpView>("showOttSignup", AddToEndStrategy::class.java) {

        override fun apply(view: ISignUpView) {
            view.showOttSignup(show)
        }
    }

    /**
     * SkipStrategy keeps nothing in the queue, so a loading bar shown before a view detaches is
     * not restored when a view attaches again.
     */
    inner class ShowLoadingBarCommand internal constructor(@JvmField val show: Boolean) :
        ViewCommand<ISignUpView>("showLoadingBar", SkipStrategy::class.java) {

        override fun apply(view: ISignUpView) {
            view.showLoadingBar(show)
        }
    }

    inner class ShowSomeMessageCommand internal constructor(@JvmField val message: String) :
        ViewCommand<ISignUpView>("showSomeMessage", SkipStrategy::class.java) {

        override fun apply(view: ISignUpView) {
            view.showSomeMessage(message)
        }
    }

    inner class ShowSomeMessageDialogCommand internal constructor(@JvmField val message: String) :
        ViewCommand<ISignUpView>("showSomeMessageDialog", SkipStrategy::class.java) {

        override fun apply(view: ISignUpView) {
            view.showSomeMessageDialog(message)
        }
    }

    inner class ShowSnackCommand internal constructor(@JvmField val message: String) :
        ViewCommand<ISignUpView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: ISignUpView) {
            view.showSnack(message)
        }
    }

    /**
     * All four snack command classes share the name showSnack; because SkipStrategy never queues
     * them, the shared name does not make one replace another.
     */
    inner class ShowSnack1Command internal constructor(@JvmField val stringResId: Int) :
        ViewCommand<ISignUpView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: ISignUpView) {
            view.showSnack(stringResId)
        }
    }

    inner class ShowSnack2Command internal constructor(
        @JvmField val message: String,
        @JvmField val action: Action
    ) : ViewCommand<ISignUpView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: ISignUpView) {
            view.showSnack(message, action)
        }
    }

    inner class ShowSnack3Command internal constructor(
        @JvmField val stringResId: Int,
        @JvmField val action: Action
    ) : ViewCommand<ISignUpView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: ISignUpView) {
            view.showSnack(stringResId, action)
        }
    }

    /**
     * Every command class is an inner class, so each instance also refers to the enclosing view
     * state object.
     */
    inner class HideKeyboardCommand internal constructor() :
        ViewCommand<ISignUpView>("hideKeyboard", SkipStrategy::class.java) {

        override fun apply(view: ISignUpView) {
            view.hideKeyboard()
        }
    }
}
