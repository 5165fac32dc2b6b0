/*
 * Sits between the presenter and the attached ISetupCameraStepStreamView instances. Every view
 * call becomes a command object. Each method follows the same order: it gives the command to
 * mViewCommands.beforeApply, returns early if no view is attached, calls the method on every
 * attached view, then calls afterApply. Each command is tagged with SkipStrategy, so a call made
 * while no view is attached is dropped rather than kept for later replay. Each inner command class
 * stores its arguments, and its apply() repeats the original call on whichever view it is given.
 */
package info.zalvirex.ss.presentation.device.setup.stream

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy

import info.zalvirex.ss.domain.model.data.CameraInfo
import info.zalvirex.ss.presentation.common.Action

class `ISetupCameraStepStreamView$$State` : MvpViewState<ISetupCameraStepStreamView>(), ISetupCameraStepStreamView {
    override fun showSettingsState(cameraInfo: CameraInfo) {
        val command = ShowSettingsStateCommand(cameraInfo)
        // beforeApply runs ahead of the view check, so the strategy sees the command even when
        // there are no views.
        mViewCommands.beforeApply(command)

        // If no view is attached, the method stops here: afterApply is not reached and no view is
        // called.
        if (hasNotView()) return

        // A call goes to all attached views, not just one.
        for (iSetupCameraStepStreamView in mViews) {
            iSetupCameraStepStreamView.showSettingsState(cameraInfo)
        }

        // afterApply runs only after every view has handled the call.
        mViewCommands.afterApply(command)
    }

    /**
     * This method and those below come from IView but follow the same pattern under the same
     * strategy.
     */
    override fun showLoadingBar(show: Boolean) {
        val command = ShowLoadingBarCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (iSetupCameraStepStreamView in mViews) {
            iSetupCameraStepStreamView.showLoadingBar(show)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSomeMessage(message: String) {
        val command = ShowSomeMessageCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (iSetupCameraStepStreamView in mViews) {
            iSetupCameraStepStreamView.showSomeMessage(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSomeMessageDialog(msg: String) {
        val command = ShowSomeMessageDialogCommand(msg)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (iSetupCameraStepStreamView in mViews) {
            iSetupCameraStepStreamView.showSomeMessageDialog(msg)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSnack(message: String) {
        val command = ShowSnackCommand(message)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (iSetupCameraStepStreamView in mViews) {
            iSetupCameraStepStreamView.showSnack(message)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSnack(stringResId: Int) {
        // The numbered command names keep the four showSnack overloads apart. All four use the tag
        // "showSnack".
        val command = ShowSnack1Command(stringResId)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (iSetupCameraStepStreamView in mViews) {
            iSetupCameraStepStreamView.showSnack(stringResId)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSnack(message: String, action: Action) {
        val command = ShowSnack2Command(message, action)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (iSetupCameraStepStreamView in mViews) {
            iSetupCameraStepStreamView.showSnack(message, action)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSnack(stringResId: Int, action: Action) {
        val command = ShowSnack3Command(stringResId, action)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (iSetupCameraStepStreamView in mViews) {
            iSetupCameraStepStreamView.showSnack(stringResId, action)
        }

        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (iSetupCameraStepStreamView in mViews) {
            iSetupCameraStepStreamView.hideKeyboard()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The first constructor argument is the command's tag, the method name it replays. The second
     * is the strategy class, which decides how the command is treated in the queue.
     */
    inner class ShowSettingsStateCommand(val cameraInfo: CameraInfo) : ViewCommand<ISetupCameraStepStreamView>("showSettingsState", SkipStrategy::class.java) {
        override fun apply(v: ISetupCameraStepStreamView) {
            v.showSettingsState(cameraInfo)
        }
    }

    inner class ShowLoadingBarCommand(val show: Boolean) : ViewCommand<ISetupCameraStepStreamView>("showLoadingBar", SkipStrategy::class.java) {
        override fun apply(v: ISetupCameraStepStreamView) {
            v.showLoadingBar(show)
        }
    }

    inner class ShowSomeMessageCommand(val message: String) : ViewCommand<ISetupCameraStepStreamView>("showSomeMessage", SkipStrategy::class.java) {
        override fun apply(v: ISetupCameraStepStreamView) {
            v.showSomeMessage(message)
        }
    }

    inner class ShowSomeMessageDialogCommand(val message: String) : ViewCommand<ISetupCameraStepStreamView>("showSomeMessageDialog", SkipStrategy::class.java) {
        override fun apply(v: ISetupCameraStepStreamView) {
            v.showSomeMessageDialog(message)
        }
    }

    inner class ShowSnackCommand(val message: String) : ViewCommand<ISetupCameraStepStreamView>("showSnack", SkipStrategy::class.java) {
        override fun apply(v: ISetupCameraStepStreamView) {
            v.showSnack(message)
        }
    }

    inner class ShowSnack1Command(val stringResId: Int) : ViewCommand<ISetupCameraStepStreamView>("showSnack", SkipStrategy::class.java) {
        override fun apply(v: ISetupCameraStepStreamView) {
            v.showSnack(stringResId)
        }
    }

    inner class ShowSnack2Command(val message: String, val action: Action) : ViewCommand<ISetupCameraStepStreamView>("showSnack", SkipStrategy::class.java) {
        override fun apply(v: ISetupCameraStepStreamView) {
            v.showSnack(message, action)
        }
    }

    inner class ShowSnack3Command(val stringResId: Int, val action: Action) : ViewCommand<ISetupCameraStepStreamView>("showSnack", SkipStrategy::class.java) {
        override fun apply(v: ISetupCameraStepStreamView) {
            v.showSnack(stringResId, action)
        }
    }

    /**
     * This command has no arguments, so apply() just calls hideKeyboard on the given view.
     */
    inner class HideKeyboardCommand : ViewCommand<ISetupCameraStepStreamView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(v: ISetupCameraStepStreamView) {
            v.hideKeyboard()
        }
    }
}
