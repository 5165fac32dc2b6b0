/*
 * Stands between a presenter and any attached IMapView using Moxy's view state. Each method wraps
 * its arguments in a command, records it with beforeApply, forwards the call to every attached
 * view and then calls afterApply. Every command here uses AddToEndStrategy, which appends each
 * command to the history, so a view that attaches later receives all recorded calls in order
 * through apply.
 */
package info.zalvirex.ss.presentation.device.camera.settings.choose_address;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;

public class IMapView$$State extends MvpViewState<IMapView> implements IMapView {
    @Override
    public void showLoadingBar(boolean show) {
        ShowLoadingBarCommand showLoadingBarCommand
                = new ShowLoadingBarCommand(show);
        mViewCommands.beforeApply(showLoadingBarCommand);

        // With no view attached the command is already recorded, so returning here defers delivery
        // rather than dropping the call.
        if (hasNotView()) {
            return;
        }

        for (IMapView view : mViews) {
            view.showLoadingBar(show);
        }

        // afterApply lets the strategy trim the history after delivery; with AddToEndStrategy it
        // removes nothing, so the history grows by one command per call.
        mViewCommands.afterApply(showLoadingBarCommand);
    }

    public class ShowLoadingBarCommand extends ViewCommand<IMapView> {
        public final boolean show;

        ShowLoadingBarCommand(boolean show) {
            // The name labels the command and the strategy class decides how the history keeps it.
            super("showLoadingBar", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IMapView view) {
            view.showLoadingBar(show);
        }
    }

    @Override
    public void showSomeMessage(String message) {
        ShowSomeMessageCommand showSomeMessageCommand
                = new ShowSomeMessageCommand(message);
        mViewCommands.beforeApply(showSomeMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (IMapView view : mViews) {
            view.showSomeMessage(message);
        }

        mViewCommands.afterApply(showSomeMessageCommand);
    }

    public class ShowSomeMessageCommand extends ViewCommand<IMapView> {
        public final String message;

        ShowSomeMessageCommand(String message) {
            super("showSomeMessage", AddToEndStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IMapView view) {
            view.showSomeMessage(message);
        }
    }

    @Override
    public void setNewLocation(double lat, double lng) {
        SetNewLocationCommand setNewLocationCommand
                = new SetNewLocationCommand(lat, lng);
        mViewCommands.beforeApply(setNewLocationCommand);

        if (hasNotView()) {
            return;
        }

        for (IMapView view : mViews) {
            view.setNewLocation(lat, lng);
        }

        mViewCommands.afterApply(setNewLocationCommand);
    }

    /**
     * Keeps both coordinates for replay; after two calls, say (10, 20) and then (30, 40), both
     * commands stay, and a view that attaches later gets them applied in that order.
     */
    public class SetNewLocationCommand extends ViewCommand<IMapView> {
        public final double lat;
        public final double lng;

        SetNewLocationCommand(double lat, double lng) {
            super("setNewLocation", AddToEndStrategy.class);
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public void apply(IMapView view) {
            view.setNewLocation(lat, lng);
        }
    }

    @Override
    public void onBackPressed() {
        OnBackPressedCommand onBackPressedCommand
                = new OnBackPressedCommand();
        mViewCommands.beforeApply(onBackPressedCommand);

        if (hasNotView()) {
            return;
        }

        for (IMapView view : mViews) {
            view.onBackPressed();
        }

        mViewCommands.afterApply(onBackPressedCommand);
    }

    /**
     * As with the other commands, a recorded back press stays in the history and is applied again
     * to any view that attaches afterwards.
     */
    public class OnBackPressedCommand extends ViewCommand<IMapView> {
        OnBackPressedCommand() {
            super("onBackPressed", AddToEndStrategy.class);
        }

        @Override
        public void apply(IMapView view) {
            view.onBackPressed();
        }
    }
}
