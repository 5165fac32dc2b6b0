/*
 * Drives the device event list screen. It loads events through IEventInteractor, pushes them to
 * the view state, and handles clicks, long presses, favourites, date filtering, downloads and
 * deletions. loadEventList fetches the first page and resets lastEventId. The listener from
 * initScrollListener then calls loadNextPage, which continues from the lastEventId returned by the
 * previous response and appends into eventsFromServer. A second path, getLastEventsFromServer,
 * pages by event time from lastEvent and either replaces or appends the view's data. The flags
 * isLoadingData, isLastPage and isLoadingDaysWithEvent are shared between the request callbacks,
 * the scroll listener and the calendar button.
 */
package info.zalvirex.ss.presentation.device.events;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import androidx.core.content.FileProvider;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.common.Utils;
import info.zalvirex.ss.domain.common.SubRX;
import info.zalvirex.ss.domain.interactors.event.IEventInteractor;
import info.zalvirex.ss.domain.interactors.user_settings.IUserSettingsInteractor;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.EventList;
import info.zalvirex.ss.domain.model.data.NotificationSettings;
import info.zalvirex.ss.domain.repositories.common.exceptions.RepositoryException;
import info.zalvirex.ss.domain.repositories.user.local.IUserLocalStorage;
import info.zalvirex.ss.domain.statistic.StatAttr;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.ABasePresenter;
import info.zalvirex.ss.presentation.common.Action;
import info.zalvirex.ss.presentation.common.ErrorAction;
import info.zalvirex.ss.presentation.players.BottomPlayerMenu;
import info.zalvirex.ss.presentation.routing.IDeviceRouter;
import info.zalvirex.ss.utils.DateUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;

@PerActivity
public class DeviceEventListPresenter extends ABasePresenter<IListEventView<Event>> implements IDeviceEventListPresenter {

    /**
     * When false, attachView does not push eventsFromServer again to the view; onEventClick sets
     * it false before opening the player.
     */
    public boolean isUpdateAfterAttach = true;
    IEventInteractor interactor;
    IDeviceRouter router;
    /**
     * Assigned only in onFirstViewAttach and read by setSelectedDate to log the chosen date as
     * year-month-day, so that logging needs onFirstViewAttach to have run.
     */
    SimpleDateFormat format;
    /**
     * Formats event times for the delete confirmation dialogs as hour:minute followed by
     * day.month.year.
     */
    SimpleDateFormat formatDialogDeleted = new SimpleDateFormat("HH:mm dd.MM.yyyy");
    private IUserLocalStorage userLocalStorage;
    private Date selectedDate;
    /**
     * Event last opened in the player; onUpdateLastItem refreshes its row and onEventPlayerClosed
     * removes it when the player reports a deletion.
     */
    private Event currentEventIsOpen;
    /**
     * Click debounce: cleared when the player is opened and restored one second later by a
     * Handler, so a second tap within that second is ignored.
     */
    private boolean enableClickEvent = true;
    /**
     * Target of the bottom menu actions; it is set on every long press, even when the menu is then
     * not shown.
     */
    private Event eventLongPressed;
    /**
     * Last item of the most recent time-based response; getNextEvents requests further events from
     * its event time.
     */
    private Event lastEvent;
    /**
     * While the dates-with-events request runs, a calendar tap only sets isNeedOpenCalendar and
     * shows the loading bar, and the response then opens the calendar.
     */
    private boolean isLoadingDaysWithEvent = false;
    private boolean isNeedOpenCalendar = false;
    /**
     * Set by the scroll listener before loadNextPage and cleared by each list response or error;
     * the listener reads it through isLoading().
     */
    private boolean isLoadingData = false;
    /**
     * Becomes true once a page returns fewer than 10 events or none; the listener reads it through
     * isLastPage().
     */
    private boolean isLastPage = false;
    /**
     * Paging cursor for getEventList: reset to 0 for a fresh list, then replaced by getLastId() of
     * each response.
     */
    private int lastEventId = 0;
    /**
     * Copied from EventList.isLast() of time-based responses; once true, getNextEvents does
     * nothing.
     */
    private boolean isLastElement;
    /**
     * Events of the id-based pages loaded so far; attachView shows them again and onEventsLoaded
     * appends to them.
     */
    List<Event> eventsFromServer = null;

    IUserSettingsInteractor userSettingsInteractor;

