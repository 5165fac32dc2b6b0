/*
 * Moxy view state for the camera settings screen. Each ISettingsView call from the presenter is
 * wrapped in a ViewCommand and passed through that command's strategy on the shared queue, then
 * forwarded to each attached view. Commands built with AddToEndStrategy are appended to the queue
 * and replayed in order to any view that attaches later, which lets the screen rebuild after
 * recreation. Commands built with SkipStrategy are never stored and are lost if no view is
 * attached when they are called. Each override pairs with one inner command class whose apply
 * repeats the same call with the captured arguments, and replay calls that apply.
 */
package info.zalvirex.ss.presentation.device.camera.settings

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.yandex.mapkit.geometry.Point
import info.zalvirex.ss.domain.model.data.Device
import info.zalvirex.ss.domain.model.data.NotificationSettings
import info.zalvirex.ss.domain.model.data.User
import info.zalvirex.ss.presentation.common.Action

/**
 * Generic over D, the list item type from IListView. The attached views in mViews and the command
 * queue in mViewCommands come from MvpViewState and are shared by every method below.
 */
open class `ISettingsView$$State`<D> : MvpViewState<ISettingsView<D>>(), ISettingsView<D> {
    /**
     * Same pattern in every override here: build the command, let its strategy update the queue,
     * stop if no view is attached, otherwise call each view and then run the strategy's post-apply
     * step.
     */
    override fun showSettingParams(settings: NotificationSettings) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowSettingParamsCommand(settings)
        // This must run before the view check: with AddToEndStrategy the command is appended here,
        // so it is kept for replay even when the method returns early below.
        mViewCommands.beforeApply(command)
        // With no view attached the call is not delivered now; it can reach a view later only if
        // the step above queued it.
        if (hasNotView()) {
            return
        }
        // Several views may be attached at once, and each one receives the call with the same
        // arguments.
        for (view in mViews) {
            view.showSettingParams(settings)
        }
        // AddToEndStrategy does nothing at this step; a strategy that prunes the queue after
        // delivery would act here.
        mViewCommands.afterApply(command)
    }

    /**
     * A view that attaches later also receives the Device object captured in the command.
     */
    override fun showCameraInfo(device: Device) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowCameraInfoCommand(device)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showCameraInfo(device)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * There is no default for zoom here because an override cannot redeclare one; callers going
     * through ISettingsView get 17f. Three calls queue three ShowLocationCommands, and a newly
     * attached view replays all three in order, ending at the last point.
     */
    override fun showLocation(point: Point, zoom: Float) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowLocationCommand(point, zoom)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showLocation(point, zoom)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Every address set is appended, so on replay the view receives each earlier address before
     * the latest one.
     */
    override fun showCurrentAddress(address: String) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowCurrentAddressCommand(address)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showCurrentAddress(address)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The lambda is stored in the command, so a view attaching later shows the dialog again, with
     * the same positiveAction captured at this call.
     */
    override fun showRequiredLocationDialog(positiveAction: () -> Unit) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowRequiredLocationDialogCommand(positiveAction)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showRequiredLocationDialog(positiveAction)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This takes no arguments, yet each call is still queued and replayed once per call.
     */
    override fun showFullMapForChangeLocation() {
        val command: ViewCommand<ISettingsView<D>> =
            ShowFullMapForChangeLocationCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showFullMapForChangeLocation()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * type is forwarded as given and is not range-checked here. Calls for different types all stay
     * queued, so replay restores each toggle in call order.
     */
    override fun enableNotify(enable: Boolean, type: Int) {
        val command: ViewCommand<ISettingsView<D>> =
            EnableNotifyCommand(enable, type)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.enableNotify(enable, type)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The User passed here is replayed to later views together with any newer calls that follow it
     * in the queue.
     */
    override fun showCurrentUserInfo(currentUser: User) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowCurrentUserInfoCommand(currentUser)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showCurrentUserInfo(currentUser)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * viewMode is forwarded unchanged; this class gives the Int no meaning.
     */
    override fun showViewNameMode(viewMode: Int) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowViewNameModeCommand(viewMode)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showViewNameMode(viewMode)
        }
        mViewCommands.afterApply(command)
    }

    override fun showViewAvatarMode(viewMode: Int) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowViewAvatarModeCommand(viewMode)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showViewAvatarMode(viewMode)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * If show=true is followed by show=false, both stay queued, and replay delivers them in that
     * order, so a new view ends with the box hidden.
     */
    override fun showLocationMapBox(show: Boolean) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowLocationMapBoxCommand(show)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showLocationMapBox(show)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * mode is forwarded as the String it arrives as; nothing here parses or validates it.
     */
    override fun setupModeLocationStatus(mode: String) {
        val command: ViewCommand<ISettingsView<D>> =
            SetupModeLocationStatusCommand(mode)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setupModeLocationStatus(mode)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This dialog is queued with AddToEndStrategy like the other location dialog, so it is shown
     * again on each replay to a new view.
     */
    override fun showLocationAccessDialog() {
        val command: ViewCommand<ISettingsView<D>> =
            ShowLocationAccessDialogCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showLocationAccessDialog()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command keeps the list instance it was given and replays that same instance.
     */
    override fun setData(dataSet: List<D>) {
        val command: ViewCommand<ISettingsView<D>> =
            SetDataCommand(dataSet)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.setData(dataSet)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Replay order matters here: a new view gets setData and then each addData in call order,
     * which rebuilds the appended list.
     */
    override fun addData(dataSet: List<D>) {
        val command: ViewCommand<ISettingsView<D>> =
            AddDataCommand(dataSet)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.addData(dataSet)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Earlier setData and addData commands stay queued. A replaying view receives them and then
     * this clear, so it ends empty unless data was set again after the clear.
     */
    override fun clearData() {
        val command: ViewCommand<ISettingsView<D>> =
            ClearDataCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.clearData()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Start and stop are both queued, so replay ends in whichever refreshing state was requested
     * last.
     */
    override fun stopRefreshing() {
        val command: ViewCommand<ISettingsView<D>> =
            StopRefreshingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.stopRefreshing()
        }
        mViewCommands.afterApply(command)
    }

    override fun startRefreshing() {
        val command: ViewCommand<ISettingsView<D>> =
            StartRefreshingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.startRefreshing()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * item is matched by the view, not here; replay repeats the removal after the data commands
     * queued before it.
     */
    override fun removeItem(item: D) {
        val command: ViewCommand<ISettingsView<D>> =
            RemoveItemCommand(item)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.removeItem(item)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This is the first SkipStrategy call. Nothing is queued, so if no view is attached this flag
     * is dropped and a later view never receives it.
     */
    override fun showLoadingBar(show: Boolean) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowLoadingBarCommand(show)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showLoadingBar(show)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A one-shot message that is not replayed, so it is shown only to views attached right now.
     */
    override fun showSomeMessage(message: String) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowSomeMessageCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showSomeMessage(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Message dialogs are not queued, unlike the location dialogs above, so they do not reappear
     * when a view reattaches.
     */
    override fun showSomeMessageDialog(message: String) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowSomeMessageDialogCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showSomeMessageDialog(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Each of the four showSnack overloads gets its own command class because their parameters
     * differ; all four share the tag "showSnack" and SkipStrategy.
     */
    override fun showSnack(message: String) {
        val command: ViewCommand<ISettingsView<D>> = ShowSnackCommand(message)
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showSnack(message)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The resource id is forwarded unchanged, and the view resolves it.
     */
    override fun showSnack(stringResId: Int) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowSnack1Command(
                stringResId
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showSnack(stringResId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The Action reaches only views attached at call time; with no view, the snackbar and its
     * action are both lost.
     */
    override fun showSnack(message: String, action: Action) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowSnack2Command(
                message,
                action
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showSnack(message, action)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Same delivery rule as the other snack overloads: never stored, so there is nothing to
     * replay.
     */
    override fun showSnack(stringResId: Int, action: Action) {
        val command: ViewCommand<ISettingsView<D>> =
            ShowSnack3Command(
                stringResId,
                action
            )
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.showSnack(stringResId, action)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * With no view attached this is dropped, since the command is not stored.
     */
    override fun hideKeyboard() {
        val command: ViewCommand<ISettingsView<D>> =
            HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Inner, so it shares D with the enclosing state. Replay calls apply, which passes the
     * captured settings to a newly attached view. The string is the command's tag;
     * AddToEndStrategy and SkipStrategy do not look at it.
     */
    inner class ShowSettingParamsCommand(val userSettings: NotificationSettings) :
        ViewCommand<ISettingsView<D>>(
            "showSettingParams",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ISettingsView<D>) {
            view.showSettingParams(userSettings)
        }
    }

    inner class ShowCameraInfoCommand(val device: Device) :
        ViewCommand<ISettingsView<D>>("showCameraInfo", AddToEndStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.showCameraInfo(device)
        }
    }

    /**
     * Both point and zoom are captured, so a replay reproduces the exact camera position of each
     * queued call.
     */
    inner class ShowLocationCommand(val point: Point, val zoom: Float) :
        ViewCommand<ISettingsView<D>>("showLocation", AddToEndStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.showLocation(point, zoom)
        }
    }

    inner class ShowCurrentAddressCommand(val address: String) :
        ViewCommand<ISettingsView<D>>(
            "showCurrentAddress",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ISettingsView<D>) {
            view.showCurrentAddress(address)
        }
    }

    /**
     * Holds the lambda for as long as the command stays in the queue, which keeps whatever the
     * lambda captured reachable.
     */
    inner class ShowRequiredLocationDialogCommand(val positiveAction: () -> Unit) :
        ViewCommand<ISettingsView<D>>(
            "showRequiredLocationDialog",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ISettingsView<D>) {
            view.showRequiredLocationDialog(positiveAction)
        }
    }

    inner class ShowFullMapForChangeLocationCommand :
        ViewCommand<ISettingsView<D>>(
            "showFullMapForChangeLocation",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ISettingsView<D>) {
            view.showFullMapForChangeLocation()
        }
    }

    /**
     * Captures both arguments so each replay toggles the same type to the same value as the
     * original call.
     */
    inner class EnableNotifyCommand(val enable: Boolean, val type: Int) :
        ViewCommand<ISettingsView<D>>("enableNotify", AddToEndStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.enableNotify(enable, type)
        }
    }

    inner class ShowCurrentUserInfoCommand(val currentUser: User) :
        ViewCommand<ISettingsView<D>>(
            "showCurrentUserInfo",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ISettingsView<D>) {
            view.showCurrentUserInfo(currentUser)
        }
    }

    inner class ShowViewNameModeCommand(val viewMode: Int) :
        ViewCommand<ISettingsView<D>>(
            "showViewNameMode",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ISettingsView<D>) {
            view.showViewNameMode(viewMode)
        }
    }

    inner class ShowViewAvatarModeCommand(val viewMode: Int) :
        ViewCommand<ISettingsView<D>>(
            "showViewAvatarMode",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ISettingsView<D>) {
            view.showViewAvatarMode(viewMode)
        }
    }

    inner class ShowLocationMapBoxCommand(val show: Boolean) :
        ViewCommand<ISettingsView<D>>(
            "showLocationMapBox",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ISettingsView<D>) {
            view.showLocationMapBox(show)
        }
    }

    inner class SetupModeLocationStatusCommand(val mode: String) :
        ViewCommand<ISettingsView<D>>(
            "setupModeLocationStatus",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ISettingsView<D>) {
            view.setupModeLocationStatus(mode)
        }
    }

    inner class ShowLocationAccessDialogCommand :
        ViewCommand<ISettingsView<D>>(
            "showLocationAccessDialog",
            AddToEndStrategy::class.java
        ) {
        override fun apply(view: ISettingsView<D>) {
            view.showLocationAccessDialog()
        }
    }

    /**
     * Hands the stored list to each view it is replayed to.
     */
    inner class SetDataCommand(val dataSet: List<D>) :
        ViewCommand<ISettingsView<D>>("setData", AddToEndStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.setData(dataSet)
        }
    }

    inner class AddDataCommand(val dataSet: List<D>) :
        ViewCommand<ISettingsView<D>>("addData", AddToEndStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.addData(dataSet)
        }
    }

    inner class ClearDataCommand :
        ViewCommand<ISettingsView<D>>("clearData", AddToEndStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.clearData()
        }
    }

    inner class StopRefreshingCommand :
        ViewCommand<ISettingsView<D>>("stopRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.stopRefreshing()
        }
    }

    inner class StartRefreshingCommand :
        ViewCommand<ISettingsView<D>>("startRefreshing", AddToEndStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.startRefreshing()
        }
    }

    /**
     * item keeps type D, so the view receives the same object that was passed to removeItem.
     */
    inner class RemoveItemCommand(val item: D) :
        ViewCommand<ISettingsView<D>>("removeItem", AddToEndStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.removeItem(item)
        }
    }

    /**
     * From here on, commands use SkipStrategy, whose beforeApply leaves the queue unchanged, so
     * they are applied only at call time and never replayed.
     */
    inner class ShowLoadingBarCommand(val show: Boolean) :
        ViewCommand<ISettingsView<D>>("showLoadingBar", SkipStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.showLoadingBar(show)
        }
    }

    inner class ShowSomeMessageCommand(val message: String) :
        ViewCommand<ISettingsView<D>>("showSomeMessage", SkipStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.showSomeMessage(message)
        }
    }

    inner class ShowSomeMessageDialogCommand(val message: String) :
        ViewCommand<ISettingsView<D>>("showSomeMessageDialog", SkipStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.showSomeMessageDialog(message)
        }
    }

    inner class ShowSnackCommand(val message: String) :
        ViewCommand<ISettingsView<D>>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.showSnack(message)
        }
    }

    /**
     * The numeric suffix only tells the showSnack overloads apart; the tag stays "showSnack" for
     * all four.
     */
    inner class ShowSnack1Command(val stringResId: Int) :
        ViewCommand<ISettingsView<D>>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.showSnack(stringResId)
        }
    }

    inner class ShowSnack2Command(val message: String, val action: Action) :
        ViewCommand<ISettingsView<D>>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.showSnack(message, action)
        }
    }

    /**
     * Carries both the resource id and the Action to views attached at call time.
     */
    inner class ShowSnack3Command(val stringResId: Int, val action: Action) :
        ViewCommand<ISettingsView<D>>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.showSnack(stringResId, action)
        }
    }

    /**
     * Like the other SkipStrategy commands, this reaches only the views attached when hideKeyboard
     * is called.
     */
    inner class HideKeyboardCommand :
        ViewCommand<ISettingsView<D>>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: ISettingsView<D>) {
            view.hideKeyboard()
        }
    }
}
