/*
 * Forwards each ICameraSettingsView call to every attached view, wrapping the call in a Moxy
 * ViewCommand first. Each override builds its command and passes it to mViewCommands.beforeApply.
 * It then returns early if no view is attached; otherwise it calls the same method on each view in
 * mViews and finally passes the command to mViewCommands.afterApply. Every command uses
 * SkipStrategy, which keeps nothing in the command queue. A call made while no view is attached is
 * therefore dropped, not replayed when a view attaches later. The inner command classes hold the
 * call's arguments so that apply can repeat the call on a given view.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import info.zalvirex.ss.common.IOnResult
import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.presentation.common.Action

/**
 * Implements every member of ICameraSettingsView, including showLoadingBar and the message, snack
 * and keyboard methods that come through IView, so it can stand in for the view on the presenter
 * side.
 */
open class `ICameraSettingsView$$State` : MvpViewState<ICameraSettingsView>(), ICameraSettingsView {

    /**
     * Captures all four arguments so that apply can repeat setNotifyTime. The name string is the
     * tag that strategies use to match commands, and the strategy class decides what the queue
     * keeps.
     */
    inner class SetNotifyTimeCommand constructor(val type: Int, val response: IOnResult<String>,
                                                 val hoursDefault: Int, val minDefault: Int) :
            ViewCommand<ICameraSettingsView>("setNotifyTime", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.setNotifyTime(type, response, hoursDefault, minDefault)
        }
    }

    /**
     * The order is fixed: beforeApply lets the strategy adjust the queue before any view sees the
     * call, and afterApply lets it react once delivery is done. With SkipStrategy both steps leave
     * the queue unchanged.
     */
    override fun setNotifyTime(type: Int, response: IOnResult<String>, hoursDefault: Int, minDefault: Int) {
        val viewCommand = SetNotifyTimeCommand(type, response, hoursDefault, minDefault)
        mViewCommands.beforeApply(viewCommand)

        // With no attached view the method returns right after beforeApply, so afterApply is never
        // reached and, under SkipStrategy, the call is simply lost.
        if (hasNotView()) return

        // Delivers the call to each attached view in turn, so two attached views receive the same
        // response callback object.
        for (view in mViews) {
            view.setNotifyTime(type, response, hoursDefault, minDefault)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The device may be null and is passed through unchanged. How a null is shown is left to the
     * view.
     */
    inner class ShowCameraInfoCommand constructor(val device: Device?) :
            ViewCommand<ICameraSettingsView>("showCameraInfo", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.showCameraInfo(device)
        }
    }

    override fun showCameraInfo(device: Device?) {
        val viewCommand = ShowCameraInfoCommand(device)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showCameraInfo(device)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Holds only the flag; the view decides what enabling or disabling action mode means.
     */
    inner class SetActionModeStateCommand constructor(val enabled: Boolean) :
            ViewCommand<ICameraSettingsView>("setActionModeState", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.setActionModeState(enabled)
        }
    }

    override fun setActionModeState(enabled: Boolean) {
        val viewCommand = SetActionModeStateCommand(enabled)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.setActionModeState(enabled)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The positiveAction lambda is stored in the command and handed to the view as it is. It runs
     * only if the view invokes it, never here.
     */
    inner class ShowConfirmDeletingDialogCommand constructor(val positiveAction: () -> Unit) :
            ViewCommand<ICameraSettingsView>("showConfirmDeletingDialog", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.showConfirmDeletingDialog(positiveAction)
        }
    }

    override fun showConfirmDeletingDialog(positiveAction: () -> Unit) {
        val viewCommand = ShowConfirmDeletingDialogCommand(positiveAction)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showConfirmDeletingDialog(positiveAction)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Carries no arguments, so instances are interchangeable, yet a new one is still created for
     * each call.
     */
    inner class OnDeleteSuccessCommand :
            ViewCommand<ICameraSettingsView>("onDeleteSuccess", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.onDeleteSuccess()
        }
    }

    override fun onDeleteSuccess() {
        val viewCommand = OnDeleteSuccessCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.onDeleteSuccess()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * typeNotify is passed through as an integer; this class gives no meaning to its values.
     */
    inner class EnableRadBtnsCommand constructor(val typeNotify: Int) :
            ViewCommand<ICameraSettingsView>("enableRadBtns", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.enableRadBtns(typeNotify)
        }
    }

    override fun enableRadBtns(typeNotify: Int) {
        val viewCommand = EnableRadBtnsCommand(typeNotify)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.enableRadBtns(typeNotify)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class EnableTimeContainersCommand constructor(val enable: Boolean) :
            ViewCommand<ICameraSettingsView>("enableTimeContainers", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.enableTimeContainers(enable)
        }
    }

    override fun enableTimeContainers(enable: Boolean) {
        val viewCommand = EnableTimeContainersCommand(enable)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.enableTimeContainers(enable)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * No arguments; the view alone decides what map to open and how.
     */
    inner class ShowFullMapForChangeLocationCommand :
            ViewCommand<ICameraSettingsView>("showFullMapForChangeLocation", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.showFullMapForChangeLocation()
        }
    }

    override fun showFullMapForChangeLocation() {
        val viewCommand = ShowFullMapForChangeLocationCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showFullMapForChangeLocation()
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Follows the same pattern as the deleting dialog: the lambda is forwarded, not called.
     */
    inner class ShowRequiredLocationDialogCommand constructor(val positiveAction: () -> Unit) :
            ViewCommand<ICameraSettingsView>("showRequiredLocationDialog", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.showRequiredLocationDialog(positiveAction)
        }
    }

    override fun showRequiredLocationDialog(positiveAction: () -> Unit) {
        val viewCommand = ShowRequiredLocationDialogCommand(positiveAction)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showRequiredLocationDialog(positiveAction)
        }

        mViewCommands.afterApply(viewCommand)
    }


    /**
     * This command and those below implement members that ICameraSettingsView inherits from IView
     * rather than declares itself.
     */
    inner class ShowLoadingBarCommand constructor(val show: Boolean) :
            ViewCommand<ICameraSettingsView>("showLoadingBar", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.showLoadingBar(show)
        }
    }

    /**
     * Each true or false call goes out on its own and nothing is kept. A view attached after
     * showLoadingBar(true) therefore does not get the loading bar from this state.
     */
    override fun showLoadingBar(show: Boolean) {
        val viewCommand = ShowLoadingBarCommand(show)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showLoadingBar(show)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The message text is forwarded unchanged; no formatting happens here.
     */
    inner class ShowSomeMessageCommand constructor(val message: String) :
            ViewCommand<ICameraSettingsView>("showSomeMessage", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.showSomeMessage(message)
        }
    }

    override fun showSomeMessage(message: String) {
        val viewCommand = ShowSomeMessageCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSomeMessage(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowSomeMessageDialogCommand constructor(val message: String) :
            ViewCommand<ICameraSettingsView>("showSomeMessageDialog", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.showSomeMessageDialog(message)
        }
    }

    override fun showSomeMessageDialog(message: String) {
        val viewCommand = ShowSomeMessageDialogCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSomeMessageDialog(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * All four showSnack overloads share the tag showSnack, and the numbered class names keep them
     * apart as Kotlin types. The tag matters only to strategies that compare commands by tag,
     * which SkipStrategy does not do.
     */
    inner class ShowSnackCommand constructor(val message: String) :
            ViewCommand<ICameraSettingsView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.showSnack(message)
        }
    }

    override fun showSnack(message: String) {
        val viewCommand = ShowSnackCommand(message)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSnack(message)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * Holds a string resource id, which the view resolves; nothing is looked up here.
     */
    inner class ShowSnack1Command constructor(val stringResId: Int) :
            ViewCommand<ICameraSettingsView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.showSnack(stringResId)
        }
    }

    override fun showSnack(stringResId: Int) {
        val viewCommand = ShowSnack1Command(stringResId)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSnack(stringResId)
        }

        mViewCommands.afterApply(viewCommand)
    }

    /**
     * The Action is stored with the message and passed along. What it does is defined outside this
     * class.
     */
    inner class ShowSnack2Command constructor(val message: String, val action: Action) :
            ViewCommand<ICameraSettingsView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.showSnack(message, action)
        }
    }

    override fun showSnack(message: String, action: Action) {
        val viewCommand = ShowSnack2Command(message, action)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSnack(message, action)
        }

        mViewCommands.afterApply(viewCommand)
    }

    inner class ShowSnack3Command constructor(val stringResId: Int, val action: Action) :
            ViewCommand<ICameraSettingsView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.showSnack(stringResId, action)
        }
    }

    /**
     * Like the other overloads, it delivers only to views attached at the moment of the call.
     */
    override fun showSnack(stringResId: Int, action: Action) {
        val viewCommand = ShowSnack3Command(stringResId, action)
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSnack(stringResId, action)
        }

        mViewCommands.afterApply(viewCommand)

    }

    /**
     * Has no arguments; like every command here, it reaches only views attached at call time.
     */
    inner class HideKeyboardCommand :
            ViewCommand<ICameraSettingsView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: ICameraSettingsView) {
            view.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val viewCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in mViews) {
            view.hideKeyboard()
        }

        mViewCommands.afterApply(viewCommand)

    }
}