    /**
     * Leaves all collaborators null; only the injected constructor below wires them.
     */
    public DeviceEventListPresenter() {
    }

    @Inject
    public DeviceEventListPresenter(IDeviceRouter router,
                                    IEventInteractor interactor,
                                    IUserLocalStorage userLocalStorage,
                                    IUserSettingsInteractor userSettingsInteractor) {
        this.router = router;
        this.interactor = interactor;
        this.userLocalStorage = userLocalStorage;
        this.userSettingsInteractor = userSettingsInteractor;
    }

    public NotificationSettings getUserSettingsFromCache() {
        return userSettingsInteractor.getUserSettingsFromCache();
    }

    @Override
    protected void onFirstViewAttach() {
        // Runs once per presenter. The payment stub is shown only when a current device exists and
        // is unpaid, so a null device hides it. The first page and the dates-with-events request
        // are then started one after the other without waiting.
        super.onFirstViewAttach();

        final Device device = Utils.getCurrentDevice();
        getViewState().showStubMoney(device != null && !device.isPaid());

        getViewState().showPlaceHolderLoadingEvents(true);
        loadEventList(null);

        getDatesWithEvent();

        format = new SimpleDateFormat("yyyy-MM-dd");
        if (isDemoModeEnabled()) {
            StatHelper.send("Демо-режим. События");
        }
    }

    /**
     * Called when a downloaded video file is ready; the snack's action opens that file through the
     * FileProvider.
     */
    public void onCompleteDownloadArchive(File file) {
        logD("on finish");
        getViewState().showSnack(context.getString(R.string.message_info_video_download_complete),
                createOpenVideoAction(file));
    }

    @Override
    public void getNextEvents() {
        // Time-based paging does nothing after a response marked last, or before any response has
        // set lastEvent; otherwise the next page is appended, since the one-argument overload
        // passes isClear false.
        if (isLastElement) return;
        if (lastEvent != null)
            getLastEventsFromServer(lastEvent.getEventTime());
    }


    @Override
    public void attachView(IListEventView<Event> view) {
        // Every attach resets the toolbar title. Unless the player was opened, a list already
        // loaded is shown again on the new view with the loading placeholder hidden.
        super.attachView(view);
        getViewState().setDefaultToolbarTitle();
        if (!isUpdateAfterAttach) {
            return;
        }
        if (this.eventsFromServer != null) {
            getViewState().showPlaceHolderLoadingEvents(false);
            getViewState().setData(eventsFromServer);
            getViewState().hideDateTitle();
        }
    }

    @Override
    public void getLastEvents() {
        // Equivalent to a server-only reload for the stored selectedDate.
        getLastEvents(true, true);
    }

    public void onRefresh() {
        // Pull-to-refresh reloads the first id-based page with no date filter, even if a date was
        // selected.
        loadEventList(null);
    }

    @Override
    public void getLastEvents(boolean fromServer, boolean fromCache) {
        // fromCache is not used. With fromServer the list is replaced by events for selectedDate,
        // which is null until a date is chosen.
        if (fromServer) {
            getLastEventsFromServer(this.selectedDate, true);
        }
    }

    void getLastEventsFromServer(Date date) {
        getLastEventsFromServer(date, false);
    }

