/*
 * Implements IUserProfileOttView as a relay between the presenter and any attached views. Each
 * method wraps its arguments in a matching command object and hands it to
 * mViewCommands.beforeApply. It then returns if no view is attached; otherwise it calls the same
 * method on every view in mViews and hands the command to afterApply. Every command here is built
 * with SkipStrategy, so a call made while no view is attached is dropped rather than queued for
 * replay. The inner command classes carry the arguments and can re-run a call on one view through
 * apply.
 */
package info.zalvirex.ss.presentation.user.ott

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import info.zalvirex.ss.domain.model.data.DeviceItem
import info.zalvirex.ss.domain.model.data.PaymentOttInfo
import info.zalvirex.ss.domain.model.data.User
import info.zalvirex.ss.presentation.common.Action

// Moxy finds the view state class by its name
class `IUserProfileOttView$$State` : MvpViewState<IUserProfileOttView>(), IUserProfileOttView {

    /**
     * Every method below follows this same four-step order; changing it in one place would make
     * that call behave differently from the rest under the command queue.
     */
    override fun showCurrentUserInfo(currentUser: User) {
        val command = ShowCurrentUserInfoCommand(currentUser)
        // beforeApply runs even with no view attached, so the strategy decides what to keep before
        // the early return can skip anything.
        mViewCommands.beforeApply(command)

        // Returning here skips both the view calls and afterApply; since SkipStrategy keeps
        // nothing, a view that attaches later never sees this user.
        if (hasNotView()) return

        // Views are called directly, not through command.apply, so on this path the command object
        // is only bookkeeping for the queue.
        for (view in mViews) {
            view.showCurrentUserInfo(currentUser)
        }

        // afterApply comes last, after every attached view has handled the call.
        mViewCommands.afterApply(command)
    }

    override fun showPaymentInfo(paymentOttInfo: PaymentOttInfo) {
        // The command keeps a reference to the same PaymentOttInfo the views receive, not a copy.
        val command = ShowPaymentInfoCommand(paymentOttInfo)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showPaymentInfo(paymentOttInfo)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * viewMode goes through unchecked; any meaning or range for the Int is up to the views.
     */
    override fun showViewNameMode(viewMode: Int) {
        val command = ShowViewNameModeCommand(viewMode)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showViewNameMode(viewMode)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Same pattern as showViewNameMode, with its own command class and tag so the two modes stay
     * separate calls.
     */
    override fun showViewAvatarMode(viewMode: Int) {
        val command = ShowViewAvatarModeCommand(viewMode)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showViewAvatarMode(viewMode)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The enable flag is forwarded as given; a true followed by a false reaches the views as two
     * separate calls in that order.
     */
    override fun enableBtnApply(enable: Boolean) {
        val command = EnableBtnApplyCommand(enable)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.enableBtnApply(enable)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Even with no arguments, a fresh command is built per call, so beforeApply and afterApply see
     * distinct instances.
     */
    override fun showPaymentInfoDialog() {
        val command = ShowPaymentInfoDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showPaymentInfoDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The three loading methods each have their own command and tag, so the payment, device and
     * apply indicators are switched independently.
     */
    override fun showLoadingPayment(show: Boolean) {
        val command = ShowLoadingPaymentCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showLoadingPayment(show)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoadingDevices(show: Boolean) {
        val command = ShowLoadingDevicesCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showLoadingDevices(show)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoadingApply(show: Boolean) {
        val command = ShowLoadingApplyCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showLoadingApply(show)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * paymentOttInfo may be null; the null is stored in the command and passed to each view
     * unchanged.
     */
    override fun lockViews(isLocked: Boolean, paymentOttInfo: PaymentOttInfo?, visibleBtnApply: Boolean) {
        val command = LockViewsCommand(isLocked, paymentOttInfo, visibleBtnApply)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.lockViews(isLocked, paymentOttInfo, visibleBtnApply)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every attached view receives the same list reference, and SetDataCommand holds it too; an
     * empty list is forwarded like any other.
     */
    override fun setData(dataSet: List<DeviceItem>) {
        val command = SetDataCommand(dataSet)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.setData(dataSet)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * addData and setData differ only in which view method they reach; how appending differs from
     * replacing is up to the view.
     */
    override fun addData(dataSet: List<DeviceItem>) {
        val command = AddDataCommand(dataSet)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.addData(dataSet)
        }

        mViewCommands.afterApply(command)
    }

    override fun clearData() {
        val command = ClearDataCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.clearData()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * stopRefreshing and startRefreshing are separate, unrelated commands; nothing here pairs a
     * stop with an earlier start, so each call is forwarded or dropped on its own.
     */
    override fun stopRefreshing() {
        val command = StopRefreshingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.stopRefreshing()
        }

        mViewCommands.afterApply(command)
    }

    override fun startRefreshing() {
        val command = StartRefreshingCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.startRefreshing()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The item is passed through as given; which entry the view removes, and what happens if it
     * isn't in the list, is decided by the view.
     */
    override fun removeItem(item: DeviceItem) {
        val command = RemoveItemCommand(item)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.removeItem(item)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showLoadingBar comes from the shared list contract and is separate from the three
     * screen-specific loading methods above.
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

    override fun showSomeMessage(message: String) {
        val command = ShowSomeMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSomeMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * showSomeMessage and showSomeMessageDialog carry the same string argument but reach different
     * view methods and use different tags.
     */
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
     * The four showSnack overloads each need their own command class, because a command stores one
     * fixed set of arguments; the classes are told apart only by their numbered names.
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

    /**
     * This overload pairs a string resource id with an Action; both are stored in
     * ShowSnack3Command and passed on as given.
     */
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
     * Last of the relayed methods; like the others, it reaches no view when none is attached.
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
     * The commands are inner classes, so each one also holds a reference to this view state; apply
     * re-runs the call on a single view when the command queue replays a stored command.
     */
    inner class HideKeyboardCommand : ViewCommand<IUserProfileOttView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.hideKeyboard()
        }
    }

    /**
     * All four snack commands share the tag showSnack; tags let tag-matching strategies find
     * earlier commands, but with SkipStrategy none are stored, so the shared tag does not make
     * them replace one another.
     */
    inner class ShowSnack3Command(val stringResId: Int, val action: Action) : ViewCommand<IUserProfileOttView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showSnack(stringResId, action)
        }
    }

    inner class ShowSnack2Command(val message: String, val action: Action) : ViewCommand<IUserProfileOttView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showSnack(message, action)
        }
    }

    inner class ShowSnack1Command(val stringResId: Int) : ViewCommand<IUserProfileOttView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showSnack(stringResId)
        }
    }

    inner class ShowSnackCommand(val message: String) : ViewCommand<IUserProfileOttView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showSnack(message)
        }
    }

    inner class ShowSomeMessageDialogCommand(val message: String) : ViewCommand<IUserProfileOttView>("showSomeMessageDialog", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showSomeMessageDialog(message)
        }
    }

    inner class ShowSomeMessageCommand(val message: String) : ViewCommand<IUserProfileOttView>("showSomeMessage", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showSomeMessage(message)
        }
    }

