/*
 * Serves as the Moxy view-state proxy for IView, so presenters call it instead of a real view.
 * Each method wraps its arguments in a command object and hands it to mViewCommands.beforeApply.
 * It then returns early if no view is attached, otherwise calls every view in mViews, and finally
 * calls afterApply. The inner command classes hold the call's arguments so apply(view) can replay
 * the same call on a given view. Every command is built with SkipStrategy, so the strategy keeps
 * none of them for later replay.
 */
package info.zalvirex.ss.presentation.common

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

class `IView$$State` : MvpViewState<IView>(), IView {

    override fun showSnack(message: String) {
        val viewCommand = ShowSnackCommand(message)

        // beforeApply runs before the attached-view check, so the strategy sees the command even
        // when no view receives it.
        mViewCommands.beforeApply(viewCommand)
        // If no view is attached, the call is dropped here and afterApply is never reached.
        if (hasNotView()) {
            return
        }

        // Every attached view gets the call directly, not through the command's apply.
        for (view in mViews) {
            view.showSnack(message)
        }

        // afterApply runs only after all attached views were called.
        mViewCommands.afterApply(viewCommand)
    }

    override fun showSnack(stringResId: Int) {
        val viewCommand = ShowSnack1Command(stringResId)

        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSnack(stringResId)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showSnack(message: String, action: Action) {
        val viewCommand = ShowSnack2Command(message, action)

        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSnack(message, action)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showSnack(stringResId: Int, action: Action) {
        val viewCommand = ShowSnack3Command(stringResId, action)

        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSnack(stringResId, action)
        }

        mViewCommands.afterApply(viewCommand)
    }


    /**
     * Forwards the flag unchanged, so true shows the bar and false hides it on each attached view.
     */
    override fun showLoadingBar(show: Boolean) {
        val viewCommand = ShowLoadingBarCommand(show)

        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showLoadingBar(show)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showSomeMessage(message: String) {

        val viewCommand = ShowSomeMessageCommand(message)

        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSomeMessage(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun showSomeMessageDialog(message: String) {

        val viewCommand = ShowSomeMessageDialogCommand(message)

        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.showSomeMessageDialog(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    override fun hideKeyboard() {
        // HideKeyboardCommand is an inner class, so it is created on this state instance and takes
        // no arguments.
        val viewCommand = this.HideKeyboardCommand()
        mViewCommands.beforeApply(viewCommand)
        if (hasNotView()) {
            return
        }

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * All four snackbar commands share the tag "showSnack" and differ only in which overload apply
     * calls.
     */
    inner class ShowSnack3Command(
            val stringResId: Int,
            val action: Action
    ) : ViewCommand<IView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IView) {
            view.showSnack(stringResId, action)
        }
    }

    inner class ShowSnack2Command(
            val message: String,
            val action: Action
    ) : ViewCommand<IView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IView) {
            view.showSnack(message, action)
        }
    }


    inner class ShowSnack1Command(
            val stringResId: Int
    ) : ViewCommand<IView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IView) {
            view.showSnack(stringResId)
        }
    }

    inner class ShowSnackCommand(
            val message: String
    ) : ViewCommand<IView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IView) {
            view.showSnack(message)
        }
    }

    inner class ShowSomeMessageDialogCommand(
            val message: String
    ) : ViewCommand<IView>("showSomeMessageDialog", SkipStrategy::class.java) {
        override fun apply(view: IView) {
            view.showSomeMessageDialog(message)
        }
    }

    inner class ShowSomeMessageCommand(
            val message: String
    ) : ViewCommand<IView>("showSomeMessage", SkipStrategy::class.java) {
        override fun apply(view: IView) {
            view.showSomeMessage(message)
        }
    }

    inner class ShowLoadingBarCommand(
            val show: Boolean
    ) : ViewCommand<IView>("showLoadingBar", SkipStrategy::class.java) {
        override fun apply(view: IView) {
            view.showLoadingBar(show)
        }
    }

    /**
     * Holds no data; apply just repeats the keyboard hide on the given view.
     */
    inner class HideKeyboardCommand :
            ViewCommand<IView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: IView) {
            view.hideKeyboard()
        }
    }
}
