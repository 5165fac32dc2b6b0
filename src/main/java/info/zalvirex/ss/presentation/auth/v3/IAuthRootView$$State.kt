/*
 * Moxy view state for IAuthRootView. Each view method wraps its arguments in a command, lets the
 * command queue's strategy see it, forwards the call to every attached view, and then reports the
 * command as applied. Every command uses SkipStrategy, so nothing is kept for replay and a call
 * made while no view is attached is dropped. The four showSnack overloads each have their own
 * command class but share the tag showSnack.
 */
package info.zalvirex.ss.presentation.auth.v3

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import info.zalvirex.ss.presentation.common.Action

class `IAuthRootView$$State` : MvpViewState<IAuthRootView>(), IAuthRootView {
    override fun showLoadingBar(show: Boolean) {
        val cmd = ShowLoadingBarCommand(show)
        // beforeApply runs even when no view is attached, so the strategy can decide whether to
        // keep the command; with SkipStrategy it is not stored.
        mViewCommands.beforeApply(cmd)
        // The early return also skips afterApply, so a call made with no view attached leaves no
        // trace.
        if (hasNotView()) {
            return
        }
        // mViews can hold several attached views, and each one receives the same call in turn.
        for (v in mViews) {
            v.showLoadingBar(show)
        }
        // afterApply comes only after every view has been updated.
        mViewCommands.afterApply(cmd)
    }


    /**
     * Follows the same wrap, forward and report sequence as showLoadingBar, carrying the message
     * text.
     */
    override fun showSomeMessage(message: String) {
        val cmd = ShowSomeMessageCommand(message)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showSomeMessage(message)
        }
        mViewCommands.afterApply(cmd)
    }


    override fun showSomeMessageDialog(message: String) {
        val cmd = ShowSomeMessageDialogCommand(message)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showSomeMessageDialog(message)
        }
        mViewCommands.afterApply(cmd)
    }


    override fun showSnack(message: String) {
        val cmd = ShowSnackCommand(message)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showSnack(message)
        }
        mViewCommands.afterApply(cmd)
    }


    override fun showSnack(stringResId: Int) {
        // The numbered command classes tell the showSnack overloads apart by their arguments: 1
        // takes a resource id, 2 a message and an action, 3 a resource id and an action.
        val cmd = ShowSnack1Command(stringResId)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showSnack(stringResId)
        }
        mViewCommands.afterApply(cmd)
    }


    override fun showSnack(message: String, action: Action) {
        val cmd = ShowSnack2Command(message, action)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showSnack(message, action)
        }
        mViewCommands.afterApply(cmd)
    }


    override fun showSnack(stringResId: Int, action: Action) {
        val cmd = ShowSnack3Command(stringResId, action)
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.showSnack(stringResId, action)
        }
        mViewCommands.afterApply(cmd)
    }


    override fun hideKeyboard() {
        // HideKeyboardCommand carries no arguments, since hiding the keyboard needs no data.
        val cmd = HideKeyboardCommand()
        mViewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (v in mViews) {
            v.hideKeyboard()
        }
        mViewCommands.afterApply(cmd)
    }

    /**
     * The command queue invokes apply when it replays a command to a view, and the !! assumes that
     * view is non-null.
     */
    inner class HideKeyboardCommand :
        ViewCommand<IAuthRootView?>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: IAuthRootView?) {
            view!!.hideKeyboard()
        }
    }

    /**
     * The tag is the method name, which all four snack overloads share.
     */
    inner class ShowSnack3Command(val stringResId: Int, val action: Action) :
        ViewCommand<IAuthRootView?>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IAuthRootView?) {
            view!!.showSnack(stringResId, action)
        }
    }

    inner class ShowSnack2Command(val message: String, val action: Action) :
        ViewCommand<IAuthRootView?>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IAuthRootView?) {
            view!!.showSnack(message, action)
        }
    }

    inner class ShowSnack1Command(val stringResId: Int) :
        ViewCommand<IAuthRootView?>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IAuthRootView?) {
            view!!.showSnack(stringResId)
        }
    }

    inner class ShowSnackCommand(val message: String) :
        ViewCommand<IAuthRootView?>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IAuthRootView?) {
            view!!.showSnack(message)
        }
    }

    inner class ShowSomeMessageDialogCommand(val message: String) :
        ViewCommand<IAuthRootView?>("showSomeMessageDialog", SkipStrategy::class.java) {
        override fun apply(view: IAuthRootView?) {
            view!!.showSomeMessageDialog(message)
        }
    }

    inner class ShowSomeMessageCommand(val message: String) :
        ViewCommand<IAuthRootView?>("showSomeMessage", SkipStrategy::class.java) {
        override fun apply(view: IAuthRootView?) {
            view!!.showSomeMessage(message)
        }
    }

    /**
     * Captures the show flag so that a replayed command reproduces the same visibility.
     */
    inner class ShowLoadingBarCommand(val show: Boolean) :
        ViewCommand<IAuthRootView?>("showLoadingBar", SkipStrategy::class.java) {
        override fun apply(view: IAuthRootView?) {
            view!!.showLoadingBar(show)
        }
    }

}
