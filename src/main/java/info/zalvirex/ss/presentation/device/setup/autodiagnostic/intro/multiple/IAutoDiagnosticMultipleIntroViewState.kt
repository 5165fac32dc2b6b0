/*
 * Records and forwards each call made on IAutoDiagnosticMultipleIntroView, so a presenter can
 * drive the screen whether or not a view is attached. Each overridden method wraps its arguments
 * in a matching inner ViewCommand and hands it to mViewCommands.beforeApply. Then, only if at
 * least one view is attached, it calls the same method on every view in mViews and finishes with
 * afterApply. AddToEndStrategy commands (the skipping button, list and refresh calls) stay in the
 * queue and are replayed in order through apply when a view attaches later. SkipStrategy commands
 * (loading bar, messages, snacks, keyboard) are not kept, so they reach only views attached at the
 * time of the call.
 */
package info.zalvirex.ss.presentation.device.setup.autodiagnostic.intro.multiple

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import info.zalvirex.ss.domain.model.data.DeviceStatusResponse
import info.zalvirex.ss.presentation.common.Action

/**
 * Sits between a presenter and any number of attached views; mViews holds the attached views and
 * mViewCommands the recorded command queue, both inherited from MvpViewState.
 */
class `IAutoDiagnosticMultipleIntroView$$State` : MvpViewState<IAutoDiagnosticMultipleIntroView>(),
                                              IAutoDiagnosticMultipleIntroView {
    /**
     * Keeps the show flag so the same value can be reapplied to a view that attaches later; apply
     * forwards the stored value unchanged.
     */
    inner class EnableSkippingButtonCommand(val show: Boolean)
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("enableSkippingButton", AddToEndStrategy::class.java) {

        /**
         * Called during replay; the !! throws a NullPointerException if a null view is passed
         * instead of skipping it.
         */
        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.enableSkippingButton(show)
        }
    }

    override fun enableSkippingButton(show: Boolean) {
        val command = EnableSkippingButtonCommand(show)
        // beforeApply must run before the attachment check: with AddToEndStrategy it appends the
        // command, so a call made while no view is attached is still delivered on the next attach.
        mViewCommands.beforeApply(command)

        // With no view attached the method returns here, so afterApply is not reached for this
        // command.
        if (hasNotView()) return

        // Calls each view directly rather than through command.apply; both paths end in the same
        // view method with the same argument.
        for (view in mViews) {
            view!!.enableSkippingButton(show)
        }
        mViewCommands.afterApply(command)
    }
    /**
     * Holds the list reference the caller passed, with no copy made here, so a replay hands that
     * same list object to the view.
     */
    inner class SetDataCommand(val dataSet: List<DeviceStatusResponse>)
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("setData", AddToEndStrategy::class.java) {

        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.setData(dataSet)
        }
    }

    /**
     * Every call is kept rather than replacing earlier ones: after setData(a), addData(b) and
     * clearData(), a newly attached view receives all three commands in that order.
     */
    override fun setData(dataSet: List<DeviceStatusResponse>) {
        val command = SetDataCommand(dataSet)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view!!.setData(dataSet)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps each appended batch, so a view attaching later rebuilds the list by replaying every
     * batch after any setData recorded before it.
     */
    inner class AddDataCommand(val dataSet: List<DeviceStatusResponse>)
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("addData", AddToEndStrategy::class.java) {

        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.addData(dataSet)
        }
    }

    override fun addData(dataSet: List<DeviceStatusResponse>) {
        val command = AddDataCommand(dataSet)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view!!.addData(dataSet)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, but is queued like the other list commands, so a replayed clear lands
     * between the data commands recorded around it.
     */
    inner class ClearDataCommand
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("clearData", AddToEndStrategy::class.java) {

        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.clearData()
        }
    }

    override fun clearData() {
        val command = ClearDataCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view!!.clearData()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Start and stop refreshing are both queued, so a later view replays each one in call order,
     * and the one recorded last is applied last.
     */
    inner class StopRefreshingCommand
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("stopRefreshing", AddToEndStrategy::class.java) {

        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.stopRefreshing()
        }
    }

    override fun stopRefreshing() {
        val command = StopRefreshingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view!!.stopRefreshing()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Queued the same way as StopRefreshingCommand; repeated starts are each kept and each
     * replayed.
     */
    inner class StartRefreshingCommand
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("startRefreshing", AddToEndStrategy::class.java) {

        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.startRefreshing()
        }
    }

    override fun startRefreshing() {
        val command = StartRefreshingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view!!.startRefreshing()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the removed item so the removal is replayed after the data commands that came before
     * it.
     */
    inner class RemoveItemCommand(val item: DeviceStatusResponse)
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("removeItem", AddToEndStrategy::class.java) {

        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.removeItem(item)
        }
    }

    override fun removeItem(response: DeviceStatusResponse) {
        val command = RemoveItemCommand(response)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view!!.removeItem(response)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Uses SkipStrategy, so the flag is not stored for replay: a view that attaches after
     * showLoadingBar(true) never receives it.
     */
    inner class ShowLoadingBarCommand(val show: Boolean)
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("showLoadingBar", SkipStrategy::class.java) {

        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.showLoadingBar(show)
        }
    }

    /**
     * Same flow as the queued methods, but beforeApply does not keep a SkipStrategy command, so
     * the early return below discards the call when no view is attached.
     */
    override fun showLoadingBar(show: Boolean) {
        val command = ShowLoadingBarCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view!!.showLoadingBar(show)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * One-shot text message, dropped rather than queued when no view is attached.
     */
    inner class ShowSomeMessageCommand(val message: String)
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("showSomeMessage", SkipStrategy::class.java) {

        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.showSomeMessage(message)
        }
    }

    override fun showSomeMessage(message: String) {
        val command = ShowSomeMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view!!.showSomeMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Also SkipStrategy, so a dialog is shown only on views attached at call time and is not
     * raised again when a view reattaches.
     */
    inner class ShowSomeMessageDialogCommand(val message: String)
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("showSomeMessageDialog", SkipStrategy::class.java) {

        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.showSomeMessageDialog(message)
        }
    }

    override fun showSomeMessageDialog(message: String) {
        val command = ShowSomeMessageDialogCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view!!.showSomeMessageDialog(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * showSnack has four overloads; each gets its own command class, while all four carry the same
     * tag string.
     */
    inner class ShowSnackCommand(val message: String)
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.showSnack(message)
        }
    }

    override fun showSnack(message: String) {
        val command = ShowSnackCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view!!.showSnack(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores a string resource id rather than text; the numeric suffix only tells this overload's
     * command apart from ShowSnackCommand.
     */
    inner class ShowSnack1Command(val stringResId: Int)
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.showSnack(stringResId)
        }
    }

    override fun showSnack(stringResId: Int) {
        val command = ShowSnack1Command(stringResId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view!!.showSnack(stringResId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Keeps the Action with the message so apply can pass both to the view's two-argument
     * overload.
     */
    inner class ShowSnack2Command(val message: String, val action: Action)
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.showSnack(message, action)
        }
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnack2Command(message, action)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view!!.showSnack(message, action)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Pairs a resource id with an Action for the last overload; like the other snack commands it
     * is never replayed.
     */
    inner class ShowSnack3Command(val stringResId: Int, val action: Action)
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("showSnack", SkipStrategy::class.java) {

        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.showSnack(stringResId, action)
        }
    }

    override fun showSnack(stringResId: Int, action: Action) {
        val command = ShowSnack3Command(stringResId, action)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view!!.showSnack(stringResId, action)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Not kept for replay, so hiding the keyboard affects only views attached at the moment of the
     * call.
     */
    inner class HideKeyboardCommand
        : ViewCommand<IAutoDiagnosticMultipleIntroView>("hideKeyboard", SkipStrategy::class.java) {

        override fun apply(view: IAutoDiagnosticMultipleIntroView?) {
            view!!.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view!!.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }
}
