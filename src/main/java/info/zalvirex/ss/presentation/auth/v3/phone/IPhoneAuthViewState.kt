/*
 * Implements IPhoneAuthView on Moxy's MvpViewState, so a presenter can call view methods without
 * holding a real view. Each override wraps its arguments in a matching inner ViewCommand and hands
 * it to mViewCommands.beforeApply. If any view is attached, it then calls the same method on every
 * view in mViews and finishes with afterApply. Every command is tagged with SkipStrategy, so calls
 * made while no view is attached are not kept for replay when a view attaches later. The command
 * classes hold the arguments so apply can repeat the call on a single view.
 */
package info.zalvirex.ss.presentation.auth.v3.phone

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import info.zalvirex.ss.presentation.common.Action

class `IPhoneAuthView$$State` : MvpViewState<IPhoneAuthView>(), IPhoneAuthView {
    override fun enableSendButton(enable: Boolean) {
        val command = EnableSendButtonCommand(enable)
        // beforeApply runs before the attachment check, so the strategy sees the command even when
        // it is about to be dropped; with SkipStrategy nothing is queued.
        mViewCommands.beforeApply(command)

        // hasNotView is true when no view is attached; returning here skips both the view calls
        // and afterApply.
        if (hasNotView()) return

        // Each attached view gets the same call in turn, so with two attached views both have
        // their send button toggled.
        for (view in mViews) {
            view.enableSendButton(enable)
        }

        // afterApply only runs once the views have been called, giving the strategy its
        // post-delivery hook.
        mViewCommands.afterApply(command)
    }

    /**
     * Captures the flag so apply can repeat enableSendButton on one view; the name string and
     * SkipStrategy class identify the command to the command queue.
     */
    inner class EnableSendButtonCommand(val enable: Boolean) :
        ViewCommand<IPhoneAuthView>("enableSendButton", SkipStrategy::class.java) {
        override fun apply(view: IPhoneAuthView) {
            view.enableSendButton(enable)
        }
    }

    override fun showSubmitCallRequestDialog(
        phoneNumber: String,
        onPhoneEntered: (phoneNumber: String) -> Unit
    ) {
        // The callback is stored in the command as well as passed to the views, so the command
        // object keeps a reference to it for as long as the command lives.
        val command = ShowSubmitCallRequestDialogCommand(phoneNumber, onPhoneEntered)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSubmitCallRequestDialog(phoneNumber, onPhoneEntered)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSubmitCallRequestDialogCommand(
        val phoneNumber: String, val onPhoneEntered: (phoneNumber: String) -> Unit
    ) : ViewCommand<IPhoneAuthView>("showSubmitCallRequestDialog", SkipStrategy::class.java) {
        override fun apply(view: IPhoneAuthView) {
            view.showSubmitCallRequestDialog(phoneNumber, onPhoneEntered)
        }
    }

    override fun showStatusDialogRequest(status: Int, onBackClicked: () -> Unit) {
        val command = ShowStatusDialogRequestCommand(status, onBackClicked)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showStatusDialogRequest(status, onBackClicked)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowStatusDialogRequestCommand(
        val status: Int, val onBackClicked: () -> Unit
    ) : ViewCommand<IPhoneAuthView>("showStatusDialogRequest", SkipStrategy::class.java) {
        override fun apply(view: IPhoneAuthView) {
            view.showStatusDialogRequest(status, onBackClicked)
        }
    }

    /**
     * No default is redeclared here; Kotlin uses the interface default, so setStateBtnDemo() with
     * no argument delivers state 1 to every view.
     */
    override fun setStateBtnDemo(state: Int) {
        val command = SetStateBtnDemoCommand(state)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setStateBtnDemo(state)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetStateBtnDemoCommand(
        val state: Int
    ) : ViewCommand<IPhoneAuthView>("setStateBtnDemo", SkipStrategy::class.java) {
        override fun apply(view: IPhoneAuthView) {
            view.setStateBtnDemo(state)
        }
    }

    /**
     * showLoadingBar and the methods below it are not declared in IPhoneAuthView, so they come
     * from IView and follow the same before, deliver, after sequence.
     */
    override fun showLoadingBar(show: Boolean) {
        val command = ShowLoadingBarCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showLoadingBar(show)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingBarCommand(
        val show: Boolean
    ) : ViewCommand<IPhoneAuthView>("showLoadingBar", SkipStrategy::class.java) {
        override fun apply(view: IPhoneAuthView) {
            view.showLoadingBar(show)
        }
    }

    override fun showSomeMessage(message: String) {
        val command = ShowSomeMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSomeMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSomeMessageCommand(
        val message: String
    ) : ViewCommand<IPhoneAuthView>("showSomeMessage", SkipStrategy::class.java) {
        override fun apply(view: IPhoneAuthView) {
            view.showSomeMessage(message)
        }
    }

    override fun showSomeMessageDialog(message: String) {
        val command = ShowSomeMessageDialogCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSomeMessageDialog(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSomeMessageDialogCommand(
        val message: String
    ) : ViewCommand<IPhoneAuthView>("showSomeMessageDialog", SkipStrategy::class.java) {
        override fun apply(view: IPhoneAuthView) {
            view.showSomeMessageDialog(message)
        }
    }

    override fun showSnack(message: String) {
        val command = ShowSnackCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSnack(message)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSnackCommand(
        val message: String
    ) : ViewCommand<IPhoneAuthView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IPhoneAuthView) {
            view.showSnack(message)
        }
    }

    override fun showSnack(stringResId: Int) {
        // The four showSnack overloads need distinct command classes, hence ShowSnack1 to
        // ShowSnack3 beside ShowSnackCommand, while all of them register under the same name
        // showSnack.
        val command = ShowSnack1Command(stringResId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSnack(stringResId)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the int id unchanged; apply passes it back to the Int overload, so it never reaches
     * the String version of showSnack.
     */
    inner class ShowSnack1Command(
        val stringResId: Int
    ) : ViewCommand<IPhoneAuthView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IPhoneAuthView) {
            view.showSnack(stringResId)
        }
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnack2Command(message, action)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSnack(message, action)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSnack2Command(
        val message: String, val action: Action
    ) : ViewCommand<IPhoneAuthView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IPhoneAuthView) {
            view.showSnack(message, action)
        }
    }

    override fun showSnack(stringResId: Int, action: Action) {
        val command = ShowSnack3Command(stringResId, action)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSnack(stringResId, action)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowSnack3Command(
        val stringResId: Int, val action: Action
    ) : ViewCommand<IPhoneAuthView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IPhoneAuthView) {
            view.showSnack(stringResId, action)
        }
    }

    override fun hideKeyboard() {
        // Takes no arguments, so every HideKeyboardCommand carries only its name and strategy.
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<IPhoneAuthView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: IPhoneAuthView) {
            view.hideKeyboard()
        }
    }
}