    inner class ShowLoadingBarCommand(val show: Boolean) : ViewCommand<IUserProfileOttView>("showLoadingBar", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showLoadingBar(show)
        }
    }

    /**
     * Holds the DeviceItem reference itself, so a later change to that object would be seen if the
     * command were applied again.
     */
    inner class RemoveItemCommand(val item: DeviceItem) : ViewCommand<IUserProfileOttView>("removeItem", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.removeItem(item)
        }
    }

    inner class StartRefreshingCommand : ViewCommand<IUserProfileOttView>("startRefreshing", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.startRefreshing()
        }
    }

    inner class StopRefreshingCommand : ViewCommand<IUserProfileOttView>("stopRefreshing", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.stopRefreshing()
        }
    }

    inner class ClearDataCommand : ViewCommand<IUserProfileOttView>("clearData", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.clearData()
        }
    }

    /**
     * AddDataCommand and SetDataCommand both keep the list reference passed in, not a snapshot of
     * it.
     */
    inner class AddDataCommand(val dataSet: List<DeviceItem>) : ViewCommand<IUserProfileOttView>("addData", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.addData(dataSet)
        }
    }

    inner class SetDataCommand(val dataSet: List<DeviceItem>) : ViewCommand<IUserProfileOttView>("setData", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.setData(dataSet)
        }
    }

    /**
     * The only command with three fields, mirroring the lockViews signature; a null paymentOttInfo
     * is kept and replayed as null.
     */
    inner class LockViewsCommand(val isLocked: Boolean,
                                 val paymentOttInfo: PaymentOttInfo?,
                                 val visibleBtnApply: Boolean) : ViewCommand<IUserProfileOttView>("lockViews", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.lockViews(isLocked, paymentOttInfo, visibleBtnApply)
        }
    }

    inner class ShowLoadingApplyCommand(val show: Boolean) : ViewCommand<IUserProfileOttView>("showLoadingApply", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showLoadingApply(show)
        }
    }

    inner class ShowLoadingDevicesCommand(val show: Boolean) : ViewCommand<IUserProfileOttView>("showLoadingDevices", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showLoadingDevices(show)
        }
    }

    inner class ShowLoadingPaymentCommand(val show: Boolean) : ViewCommand<IUserProfileOttView>("showLoadingPayment", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showLoadingPayment(show)
        }
    }

    /**
     * Has no fields, since showPaymentInfoDialog takes no arguments; apply just calls it on the
     * given view.
     */
    inner class ShowPaymentInfoDialogCommand : ViewCommand<IUserProfileOttView>("showPaymentInfoDialog", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showPaymentInfoDialog()
        }
    }

    inner class EnableBtnApplyCommand(val enable: Boolean) : ViewCommand<IUserProfileOttView>("enableBtnApply", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.enableBtnApply(enable)
        }
    }

    inner class ShowViewAvatarModeCommand(val viewMode: Int) : ViewCommand<IUserProfileOttView>("showViewAvatarMode", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showViewAvatarMode(viewMode)
        }
    }

    inner class ShowViewNameModeCommand(val viewMode: Int) : ViewCommand<IUserProfileOttView>("showViewNameMode", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showViewNameMode(viewMode)
        }
    }

    inner class ShowPaymentInfoCommand(val paymentOttInfo: PaymentOttInfo) : ViewCommand<IUserProfileOttView>("showPaymentInfo", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showPaymentInfo(paymentOttInfo)
        }
    }

    /**
     * Holds the User reference given to showCurrentUserInfo and hands it to the view unchanged in
     * apply.
     */
    inner class ShowCurrentUserInfoCommand(val currentUser: User) : ViewCommand<IUserProfileOttView>("showCurrentUserInfo", SkipStrategy::class.java) {
        override fun apply(view: IUserProfileOttView) {
            view.showCurrentUserInfo(currentUser)
        }
    }


}
