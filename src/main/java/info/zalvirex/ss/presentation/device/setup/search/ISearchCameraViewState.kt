/*
 * Sits between a presenter and its ISearchCameraView views: each view method wraps its arguments
 * in a command object, records it through mViewCommands, then forwards the call to every attached
 * view. What is kept for later depends on the strategy class each command names.
 * showErrorSearchView uses AddToEndStrategy, so its calls are queued and replayed to views that
 * attach afterwards. Every other command uses SkipStrategy and is lost when no view is attached.
 */
package info.zalvirex.ss.presentation.device.setup.search

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import info.zalvirex.ss.presentation.common.Action

class `ISearchCameraView$$State` : MvpViewState<ISearchCameraView>(), ISearchCameraView {

    /**
     * Example: showErrorSearchView(true) then showErrorSearchView(false) with no view attached
     * queues both commands; a view attaching later receives both in order and ends with the error
     * view hidden.
     */
    override fun showErrorSearchView(show: Boolean) {
        val command = ShowErrorSearchViewCommand(show)
        // Recording comes before the view check so a queuing strategy still keeps the command when
        // nothing is attached.
        mViewCommands.beforeApply(command)

        // With no attached view the call stops here, and only what beforeApply stored survives.
        if (hasNotView()) {
            return
        }

        // Each attached view gets the arguments directly; the command object is not used for this
        // live delivery.
        for (view in mViews!!) {
            view.showErrorSearchView(show)
        }

        // Lets the strategy adjust the queue after delivery; reached only when at least one view
        // received the call.
        mViewCommands.afterApply(command)
    }

    /**
     * Same record, check, deliver and finish sequence as above, but its SkipStrategy command is
     * never queued, so a loading state set while detached is not restored.
     */
    override fun showLoadingBar(show: Boolean) {
        val command = ShowLoadingBarCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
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

        for (view in mViews!!) {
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

        for (view in mViews!!) {
            view.showSomeMessageDialog(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSnack(message: String) {
        val command = ShowSnackCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.showSnack(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each showSnack overload has its own command class so a replay calls the matching overload
     * with its own arguments.
     */
    override fun showSnack(stringResId: Int) {
        val command = ShowSnack1Command(stringResId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
            view.showSnack(stringResId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnack2Command(message, action)
        mViewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in mViews!!) {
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

        for (view in mViews!!) {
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

        for (view in mViews!!) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The only AddToEndStrategy command here; apply is what the queue uses to replay it on a newly
     * attached view.
     */
    inner class ShowErrorSearchViewCommand(
            @JvmField val show: Boolean
    ) : ViewCommand<ISearchCameraView>("showErrorSearchView", AddToEndStrategy::class.java) {

        override fun apply(view: ISearchCameraView) {
            view.showErrorSearchView(show)
        }
    }

    /**
     * SkipStrategy, like every command below, keeps nothing in the queue.
     */
    inner class ShowLoadingBarCommand(
            @JvmField val show: Boolean
    ) : ViewCommand<ISearchCameraView>("showLoadingBar", SkipStrategy::class.java) {

        override fun apply(view: ISearchCameraView) {
            view.showLoadingBar(show)
        }
    }

    inner class ShowSomeMessageCommand(
            @JvmField val message: String
    ) : ViewCommand<ISearchCameraView>("showSomeMessage", SkipStrategy::class.java) {

        override fun apply(view: ISearchCameraView) {
            view.showSomeMessage(message)
        }
    }

    inner class ShowSomeMessageDialogCommand(
            @JvmField val message: String
    ) : ViewCommand<ISearchCameraView>("showSomeMessageDialog", SkipStrategy::class.java) {

        override fun apply(view: ISearchCameraView) {
            view.showSomeMessageDialog(message)
        }
    }

    inner class ShowSnackCommand(
            @JvmField val message: String
    ) : ViewCommand<ISearchCameraView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: ISearchCameraView) {
            view.showSnack(message)
        }
    }

    inner class ShowSnack1Command(
            @JvmField val stringResId: Int
    ) : ViewCommand<ISearchCameraView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: ISearchCameraView) {
            view.showSnack(stringResId)
        }
    }

    inner class ShowSnack2Command(
            @JvmField val message: String, @JvmField val action: Action
    ) : ViewCommand<ISearchCameraView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: ISearchCameraView) {
            view.showSnack(message, action)
        }
    }

    inner class ShowSnack3Command(
            @JvmField val stringResId: Int, @JvmField val action: Action
    ) : ViewCommand<ISearchCameraView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: ISearchCameraView) {
            view.showSnack(stringResId, action)
        }
    }

    /**
     * Carries no arguments, so every call builds an identical command.
     */
    inner class HideKeyboardCommand
        : ViewCommand<ISearchCameraView>("hideKeyboard", SkipStrategy::class.java) {

        override fun apply(view: ISearchCameraView) {
            view.hideKeyboard()
        }
    }
}
