/*
 * Records and forwards every call made on the event-list view interface, using the Moxy MVP
 * view-state machinery. Each interface method packs its arguments into a matching nested
 * ViewCommand and passes it to the shared mViewCommands queue, whose strategy decides whether the
 * call is kept. Then, if any view is attached, the method calls the same method on each view in
 * mViews. A view that attaches later gets the kept commands back through each command's apply
 * method, in the order they were queued. The strategy class given in each command's constructor
 * decides whether a call made while no view is attached still reaches a view later.
 */
package info.zalvirex.ss.presentation.device.events;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.presentation.common.Action;
import info.zalvirex.ss.presentation.common.ErrorAction;
import info.zalvirex.ss.presentation.players.BottomPlayerMenu;

import java.util.Date;
import java.util.List;

/**
 * Implements IListEventView<D> itself, so a presenter can call it in place of a real view. D is
 * the list item type and is passed straight through to the item-level commands such as updateItem
 * and removeItem.
 */
public class IListEventView$$State<D> extends MvpViewState<info.zalvirex.ss.presentation.device.events.IListEventView<D>> implements info.zalvirex.ss.presentation.device.events.IListEventView<D> {

    /**
     * Skip strategy: the event list reaches only the views attached at call time, and a view that
     * attaches later gets no replay of it.
     */
    @Override
    public void showEventList(List<Event> events) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowEventListCommand showEventListCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowEventListCommand(events);
        // Runs before the attachment check, so an AddToEnd command is queued even when no view can
        // receive it. For this Skip command the queue is left unchanged.
        mViewCommands.beforeApply(showEventListCommand);

        // With no view attached the call ends here and afterApply is never reached. Whatever
        // beforeApply did to the queue is all that remains of the call.
        if (hasNotView()) {
            return;
        }

