/*
 * Declares the calls a presenter can make on a view that lists events, adding calendar, date
 * title, item, dialog and download operations on top of IListView<D>. The StateStrategyType
 * annotations choose how each call is recorded: annotated methods use SkipStrategy. The view-state
 * class treats the unannotated ones with AddToEndStrategy.
 */
package info.zalvirex.ss.presentation.device.events;

import android.view.View;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.presentation.common.ErrorAction;
import info.zalvirex.ss.presentation.common.IListView;
import info.zalvirex.ss.presentation.players.BottomPlayerMenu;

import java.util.Date;
import java.util.List;

public interface IListEventView<D> extends IListView<D> {
    @StateStrategyType(SkipStrategy.class)
    void showEventList(List<Event> events);

    @StateStrategyType(SkipStrategy.class)
    void showLoadingFooter(boolean show);

    /**
     * No annotation: the view-state queues this call with AddToEndStrategy. It does the same for
     * hideDateTitle, setDate, setDatesWithEvent and showStubMoney.
     */
    void showDateTitle();

    void hideDateTitle();

    void setDate(String date);

    @StateStrategyType(SkipStrategy.class)
    void showCalendar(boolean isShow);

    @StateStrategyType(SkipStrategy.class)
    void showCalendar();

    /**
     * The parameter is named datesWithEvent here; the view-state class names it dates.
     */
    void setDatesWithEvent(List<Date> datesWithEvent);

    @StateStrategyType(SkipStrategy.class)
    void revertChanges(D item);

    void showStubMoney(boolean isCurrentTimeEvent);

    @StateStrategyType(SkipStrategy.class)
    void setDefaultToolbarTitle();

    @StateStrategyType(SkipStrategy.class)
    void refreshFilter();

    @StateStrategyType(SkipStrategy.class)
    void updateItem(D elementItem);

    @StateStrategyType(SkipStrategy.class)
    void setFavoriteMode(boolean onlySelected);

    @StateStrategyType(SkipStrategy.class)
    void showErrorLoadingEvents(String message, ErrorAction errorAction);

    @StateStrategyType(SkipStrategy.class)
    void showBottomMenu(boolean enableDownloading, boolean enableDeleting, BottomPlayerMenu.OnClickListener onClickListener);

    @StateStrategyType(SkipStrategy.class)
    void showSubmitDeleteDialog(String dialogTitle, String dialogMessage, View.OnClickListener onSubmitButtonClickListener);

    @StateStrategyType(SkipStrategy.class)
    void showRestrictionDemoModeDialog();

    @StateStrategyType(SkipStrategy.class)
    void showPlaceHolderLoadingEvents(boolean isShow);

    @StateStrategyType(SkipStrategy.class)
    void downloadEvent(String url, String fileName, Token authToken);
}
