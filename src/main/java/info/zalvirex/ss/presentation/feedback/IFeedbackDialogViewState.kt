/*
 * Stands between the feedback presenter and its views: every IFeedbackDialogView call becomes a
 * command object, is offered to the command queue, and is then applied to each attached view.
 * Commands created with AddToEndStrategy are kept and replayed in order to a view that attaches
 * later, so page setup, page advances and closing survive recreation. SkipStrategy commands are
 * kept nowhere and are lost when no view is attached. Each method follows the same order: build
 * the command, call beforeApply, return if no view is attached, call the views, then call
 * afterApply.
 */
package info.zalvirex.ss.presentation.feedback

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import info.zalvirex.ss.presentation.common.Action

class `IFeedbackDialogView$$State` : MvpViewState<info.zalvirex.ss.presentation.feedback.IFeedbackDialogView>(), info.zalvirex.ss.presentation.feedback.IFeedbackDialogView {
    override fun setupView(page: Int) {
        val command = SetupViewCommand(page)
        // Recording happens before the view check, so a page setup issued while no view is
        // attached is still queued. For example, setupView(1) then setupView(2) issued while
        // detached replay as setupView(1) followed by setupView(2) on attach.
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setupView(page)
        }

        // afterApply runs only when views were actually called, letting the strategy adjust the
        // queue after delivery.
        mViewCommands.afterApply(command)
    }

    override fun closeDialog() {
        val command = CloseDialogCommand()
        mViewCommands.beforeApply(command)

        // The close command is queued before this check, so a view attaching later still receives
        // closeDialog and finishes.
        if (hasNotView()) return

        for (view in mViews) {
            view.closeDialog()
        }

        mViewCommands.afterApply(command)
    }

    override fun showNextPage() {
        val command = ShowNextPageCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showNextPage()
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoadingBar(show: Boolean) {
        val command = ShowLoadingBarCommand(show)
        mViewCommands.beforeApply(command)

        // Loading-bar state uses SkipStrategy, so a call made while no view is attached is dropped
        // and never reaches a later view.
        if (hasNotView()) return

        for (view in mViews) {
            view.showLoadingBar(show)
        }

        mViewCommands.afterApply(command)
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

    override fun showSomeMessageDialog(message: String) {
        val command = ShowSomeMessageDialogCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSomeMessageDialog(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The four showSnack overloads map to ShowSnackCommand, ShowSnack1Command (resource id),
     * ShowSnack2Command (text and action) and ShowSnack3Command (resource id and action).
     */
    override fun showSnack(message: String) {
        val command = ShowSnackCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSnack(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSnack(stringResId: Int) {
        val command = ShowSnack1Command(stringResId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSnack(stringResId)
        }

        mViewCommands.afterApply(command)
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

    override fun showSnack(stringResId: Int, action: Action) {
        val command = ShowSnack3Command(stringResId, action)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSnack(stringResId, action)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Keyboard hiding is skipped when no view is attached, matching the activity's own
     * hideKeyboard, which also does nothing without a current page fragment.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The page number is stored in the command so that replay repeats the exact setup, including
     * the button label chosen for that page.
     */
    inner class SetupViewCommand internal constructor(val page: Int) : ViewCommand<info.zalvirex.ss.presentation.feedback.IFeedbackDialogView>("setupView", AddToEndStrategy::class.java) {
        override fun apply(view: info.zalvirex.ss.presentation.feedback.IFeedbackDialogView) {
            view.setupView(page)
        }
    }

    /**
     * Because this command is kept in the queue, a view recreated after closing gets closeDialog
     * again on attach.
     */
    inner class CloseDialogCommand internal constructor() : ViewCommand<info.zalvirex.ss.presentation.feedback.IFeedbackDialogView>("closeDialog", AddToEndStrategy::class.java) {
        override fun apply(view: info.zalvirex.ss.presentation.feedback.IFeedbackDialogView) {
            view.closeDialog()
        }
    }

    /**
     * Each queued advance is replayed once, so two advances recorded while detached call
     * showNextPage twice on attach.
     */
    inner class ShowNextPageCommand internal constructor() : ViewCommand<info.zalvirex.ss.presentation.feedback.IFeedbackDialogView>("showNextPage", AddToEndStrategy::class.java) {
        override fun apply(view: info.zalvirex.ss.presentation.feedback.IFeedbackDialogView) {
            view.showNextPage()
        }
    }

    /**
     * The string tag names the command; with SkipStrategy nothing is stored, so the tag is never
     * used to replace an earlier command here.
     */
    inner class ShowLoadingBarCommand internal constructor(val show: Boolean) : ViewCommand<info.zalvirex.ss.presentation.feedback.IFeedbackDialogView>("showLoadingBar", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.ss.presentation.feedback.IFeedbackDialogView) {
            view.showLoadingBar(show)
        }
    }

    /**
     * The message text is carried in the command, but with SkipStrategy it is delivered only to
     * views attached at the time of the call.
     */
    inner class ShowSomeMessageCommand internal constructor(val message: String) : ViewCommand<info.zalvirex.ss.presentation.feedback.IFeedbackDialogView>("showSomeMessage", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.ss.presentation.feedback.IFeedbackDialogView) {
            view.showSomeMessage(message)
        }
    }

    inner class ShowSomeMessageDialogCommand internal constructor(val message: String) : ViewCommand<info.zalvirex.ss.presentation.feedback.IFeedbackDialogView>("showSomeMessageDialog", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.ss.presentation.feedback.IFeedbackDialogView) {
            view.showSomeMessageDialog(message)
        }
    }

    inner class ShowSnackCommand internal constructor(val message: String) : ViewCommand<info.zalvirex.ss.presentation.feedback.IFeedbackDialogView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.ss.presentation.feedback.IFeedbackDialogView) {
            view.showSnack(message)
        }
    }

    /**
     * Shares the showSnack tag with the other snack commands; since SkipStrategy stores none of
     * them, the shared tag causes no replacement between them.
     */
    inner class ShowSnack1Command internal constructor(val stringResId: Int) : ViewCommand<info.zalvirex.ss.presentation.feedback.IFeedbackDialogView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.ss.presentation.feedback.IFeedbackDialogView) {
            view.showSnack(stringResId)
        }
    }

    inner class ShowSnack2Command internal constructor(val message: String, val action: Action) : ViewCommand<info.zalvirex.ss.presentation.feedback.IFeedbackDialogView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.ss.presentation.feedback.IFeedbackDialogView) {
            view.showSnack(message, action)
        }
    }

    inner class ShowSnack3Command internal constructor(val stringResId: Int, val action: Action) : ViewCommand<info.zalvirex.ss.presentation.feedback.IFeedbackDialogView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.ss.presentation.feedback.IFeedbackDialogView) {
            view.showSnack(stringResId, action)
        }
    }

    /**
     * Like every command here, apply just repeats the interface call with the stored arguments.
     */
    inner class HideKeyboardCommand internal constructor() : ViewCommand<info.zalvirex.ss.presentation.feedback.IFeedbackDialogView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: info.zalvirex.ss.presentation.feedback.IFeedbackDialogView) {
            view.hideKeyboard()
        }
    }
}