        // Each attached view is called directly, not through the command's apply, in the iteration
        // order of mViews.
        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showEventList(events);
        }

        // Runs only after every attached view has been called, giving the strategy a chance to
        // adjust the queue once delivery is done.
        mViewCommands.afterApply(showEventListCommand);
    }

    /**
     * Holds the list reference exactly as passed to showEventList. The tag given to super is the
     * method name, and the strategy class is what the queue consults when this command is
     * recorded.
     */
    public class ShowEventListCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final List<Event> events;

        ShowEventListCommand(List<Event> events) {
            super("showEventList", SkipStrategy.class);
            this.events = events;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showEventList(events);
        }
    }

    /**
     * Same flow as showEventList. Under Skip strategy a footer toggle sent while no view is
     * attached is lost, so a view that attaches later receives neither true nor false from earlier
     * calls.
     */
    @Override
    public void showLoadingFooter(boolean show) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowLoadingFooterCommand showLoadingFooterCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowLoadingFooterCommand(show);
        mViewCommands.beforeApply(showLoadingFooterCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showLoadingFooter(show);
        }

        mViewCommands.afterApply(showLoadingFooterCommand);
    }

    /**
     * Stores the flag by value, so each command instance replays exactly the boolean it was
     * created with.
     */
    public class ShowLoadingFooterCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final boolean show;

        ShowLoadingFooterCommand(boolean show) {
            super("showLoadingFooter", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showLoadingFooter(show);
        }
    }

    /**
     * AddToEnd strategy: the call is appended to the queue whether or not a view is attached. A
     * view that attaches later replays it in call order, alongside hideDateTitle.
     */
    @Override
    public void showDateTitle() {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowDateTitleCommand showDateTitleCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowDateTitleCommand();
        mViewCommands.beforeApply(showDateTitleCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showDateTitle();
        }

        mViewCommands.afterApply(showDateTitleCommand);
    }

    /**
     * Takes no arguments, so the strategy class alone decides its fate; here it is appended to the
     * end of the queue.
     */
    public class ShowDateTitleCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        ShowDateTitleCommand() {
            super("showDateTitle", AddToEndStrategy.class);
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showDateTitle();
        }
    }

    /**
     * Also queued. Both title calls stay in the queue, so replay runs them in the order they were
     * made: showDateTitle followed by hideDateTitle replays as show then hide, and hideDateTitle
     * is the last one the view sees.
     */
    @Override
    public void hideDateTitle() {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.HideDateTitleCommand hideDateTitleCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.HideDateTitleCommand();
        mViewCommands.beforeApply(hideDateTitleCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.hideDateTitle();
        }

        mViewCommands.afterApply(hideDateTitleCommand);
    }

    /**
     * Queued like ShowDateTitleCommand. Neither command removes the other from the queue, so
     * repeated toggles all accumulate and all replay.
     */
    public class HideDateTitleCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        HideDateTitleCommand() {
            super("hideDateTitle", AddToEndStrategy.class);
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.hideDateTitle();
        }
    }

    /**
     * Queued with AddToEnd, so every setDate call is kept. After setDate(a) then setDate(b), a
     * reattached view receives a first and b last.
     */
    @Override
    public void setDate(String date) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.SetDateCommand setDateCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.SetDateCommand(date);
        mViewCommands.beforeApply(setDateCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.setDate(date);
        }

        mViewCommands.afterApply(setDateCommand);
    }

    /**
     * Keeps the date string as passed; a null date is stored and replayed as null.
     */
    public class SetDateCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final String date;

        SetDateCommand(String date) {
            super("setDate", AddToEndStrategy.class);
            this.date = date;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.setDate(date);
        }
    }

    /**
     * Skip strategy: the boolean reaches only views attached at call time.
     */
    @Override
    public void showCalendar(boolean isShow) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowCalendarCommand showCalendarCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowCalendarCommand(isShow);
        mViewCommands.beforeApply(showCalendarCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showCalendar(isShow);
        }

        mViewCommands.afterApply(showCalendarCommand);
    }

    /**
     * Uses the same tag, showCalendar, as ShowCalendar1Command. The two overload commands differ
     * only in class and in this boolean.
     */
    public class ShowCalendarCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final boolean isShow;

        ShowCalendarCommand(boolean isShow) {
            super("showCalendar", SkipStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showCalendar(isShow);
        }
    }

    /**
     * No-argument overload. Its command class gets a numeric suffix to keep it apart from the
     * boolean overload, while the tag stays showCalendar.
     */
    @Override
    public void showCalendar() {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowCalendar1Command showCalendar1Command = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowCalendar1Command();
        mViewCommands.beforeApply(showCalendar1Command);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showCalendar();
        }

        mViewCommands.afterApply(showCalendar1Command);
    }

    /**
     * Skip strategy like its boolean sibling, so neither calendar call is ever replayed to a view
     * that attaches later.
     */
    public class ShowCalendar1Command extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        ShowCalendar1Command() {
            super("showCalendar", SkipStrategy.class);
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showCalendar();
        }
    }

    /**
     * Queued with AddToEnd. The parameter is named dates here and datesWithEvent in the interface;
     * it is the same list either way.
     */
    @Override
    public void setDatesWithEvent(List<Date> dates) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.SetDatesWithEventCommand setDatesWithEventCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.SetDatesWithEventCommand(dates);
        mViewCommands.beforeApply(setDatesWithEventCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.setDatesWithEvent(dates);
        }

        mViewCommands.afterApply(setDatesWithEventCommand);
    }

    /**
     * Stores the list reference itself, not a copy, so a replay passes whatever that list holds at
     * replay time.
     */
    public class SetDatesWithEventCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final List<Date> dates;

        SetDatesWithEventCommand(List<Date> dates) {
            super("setDatesWithEvent", AddToEndStrategy.class);
            this.dates = dates;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.setDatesWithEvent(dates);
        }
    }

    /**
     * Skip strategy: the item is handed only to views attached at call time.
     */
    @Override
    public void revertChanges(D item) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.RevertChangesCommand revertChangesCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.RevertChangesCommand(item);
        mViewCommands.beforeApply(revertChangesCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.revertChanges(item);
        }

        mViewCommands.afterApply(revertChangesCommand);
    }

    /**
     * The item is typed by the outer class parameter D. That is possible because this is a
     * non-static inner class tied to one view-state instance.
     */
    public class RevertChangesCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final D item;

        RevertChangesCommand(D item) {
            super("revertChanges", SkipStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.revertChanges(item);
        }
    }

    /**
     * Queued with AddToEnd. The isCurrentTimeEvent argument is stored in the command's enable
     * field.
     */
    @Override
    public void showStubMoney(boolean isCurrentTimeEvent) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowStubMoneyCommand showStubMoneyCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowStubMoneyCommand(isCurrentTimeEvent);
        mViewCommands.beforeApply(showStubMoneyCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showStubMoney(isCurrentTimeEvent);
        }

        mViewCommands.afterApply(showStubMoneyCommand);
    }

    /**
     * The field is named enable, unlike the interface parameter, but apply passes the same boolean
     * back into showStubMoney.
     */
    public class ShowStubMoneyCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final boolean enable;

        ShowStubMoneyCommand(boolean enable) {
            super("showStubMoney", AddToEndStrategy.class);
            this.enable = enable;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showStubMoney(enable);
        }
    }

    /**
     * Skip strategy: a view that attaches later gets no replay of this toolbar call.
     */
    @Override
    public void setDefaultToolbarTitle() {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.SetDefaultToolbarTitleCommand setDefaultToolbarTitleCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.SetDefaultToolbarTitleCommand();
        mViewCommands.beforeApply(setDefaultToolbarTitleCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.setDefaultToolbarTitle();
        }

        mViewCommands.afterApply(setDefaultToolbarTitleCommand);
    }

    /**
     * Carries no data; apply just repeats the call on the given view.
     */
    public class SetDefaultToolbarTitleCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        SetDefaultToolbarTitleCommand() {
            super("setDefaultToolbarTitle", SkipStrategy.class);
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.setDefaultToolbarTitle();
        }
    }

    /**
     * Skip strategy: a filter refresh requested while no view is attached is dropped.
     */
    @Override
    public void refreshFilter() {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.RefreshFilterCommand refreshFilterCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.RefreshFilterCommand();
        mViewCommands.beforeApply(refreshFilterCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.refreshFilter();
        }

        mViewCommands.afterApply(refreshFilterCommand);
    }

    /**
     * Tagged refreshFilter with Skip strategy, so the queue never holds it.
     */
    public class RefreshFilterCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        RefreshFilterCommand() {
            super("refreshFilter", SkipStrategy.class);
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.refreshFilter();
        }
    }

    /**
     * Skip strategy, unlike removeItem further down, which is queued. An update made while no view
     * is attached is therefore lost, while a removal made then is replayed.
     */
    @Override
    public void updateItem(D elementItem) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.UpdateItemCommand updateItemCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.UpdateItemCommand(elementItem);
        mViewCommands.beforeApply(updateItemCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.updateItem(elementItem);
        }

        mViewCommands.afterApply(updateItemCommand);
    }

    /**
     * Stores elementItem under the field name item; apply passes it back to updateItem.
     */
    public class UpdateItemCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final D item;

        UpdateItemCommand(D item) {
            super("updateItem", SkipStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.updateItem(item);
        }
    }

    /**
     * The onlySelected argument is stored in the command's value field and delivered only to views
     * attached now.
     */
    @Override
    public void setFavoriteMode(boolean onlySelected) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.SetFavoriteModeCommand setFavoriteModeCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.SetFavoriteModeCommand(onlySelected);
        mViewCommands.beforeApply(setFavoriteModeCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.setFavoriteMode(onlySelected);
        }

        mViewCommands.afterApply(setFavoriteModeCommand);
    }

    /**
     * Field value holds onlySelected as given.
     */
    public class SetFavoriteModeCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final boolean value;

        SetFavoriteModeCommand(boolean value) {
            super("setFavoriteMode", SkipStrategy.class);
            this.value = value;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.setFavoriteMode(value);
        }
    }

    /**
     * The message and errorAction reach the view together in one call. Under Skip strategy, an
     * error raised while no view is attached is never shown later.
     */
    @Override
    public void showErrorLoadingEvents(String message, ErrorAction errorAction) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowErrorLoadingEventsCommand showErrorLoadingEventsCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowErrorLoadingEventsCommand(message, errorAction);
        mViewCommands.beforeApply(showErrorLoadingEventsCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showErrorLoadingEvents(message, errorAction);
        }

        mViewCommands.afterApply(showErrorLoadingEventsCommand);
    }

    /**
     * Keeps both arguments so apply can repeat the two-argument call unchanged.
     */
    public class ShowErrorLoadingEventsCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final String message;
        public final ErrorAction errorAction;

        ShowErrorLoadingEventsCommand(String message, ErrorAction errorAction) {
            super("showErrorLoadingEvents", SkipStrategy.class);
            this.message = message;
            this.errorAction = errorAction;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showErrorLoadingEvents(message, errorAction);
        }
    }

    /**
     * Passes the listener object through to each attached view. Under Skip strategy the queue
     * keeps no reference to it once the call returns.
     */
    @Override
    public void showBottomMenu(boolean enableDownloading, boolean enableDeleting, BottomPlayerMenu.OnClickListener onClickListener) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowBottomMenuCommand showBottomMenuCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowBottomMenuCommand(enableDownloading, enableDeleting, onClickListener);
        mViewCommands.beforeApply(showBottomMenuCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showBottomMenu(enableDownloading, enableDeleting, onClickListener);
        }

        mViewCommands.afterApply(showBottomMenuCommand);
    }

    /**
     * Holds the two enable flags and the listener in the order the interface method takes them.
     */
    public class ShowBottomMenuCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final boolean enableDownloading;
        public final boolean enableDeleting;
        public final BottomPlayerMenu.OnClickListener onClickListener;

        ShowBottomMenuCommand(boolean enableDownloading, boolean enableDeleting, BottomPlayerMenu.OnClickListener onClickListener) {
            super("showBottomMenu", SkipStrategy.class);
            this.enableDownloading = enableDownloading;
            this.enableDeleting = enableDeleting;
            this.onClickListener = onClickListener;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showBottomMenu(enableDownloading, enableDeleting, onClickListener);
        }
    }

    /**
     * Skip strategy: the confirmation dialog is requested only from views attached right now.
     */
    @Override
    public void showSubmitDeleteDialog(String dialogTitle, String dialogMessage, android.view.View.OnClickListener onSubmitButtonClickListener) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowSubmitDeleteDialogCommand showSubmitDeleteDialogCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowSubmitDeleteDialogCommand(dialogTitle, dialogMessage, onSubmitButtonClickListener);
        mViewCommands.beforeApply(showSubmitDeleteDialogCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showSubmitDeleteDialog(dialogTitle, dialogMessage, onSubmitButtonClickListener);
        }

        mViewCommands.afterApply(showSubmitDeleteDialogCommand);
    }

    /**
     * Fields title, message and positiveClickListener hold dialogTitle, dialogMessage and
     * onSubmitButtonClickListener, in that order.
     */
    public class ShowSubmitDeleteDialogCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final String title;
        public final String message;
        public final android.view.View.OnClickListener positiveClickListener;

        ShowSubmitDeleteDialogCommand(String title, String message, android.view.View.OnClickListener positiveClickListener) {
            super("showSubmitDeleteDialog", SkipStrategy.class);
            this.title = title;
            this.message = message;
            this.positiveClickListener = positiveClickListener;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showSubmitDeleteDialog(title, message, positiveClickListener);
        }
    }

    /**
     * Skip strategy with no arguments: the dialog request reaches only attached views.
     */
    @Override
    public void showRestrictionDemoModeDialog() {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowRestrictionDemoModeDialogCommand showRestrictionDemoModeDialogCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowRestrictionDemoModeDialogCommand();
        mViewCommands.beforeApply(showRestrictionDemoModeDialogCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showRestrictionDemoModeDialog();
        }

        mViewCommands.afterApply(showRestrictionDemoModeDialogCommand);
    }

    /**
     * Nothing to store; apply repeats the no-argument call.
     */
    public class ShowRestrictionDemoModeDialogCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        ShowRestrictionDemoModeDialogCommand() {
            super("showRestrictionDemoModeDialog", SkipStrategy.class);
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showRestrictionDemoModeDialog();
        }
    }

    /**
     * Skip strategy: the placeholder toggle is not replayed, so a view that attaches later gets
     * neither state from earlier calls.
     */
    @Override
    public void showPlaceHolderLoadingEvents(boolean isShow) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowPlaceHolderLoadingEventsCommand showPlaceHolderLoadingEventsCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowPlaceHolderLoadingEventsCommand(isShow);
        mViewCommands.beforeApply(showPlaceHolderLoadingEventsCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showPlaceHolderLoadingEvents(isShow);
        }

        mViewCommands.afterApply(showPlaceHolderLoadingEventsCommand);
    }

    /**
     * Keeps isShow by value for apply.
     */
    public class ShowPlaceHolderLoadingEventsCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final boolean isShow;

        ShowPlaceHolderLoadingEventsCommand(boolean isShow) {
            super("showPlaceHolderLoadingEvents", SkipStrategy.class);
            this.isShow = isShow;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showPlaceHolderLoadingEvents(isShow);
        }
    }

    /**
     * Skip strategy: url, fileName and authToken go only to attached views. With none attached,
     * the request is dropped and the token is not held in the queue.
     */
    @Override
    public void downloadEvent(String url, String fileName, Token authToken) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.DownloadEventCommand downloadEventCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.DownloadEventCommand(url, fileName, authToken);
        mViewCommands.beforeApply(downloadEventCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.downloadEvent(url, fileName, authToken);
        }

        mViewCommands.afterApply(downloadEventCommand);
    }

    /**
     * Holds all three download arguments so apply can repeat the call with the same url, file name
     * and token.
     */
    public class DownloadEventCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final String url;
        public final String fileName;
        public final Token authToken;

        DownloadEventCommand(String url, String fileName, Token authToken) {
            super("downloadEvent", SkipStrategy.class);
            this.url = url;
            this.fileName = fileName;
            this.authToken = authToken;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.downloadEvent(url, fileName, authToken);
        }
    }

    /**
     * Queued with AddToEnd, as are addData and clearData, so a reattached view can rebuild its
     * list by replay. For example, setData(A), addData(B), clearData() replays as those three
     * calls in that order.
     */
    @Override
    public void setData(List<D> dataSet) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.SetDataCommand setDataCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.SetDataCommand(dataSet);
        mViewCommands.beforeApply(setDataCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.setData(dataSet);
        }

        mViewCommands.afterApply(setDataCommand);
    }

    /**
     * Keeps the dataSet reference. Earlier SetDataCommands are not replaced by later ones; each
     * stays in the queue and replays.
     */
    public class SetDataCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final List<D> dataSet;

        SetDataCommand(List<D> dataSet) {
            super("setData", AddToEndStrategy.class);
            this.dataSet = dataSet;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.setData(dataSet);
        }
    }

    /**
     * Queued with AddToEnd, so an append made while no view is attached is replayed after any
     * setData queued before it.
     */
    @Override
    public void addData(List<D> dataSet) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.AddDataCommand addDataCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.AddDataCommand(dataSet);
        mViewCommands.beforeApply(addDataCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.addData(dataSet);
        }

        mViewCommands.afterApply(addDataCommand);
    }

    /**
     * Holds the appended batch by reference, like SetDataCommand.
     */
    public class AddDataCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final List<D> dataSet;

        AddDataCommand(List<D> dataSet) {
            super("addData", AddToEndStrategy.class);
            this.dataSet = dataSet;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.addData(dataSet);
        }
    }

    /**
     * Queued too, so a clear made while no view is attached still reaches the view on replay,
     * after every list command queued before it.
     */
    @Override
    public void clearData() {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ClearDataCommand clearDataCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ClearDataCommand();
        mViewCommands.beforeApply(clearDataCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.clearData();
        }

        mViewCommands.afterApply(clearDataCommand);
    }

    /**
     * Carries no data; its queue position alone decides what it follows on replay.
     */
    public class ClearDataCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        ClearDataCommand() {
            super("clearData", AddToEndStrategy.class);
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.clearData();
        }
    }

    /**
     * Queued with AddToEnd, as is startRefreshing. Replay keeps their relative order, so start
     * followed by stop replays with stop last.
     */
    @Override
    public void stopRefreshing() {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.StopRefreshingCommand stopRefreshingCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.StopRefreshingCommand();
        mViewCommands.beforeApply(stopRefreshingCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.stopRefreshing();
        }

        mViewCommands.afterApply(stopRefreshingCommand);
    }

    /**
     * No arguments; replayed in queue order with StartRefreshingCommand.
     */
    public class StopRefreshingCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        StopRefreshingCommand() {
            super("stopRefreshing", AddToEndStrategy.class);
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.stopRefreshing();
        }
    }

    /**
     * Queued, so a refresh started while no view is attached still reaches a view that attaches
     * later.
     */
    @Override
    public void startRefreshing() {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.StartRefreshingCommand startRefreshingCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.StartRefreshingCommand();
        mViewCommands.beforeApply(startRefreshingCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.startRefreshing();
        }

        mViewCommands.afterApply(startRefreshingCommand);
    }

    /**
     * No arguments; apply repeats startRefreshing.
     */
    public class StartRefreshingCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        StartRefreshingCommand() {
            super("startRefreshing", AddToEndStrategy.class);
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.startRefreshing();
        }
    }

    /**
     * Queued with AddToEnd, so a removal made while no view is attached is replayed, in order,
     * after earlier list commands.
     */
    @Override
    public void removeItem(D item) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.RemoveItemCommand removeItemCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.RemoveItemCommand(item);
        mViewCommands.beforeApply(removeItemCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.removeItem(item);
        }

        mViewCommands.afterApply(removeItemCommand);
    }

    /**
     * Holds the removed item typed as D, as passed to removeItem.
     */
    public class RemoveItemCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final D item;

        RemoveItemCommand(D item) {
            super("removeItem", AddToEndStrategy.class);
            this.item = item;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.removeItem(item);
        }
    }

    /**
     * Skip strategy: the loading bar state is delivered only to views attached now.
     */
    @Override
    public void showLoadingBar(boolean show) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowLoadingBarCommand showLoadingBarCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowLoadingBarCommand(show);
        mViewCommands.beforeApply(showLoadingBarCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showLoadingBar(show);
        }

        mViewCommands.afterApply(showLoadingBarCommand);
    }

    /**
     * Stores the show flag for apply.
     */
    public class ShowLoadingBarCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final boolean show;

        ShowLoadingBarCommand(boolean show) {
            super("showLoadingBar", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showLoadingBar(show);
        }
    }

    /**
     * Skip strategy: a message sent while no view is attached is not shown later.
     */
    @Override
    public void showSomeMessage(String message) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowSomeMessageCommand showSomeMessageCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowSomeMessageCommand(message);
        mViewCommands.beforeApply(showSomeMessageCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showSomeMessage(message);
        }

        mViewCommands.afterApply(showSomeMessageCommand);
    }

    /**
     * Keeps the message string as given, null included.
     */
    public class ShowSomeMessageCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final String message;

        ShowSomeMessageCommand(String message) {
            super("showSomeMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showSomeMessage(message);
        }
    }

    /**
     * Skip strategy, so the dialog is never reopened by replay.
     */
    @Override
    public void showSomeMessageDialog(String message) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowSomeMessageDialogCommand showSomeMessageDialogCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowSomeMessageDialogCommand(message);
        mViewCommands.beforeApply(showSomeMessageDialogCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showSomeMessageDialog(message);
        }

        mViewCommands.afterApply(showSomeMessageDialogCommand);
    }

    /**
     * Holds the dialog text for apply.
     */
    public class ShowSomeMessageDialogCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final String message;

        ShowSomeMessageDialogCommand(String message) {
            super("showSomeMessageDialog", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showSomeMessageDialog(message);
        }
    }

    /**
     * First of four showSnack overloads. All four commands use the tag showSnack and Skip
     * strategy; they are told apart only by class name suffix and fields.
     */
    @Override
    public void showSnack(String message) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowSnackCommand showSnackCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowSnackCommand(message);
        mViewCommands.beforeApply(showSnackCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showSnack(message);
        }

        mViewCommands.afterApply(showSnackCommand);
    }

    /**
     * Stores only the message; apply selects the String overload of showSnack.
     */
    public class ShowSnackCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final String message;

        ShowSnackCommand(String message) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showSnack(message);
        }
    }

    /**
     * The int overload passes stringResId through unresolved, as an Android string resource id.
     */
    @Override
    public void showSnack(int stringResId) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowSnack1Command showSnack1Command = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowSnack1Command(stringResId);
        mViewCommands.beforeApply(showSnack1Command);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showSnack(stringResId);
        }

        mViewCommands.afterApply(showSnack1Command);
    }

    /**
     * Holds the resource id; apply selects the int overload.
     */
    public class ShowSnack1Command extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final int stringResId;

        ShowSnack1Command(int stringResId) {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showSnack(stringResId);
        }
    }

    /**
     * Overload with an Action; both values are sent together and are not queued.
     */
    @Override
    public void showSnack(String message, Action action) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowSnack2Command showSnack2Command = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowSnack2Command(message, action);
        mViewCommands.beforeApply(showSnack2Command);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showSnack(message, action);
        }

        mViewCommands.afterApply(showSnack2Command);
    }

    /**
     * Keeps message and action so apply calls the String-and-Action overload.
     */
    public class ShowSnack2Command extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final String message;
        public final Action action;

        ShowSnack2Command(String message, Action action) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
            this.action = action;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showSnack(message, action);
        }
    }

    /**
     * Resource-id overload with an Action; Skip strategy like the others.
     */
    @Override
    public void showSnack(int stringResId, Action action) {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowSnack3Command showSnack3Command = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.ShowSnack3Command(stringResId, action);
        mViewCommands.beforeApply(showSnack3Command);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.showSnack(stringResId, action);
        }

        mViewCommands.afterApply(showSnack3Command);
    }

    /**
     * Keeps stringResId and action so apply calls the int-and-Action overload.
     */
    public class ShowSnack3Command extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        public final int stringResId;
        public final Action action;

        ShowSnack3Command(int stringResId, Action action) {
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
            this.action = action;
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.showSnack(stringResId, action);
        }
    }

    /**
     * Skip strategy: hiding the keyboard applies only to views attached at call time.
     */
    @Override
    public void hideKeyboard() {
        info.zalvirex.ss.presentation.device.events.IListEventView$$State.HideKeyboardCommand hideKeyboardCommand = new info.zalvirex.ss.presentation.device.events.IListEventView$$State.HideKeyboardCommand();
        mViewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) {
            return;
        }

        for(info.zalvirex.ss.presentation.device.events.IListEventView<D> view : mViews) {
          view.hideKeyboard();
        }

        mViewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * No arguments; the queue never holds it.
     */
    public class HideKeyboardCommand extends ViewCommand<info.zalvirex.ss.presentation.device.events.IListEventView<D>> {
        HideKeyboardCommand() {
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(IListEventView<D> mvpView) {
            mvpView.hideKeyboard();
        }
    }
}
