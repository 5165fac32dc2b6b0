/*
 * Records and forwards every ISearchAddressView call from the presenter, so that queued screen
 * updates outlive a view being detached and reattached. Each override wraps its arguments in a
 * matching inner ViewCommand and passes it to mViewCommands, which applies the command's strategy.
 * It then calls the same method directly on each attached view. Moxy keeps AddToEndStrategy
 * commands and later replays them through apply() to views that attach. SkipStrategy commands are
 * only forwarded at call time.
 */
package info.zalvirex.ss.presentation.device.map

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy
import com.yandex.mapkit.geometry.Point
import info.zalvirex.ss.domain.model.data.AddressSuggestion
import info.zalvirex.ss.presentation.common.Action

// Moxy resolves the view state class by this exact name
class `ISearchAddressView$$State` : MvpViewState<ISearchAddressView>(), ISearchAddressView {

    /**
     * Skip command: if no view is attached when it is issued, no keyboard is ever hidden by it.
     */
    inner class HideKeyboardCommand : ViewCommand<ISearchAddressView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.hideKeyboard()
        }
    }

    /**
     * Every override below repeats this sequence; only the command class, its strategy and the
     * forwarded call differ.
     */
    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        // Runs before the view check, so a queued strategy can store the command even while no
        // view is attached.
        mViewCommands.beforeApply(command)

        // With no view the method stops here: a queued command waits for replay, a skipped one is
        // lost, and afterApply is never reached.
        if (hasNotView()) return

        // The view is called directly; apply() is used only when a stored command is replayed.
        for (view in mViews) {
            view.hideKeyboard()
        }

        // Reached only on the path where views were present and have handled the call.
        mViewCommands.afterApply(command)
    }

    /**
     * Each of the four showSnack overloads has its own command class, but all four use the tag
     * "showSnack" and SkipStrategy.
     */
    inner class ShowSnack3Command(val stringResId: Int, val action: Action) : ViewCommand<ISearchAddressView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showSnack(stringResId, action)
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
    
    /**
     * The Action object is kept as a field of the command along with the literal message text.
     */
    inner class ShowSnack2Command(val message: String, val action: Action) : ViewCommand<ISearchAddressView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showSnack(message, action)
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
    
    /**
     * A snackbar from a resource id, with no action.
     */
    inner class ShowSnack1Command(val stringResId: Int) : ViewCommand<ISearchAddressView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showSnack(stringResId)
        }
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
    
    inner class ShowSnackCommand(val message: String) : ViewCommand<ISearchAddressView>("showSnack", SkipStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showSnack(message)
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
    
    /**
     * A dialog requested while no view is attached is never shown.
     */
    inner class ShowSomeMessageDialogCommand(val message: String) : ViewCommand<ISearchAddressView>("showSomeMessageDialog", SkipStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showSomeMessageDialog(message)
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
    
    inner class ShowSomeMessageCommand(val message: String) : ViewCommand<ISearchAddressView>("showSomeMessage", SkipStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showSomeMessage(message)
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
    
    /**
     * Because this command is skipped, a view that attaches after showLoadingBar(true) is not told
     * to show the bar.
     */
    inner class ShowLoadingBarCommand(val show: Boolean) : ViewCommand<ISearchAddressView>("showLoadingBar", SkipStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showLoadingBar(show)
        }
    }

    override fun showLoadingBar(show: Boolean) {
        val command = ShowLoadingBarCommand(show)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showLoadingBar(show)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued, so a request made while the view is gone opens the settings once the command is
     * replayed.
     */
    inner class ShowLocationSettingsCommand() : ViewCommand<ISearchAddressView>("showLocationSettings", AddToEndStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showLocationSettings()
        }
    }

    override fun showLocationSettings() {
        val command = ShowLocationSettingsCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showLocationSettings()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The coordinates are kept as fields, so a replay passes the same values: lat 55.75 and lng
     * 37.62 issued while detached arrive unchanged.
     */
    inner class CloseMapWithResultOKCommand(val lat: Double, val lng: Double) : ViewCommand<ISearchAddressView>("closeMapWithResultOK", AddToEndStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.closeMapWithResultOK(lat, lng)
        }
    }

    /**
     * The command is stored before the view check, so the result survives a screen that is being
     * recreated when the presenter finishes.
     */
    override fun closeMapWithResultOK(lat: Double, lng: Double) {
        val command = CloseMapWithResultOKCommand(lat, lng)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.closeMapWithResultOK(lat, lng)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The search-field spinner state reaches only the views attached at that moment.
     */
    inner class ShowLoadingSearchViewCommand(val enable: Boolean) : ViewCommand<ISearchAddressView>("showLoadingSearchView", SkipStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showLoadingSearchView(enable)
        }
    }

    override fun showLoadingSearchView(enable: Boolean) {
        val command = ShowLoadingSearchViewCommand(enable)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showLoadingSearchView(enable)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The geocoder point is skipped and not replayed, unlike showLocationOnMap below.
     */
    inner class ShowLocationFromGeocoderCommand(val point: Point) : ViewCommand<ISearchAddressView>("showLocationFromGeocoder", SkipStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showLocationFromGeocoder(point)
        }
    }

    override fun showLocationFromGeocoder(point: Point) {
        val command = ShowLocationFromGeocoderCommand(point)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showLocationFromGeocoder(point)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The lambda itself is stored, so a replayed dialog calls the same positiveAction, with
     * everything it captured.
     */
    inner class ShowLocationStatusDialogCommand(val positiveAction: () -> Unit) : ViewCommand<ISearchAddressView>("showLocationStatusDialog", AddToEndStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showLocationStatusDialog(positiveAction)
        }
    }

    /**
     * Each call appends another command, so two calls made while detached give two dialogs on the
     * next attach.
     */
    override fun showLocationStatusDialog(positiveAction: () -> Unit) {
        val command = ShowLocationStatusDialogCommand(positiveAction)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showLocationStatusDialog(positiveAction)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLocationAccessDialogCommand() : ViewCommand<ISearchAddressView>("showLocationAccessDialog", AddToEndStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showLocationAccessDialog()
        }
    }

    override fun showLocationAccessDialog() {
        val command = ShowLocationAccessDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showLocationAccessDialog()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowInformationDialogCommand() : ViewCommand<ISearchAddressView>("showInformationDialog", AddToEndStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showInformationDialog()
        }
    }

    override fun showInformationDialog() {
        val command = ShowInformationDialogCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showInformationDialog()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Queued, so a view that attaches later still turns on current location.
     */
    inner class EnableCurrentLocationCommand() : ViewCommand<ISearchAddressView>("enableCurrentLocation", AddToEndStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.enableCurrentLocation()
        }
    }

    override fun enableCurrentLocation() {
        val command = EnableCurrentLocationCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.enableCurrentLocation()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the resolved zoom; if the caller relied on the interface default, this is 18f.
     */
    inner class ShowLocationOnMapCommand(val location: Point, val zoom: Float) : ViewCommand<ISearchAddressView>("showLocationOnMap", AddToEndStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showLocationOnMap(location, zoom)
        }
    }

    /**
     * Kotlin overrides inherit the default from ISearchAddressView, so showLocationOnMap(point) on
     * this object passes zoom 18f.
     */
    override fun showLocationOnMap(location: Point, zoom: Float) {
        val command = ShowLocationOnMapCommand(location, zoom)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showLocationOnMap(location, zoom)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Every call is appended, so after several picks a reattaching view receives each name in call
     * order and ends with the last one.
     */
    inner class ShowChosenAddressCommand(val addressName: String) : ViewCommand<ISearchAddressView>("showChosenAddress", AddToEndStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showChosenAddress(addressName)
        }
    }

    override fun showChosenAddress(addressName: String) {
        val command = ShowChosenAddressCommand(addressName)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showChosenAddress(addressName)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Clearing the search field reaches only the views attached at that moment.
     */
    inner class ClearSearchViewCommand() : ViewCommand<ISearchAddressView>("clearSearchView", SkipStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.clearSearchView()
        }
    }

    override fun clearSearchView() {
        val command = ClearSearchViewCommand()
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.clearSearchView()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The list reference is held as given; since the command is skipped, suggestions are not shown
     * again after reattachment.
     */
    inner class ShowSuggestionsCommand(val suggestResult: List<AddressSuggestion>) : ViewCommand<ISearchAddressView>("showSuggestions", SkipStrategy::class.java) {
        override fun apply(view: ISearchAddressView) {
            view.showSuggestions(suggestResult)
        }
    }

    /**
     * An empty list is forwarded like any other, because this class does no filtering.
     */
    override fun showSuggestions(suggestResult: List<AddressSuggestion>) {
        val command = ShowSuggestionsCommand(suggestResult)
        mViewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in mViews) {
            view.showSuggestions(suggestResult)
        }

        mViewCommands.afterApply(command)
    }

}