    /**
     * With a null date or isClear true, the response replaces the list (cleared first when isClear
     * is set) and the date header takes the first event's time; otherwise the events are appended.
     * For example getNextEvents passes lastEvent's time with isClear false, so the page is
     * appended, while deleteAllEvents passes null and true, so the list is cleared and reloaded.
     */
    void getLastEventsFromServer(Date date, boolean isClear) {

        StatHelper.send("События. Запрос");
        interactor.getEvents(new Subscriber<EventList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Failures other than RepositoryException are logged to statistics as code 400
                // with a generic message; RepositoryException supplies its own code and message.
                int errorCode = 400;
                String errorMsg = "ERROR";
                if (e instanceof RepositoryException) {
                    errorCode = ((RepositoryException) e).getErrorCode();
                    errorMsg = e.getMessage();
                }

                sendEvent("События. Ответ", errorCode, errorMsg);
                logE("Error when load events from server", e);
                getViewState().stopRefreshing();

                getViewState().showErrorLoadingEvents(getErrorText(e, R.string.message_error_event_not_load), new ErrorAction() {
                    @Override
                    public void execute() {
                        // The retry repeats the request with the same clear flag.
                        getLastEventsFromServer(date, isClear);
                    }
                });

                getViewState().showPlaceHolderLoadingEvents(false);
            }

            @Override
            public void onNext(EventList eventList) {

                getViewState().stopRefreshing();
                sendEvent("События. Ответ", 200, "OK");
                List<Event> eventListFromServer = eventList.getEvents();
                // A null list returns before isLastElement or lastEvent change, so the next
                // getNextEvents repeats the same request.
                if (eventListFromServer == null) {
                    logE("Stop! Event list from server is null. Do not show events in bottom");
                    return;
                }
                isLastElement = eventList.isLast();
                int size = eventListFromServer.size();
                Event firstEvent = null;
                // An empty page keeps lastEvent from the previous response, while isLastElement
                // still takes the new value.
                if (size > 0) {
                    lastEvent = eventListFromServer.get(size - 1);
                    firstEvent = eventListFromServer.get(0);
                }

                if (date == null || isClear) {
                    setData(eventListFromServer, false, isClear);
                    if (size > 0 && firstEvent != null && firstEvent.getEventTime() != null) {
                        onFirstEventVisible(firstEvent.getEventTime());
                    }
                } else {
                    // The page is copied into a new ArrayList before it is handed to the view.
                    getViewState().addData(new ArrayList<>(eventList.getEvents()));
                }
            }
        }, date, null);
    }

    @Override
    public void onEventClick(Event event) {
        // Ignored while the one-second debounce is active or when the event has no type.
        if (!enableClickEvent) {
            return;
        }
        if (event.getType() == null) {
            return;
        }
        // Only events whose type id is 1 open the player; all other types do nothing.
        switch (event.getType().getId()) {
            //открываем плеер события только для motion detection
            case 1:
                // Without a record only a message is shown, and the debounce is not armed.
                if (event.getRecord() == null) {
                    getViewState().showSomeMessage(context.getString(R.string.event_record_not_found));
                    return;
                }
                StatHelper.send("События. Плеер", StatAttr.create()
                        .put("ID c\u043e\u0431\u044b\u0442\u0438\u044f", event.getId())
                        .put("Ссылка", event.getRecoedWithoutSign()));

                if (isDemoModeEnabled()) {
                    StatHelper.send("Демо-режим. Плеер");
                }
                // The admin flag comes from the event's device; a missing device counts as
                // non-admin.
                boolean isAdmin = false;
                Device device = event.getDevice();
                if (device != null && device.isAdmin()) {
                    isAdmin = true;
                }

                // Handler() takes the calling thread's Looper, so this must run on a thread that
                // has one, such as the main thread.
                new Handler().postDelayed(() -> {
                    enableClickEvent = true;
                }, 1000);
                enableClickEvent = false;
                router.openEventPlayActivity(context, event.getId(), isAdmin);
                this.currentEventIsOpen = event;
                isUpdateAfterAttach = false;
                break;
            default:
                break;
        }
    }

    public void onEventLongClick(Event event) {
        // The event is stored before the checks, so later menu actions read it. Only type id 1, a
        // logged-in user and a device lead to the menu, and admin devices get the admin items.
        this.eventLongPressed = event;
        if (event.getType() == null || event.getType().getId() != 1) {
            logE("onEventLongClick -> Failed execute method. Event type isn`t Motion Detection");
            return;
        }
        if (Utils.getCurrentUser() == null) {
            logE("onEventLongClick -> Failed execute method. User event is null");
            return;
        }

        Device device = event.getDevice();
        if (device == null) {
            logE("onEventLongClick -> Failed execute method. Device event is null");
            return;
        }

        boolean showAdminMenu = device.isAdmin();
        getViewState().showBottomMenu(true, showAdminMenu, new BottomPlayerMenu.OnClickListener() {
            @Override
            public void onClickItemMenu(int itemId) {
                // In demo mode every menu item shows the restriction dialog and does nothing else.
                if (isDemoModeEnabled()) {
                    getViewState().showRestrictionDemoModeDialog();
                    return;
                }
                // Item 0 downloads eventLongPressed; item 1 asks to delete the event captured by
                // this listener.
                switch (itemId) {
                    case 0:
                        onDownloadEventClicked();
                        break;
                    case 1:
                        onDeleteEventClicked(event);
                        break;
                }
            }
        });
    }

    @Override
    public void onChangeFavourite(Event event) {
        // The event is sent with the favourite flag it already carries; on failure the view is
        // told to revert that change, and success only logs.
        interactor.setEventFavourite(new Subscriber<Void>() {
            @Override
            public void onCompleted() {
                logD("Set event " + " favourites to " + event.isFavourites() + " successfully");
            }

            @Override
            public void onError(Throwable e) {
                logE("Error when set favourites event to " + event.isFavourites(), e);
                getViewState().showSnack(R.string.message_error_event_failed_set_favourites, null);
                getViewState().revertChanges(event);
            }

            @Override
            public void onNext(Void aVoid) {
            }
        }, event);
    }

    @Override
    public void onFirstEventVisible(Date date) {
        getViewState().setDate(DateUtils.formatDateToString(date));
    }

    @Override
    public void onCalendarBtnClicked() {
        if (isDemoModeEnabled()) {
            StatHelper.send("Демо-режим. Календарь");
        }
        // If dates are still loading, the calendar opens later from getDatesWithEvent's response
        // instead of now.
        if (!isLoadingDaysWithEvent) {
            getViewState().showCalendar();
        } else {
            getViewState().showLoadingBar(true);
            isNeedOpenCalendar = true;
        }
    }

    @Override
    public void setSelectedDate(Date date, boolean byDate) {
        // Stores the date for later getLastEvents calls and closes the calendar. With byDate the
        // id-based list is reloaded for that date; a null date skips the statistics and loads the
        // list without a filter. Otherwise the time-based request replaces the list.
        this.selectedDate = date;
        getViewState().showCalendar(false);

        if (byDate) {
            if (date != null) {
                StatHelper.send("События. Фильтр по дате", StatAttr.create()
                        .put("Выбранная дата", format.format(date))
                        .put("Разница в днях", DateUtils.getDifferentInDays(new Date(), date)));
            }

            loadEventList(date);
        } else {
            getLastEventsFromServer(date, true);
        }
    }

    @Override
    public void getDatesWithEvent() {
        // Both outcomes clear the loading flag and hide the loading bar; an error shows a retry
        // that calls this method again.
        isLoadingDaysWithEvent = true;
        interactor.getDatesWithEvent(new Subscriber<List<Date>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                isLoadingDaysWithEvent = false;
                getViewState().showLoadingBar(false);
                logE("Error when load dates with events from server", e);
                getViewState().stopRefreshing();

                getViewState().showErrorLoadingEvents(getErrorText(e, R.string.message_error_event_not_load), new ErrorAction() {
                    @Override
                    public void execute() {
                        getDatesWithEvent();
                    }
                });
            }

            @Override
            public void onNext(List<Date> dates) {
                isLoadingDaysWithEvent = false;
                getViewState().showLoadingBar(false);

                getViewState().setDatesWithEvent(dates);

                if (isNeedOpenCalendar) {
                    getViewState().showCalendar();
                    isNeedOpenCalendar = false;
                }
            }


        });
    }

    @Override
    public void onUpdateLastItem() {
        // Re-fetches the event last opened in the player and updates its row; errors are ignored
        // and nothing is done if no event was opened.
        if (this.currentEventIsOpen != null) {
            interactor.getEvent(new Subscriber<Event>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Event event) {
                    getViewState().updateItem(event);
                }
            }, this.currentEventIsOpen.getId());
        }
    }

    /**
     * Switches favourite mode first, optionally clears the view's list, then hides the placeholder
     * and shows the events.
     */
    private void setData(List<Event> events, boolean isFavourite, boolean clearPreviewList) {
        getViewState().setFavoriteMode(isFavourite);
        if (clearPreviewList) {
            getViewState().clearData();
        }
        getViewState().showPlaceHolderLoadingEvents(false);
        getViewState().setData(events);
    }

    public void onDownloadEventClicked() {
        // Needs a long-pressed event that has a record; otherwise only a message is shown.
        if (eventLongPressed == null || eventLongPressed.getRecord() == null) {
            getViewState().showSomeMessage(context.getString(R.string.event_record_not_found));
            return;
        }
        downloadArchive();
    }

    /**
     * The dialog shows this event's time; confirming calls onDeleteEventConfirmed, which acts on
     * eventLongPressed.
     */
    private void onDeleteEventClicked(Event event) {
        String time = formatDialogDeleted.format(event.getEventTime());
        String title = context.getString(R.string.dialog_title_delete_one_event);
        String message = context.getString(R.string.dialog_message_delete_one_event, time);
        getViewState().showSubmitDeleteDialog(title, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDeleteEventConfirmed();
            }
        });
    }

    private void downloadArchive() {
        // Also reached from the permission callback and the retry action, so it checks the stored
        // event again.
        if (eventLongPressed == null) {
            return;
        }
        StatHelper.send("События. Плеер. Скачать видео. Запрос", StatAttr.create());
        // The id is read before the request so the callback uses the same id. A null or empty link
        // does nothing, and an error goes to onErrorDownloadArchive. The view receives the link,
        // the id as a string and the current token.
        final int eventId = eventLongPressed.getId();
        interactor.getDownloadLink(new SubRX<>((link, throwable) -> {
            if (throwable != null) {
                onErrorDownloadArchive();
            } else {
                if (link != null && !link.isEmpty()) {
                    getViewState().downloadEvent(link, String.valueOf(eventId), userLocalStorage.getCurrentToken());
                }
            }
        }), eventId);
    }

    /**
     * Reports the failure to statistics with code 400 and shows a snack whose retry calls
     * downloadArchive again.
     */
    public void onErrorDownloadArchive() {
        sendEvent("События. Плеер. Скачать видео. Ответ", 400, "ERROR");
        getViewState().showSnack("Ошибка при скачивании видео", new ErrorAction() {
            @Override
            public void execute() {
                downloadArchive();
            }
        });
    }

    private Action createOpenVideoAction(final File file) {
        return new Action() {
            @Override
            public void execute() {
                Uri uri = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uri, "video/*");
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    logE("Error when open video file  " + file.getName(), e);
                }
            }

            @Override
            public String getButtonText() {
                return "Открыть";
            }
        };
    }

    public void onDeleteEventConfirmed() {
        // The loading bar covers the request. On success only the captured event's row is removed.
        // On failure the retry calls this method again, which reads eventLongPressed afresh.
        if (eventLongPressed == null) {
            return;
        }
        StatHelper.send("События. Плеер. Удалить событие", StatAttr.create());
        getViewState().showLoadingBar(true);
        final Event deletedEvent = eventLongPressed;
        interactor.deleteEvent(new SubRX<>((aVoid, throwable) -> {
            getViewState().showLoadingBar(false);
            if (throwable != null) {
                // The event is captured when the request is made, so a later long press does not
                // change it.
                logE("Error when delete event by id = " + deletedEvent.getId(), throwable);
                getViewState().showSnack(getErrorText(throwable, "Ошибка при удалении события"), new ErrorAction() {
                    @Override
                    public void execute() {
                        onDeleteEventConfirmed();
                    }
                });
            } else {
                getViewState().removeItem(deletedEvent);
            }
        }), deletedEvent.getId());
    }

    public void onDeleteAllEventsClicked() {
        // Stops unless the activity's feature check passes; context is cast to ABaseActivity, so
        // it must be one.
        if (!((ABaseActivity) context).checkIfEnabledFeature(5)) {
            return;
        }
        StatHelper.send("События. Удалить все события");
        String time = formatDialogDeleted.format(new Date());
        String title = context.getString(R.string.dialog_title_delete_all_events);
        String message = context.getString(R.string.dialog_message_delete_all_events, time);
        getViewState().showSubmitDeleteDialog(title, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatHelper.send("События. Удалить все события.Да");
                deleteAllEvents();
            }
        });
    }

    final void deleteAllEvents() {
        // On success the time-based request with a null date and isClear true clears and reloads
        // the list; on failure a retry calls this method again.
        getViewState().showLoadingBar(true);
        interactor.deleteAllEvents(new SubRX<>((aVoid, throwable) -> {
            getViewState().showLoadingBar(false);
            if (throwable != null) {
                logE("Error when delete all events", throwable);
                getViewState().showSnack(getErrorText(throwable, "Ошибка при удалении событий"), new ErrorAction() {
                    @Override
                    public void execute() {
                        deleteAllEvents();
                    }
                });
            } else {
                getLastEventsFromServer(null, true);
            }
        }));
    }

    public void onEventPlayerClosed(Intent eventPlayerResultIntent) {
        // Reads the EVENT_WAS_DELETED extra, false when absent. When it is set, the opened event's
        // row is removed and the reference cleared, so a second close does nothing.
        final boolean wasDeleted = eventPlayerResultIntent.getBooleanExtra("EVENT_WAS_DELETED", false);
        if (!wasDeleted) {
            return;
        }

        if (currentEventIsOpen != null) {
            getViewState().removeItem(currentEventIsOpen);
            currentEventIsOpen = null;
        }
    }


    /**
     * The download resumes with the stored long-pressed event.
     */
    public void onExternalStoragePermissionRequested() {
        downloadArchive();
    }


    /**
     * The listener reads isLoadingData and isLastPage from the presenter on every call, so the
     * list responses update it without creating a new one.
     */
    public PaginationScrollListener initScrollListener() {


        return new PaginationScrollListener() {
            @Override
            public void loadMoreItems() {
                // Set before the request so that isLoading() reports true until the response or
                // the error clears it.
                DeviceEventListPresenter.this.isLoadingData = true;
                loadNextPage();
            }

            @Override
            public boolean isLoading() {
                return isLoadingData;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public void draggingList(boolean isDragging) {
                // The date header is visible only while the list is being dragged.
                if (isDragging) {
                    getViewState().showDateTitle();
                } else {
                    getViewState().hideDateTitle();
                }
            }
        };
    }

    /**
     * Resets the cursor to 0 and requests the first page, filtered by date when one is given. The
     * response stores getLastId() for loadNextPage and replaces eventsFromServer. An error only
     * stops the spinners and offers no retry.
     */
    public void loadEventList(Date date) {
        lastEventId = 0;
        interactor.getEventList(new Subscriber<EventList>() {
            @Override
            public void onError(Throwable e) {
                isLoadingData = false;
                getViewState().stopRefreshing();
                getViewState().showPlaceHolderLoadingEvents(false);
                logE("Error when load event list", e);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(EventList eventList) {
                isLoadingData = false;
                getViewState().stopRefreshing();
                getViewState().showPlaceHolderLoadingEvents(false);
                List<Event> eventList1 = eventList.getEvents();
                lastEventId = eventList.getLastId();
                eventsFromServer = eventList1;

                // A null or empty result sets isLastPage and shows an empty list without the
                // footer. eventsFromServer still takes the new value.
                if (eventList1 == null || eventsFromServer.size() == 0) {
                    logE("Stop! Event list from server is null. Do not show events in bottom");
                    isLastPage = true;
                    getViewState().showEventList(new ArrayList<>());
                    getViewState().showLoadingFooter(false);
                    return;
                }

                Event firstEvent = null;
                int size = eventList1.size();
                // Fewer than 10 events marks the last page: 10 results keep the footer and allow
                // another page, while 7 hide it and stop paging.
                isLastPage = size < 10;
                if (size > 0) {
                    firstEvent = eventsFromServer.get(0);
                }
                if (firstEvent != null && firstEvent.getEventTime() != null) {
                    onFirstEventVisible(firstEvent.getEventTime());
                }

                getViewState().showEventList(eventsFromServer);
                getViewState().showLoadingFooter(!isLastPage);
                getViewState().hideDateTitle();
            }
        }, lastEventId, null, date);
    }

    /**
     * Continues from lastEventId with no date filter, even when the first page was loaded for a
     * date; an error clears isLoadingData and hides the footer.
     */
    public void loadNextPage() {
        interactor.getEventList(new Subscriber<EventList>() {
            @Override
            public void onError(Throwable e) {
                isLoadingData = false;
                getViewState().showLoadingFooter(false);
                logE("Error when load event list", e);
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(EventList eventList) {
                onEventsLoaded(eventList);
            }
        }, lastEventId, null, null);
    }

    void onEventsLoaded(EventList eventList) {
        // The footer is hidden first and shown again only when another page may follow.
        isLoadingData = false;
        getViewState().showLoadingFooter(false);
        List<Event> events = eventList.getEvents();
        lastEventId = eventList.getLastId();

        // An empty or null page ends paging and leaves the list that is already shown unchanged.
        if (events == null || events.size() == 0) {
            logE("Stop! Event list from server is null. Do not show events in bottom");
            isLastPage = true;
            return;
        }
        // Appends to the list kept from the first page, or to a new one if there is none, then
        // hands the whole accumulated list to setData, not just the new page.
        if (eventsFromServer == null) {
            eventsFromServer = new ArrayList<>();
        }
        eventsFromServer.addAll(events);
        isLastPage = events.size() < 10;

        getViewState().setData(eventsFromServer);
        getViewState().showLoadingFooter(!isLastPage);
        getViewState().hideDateTitle();
    }

}
