/*
 * Shows a device's event list in a staggered grid, with a pop-up month calendar for filtering by
 * day, a fading date title, a toggle between one and two columns, and file downloads. The fragment
 * is the passive view of DeviceEventListPresenter. Taps, long taps, favourite toggles, scrolling
 * to the end, pull to refresh, menu items and activity results all go to the presenter. The
 * presenter calls back through the IListEventView methods to fill the adapter and to show dialogs,
 * snackbars and the calendar. The presenter is injected by Dagger in inject() and handed to Moxy
 * through provide(). The permission provider given to newInstance is kept in a static map under a
 * random id stored in the arguments, so a recreated fragment can find it again.
 */
package info.zalvirex.ss.presentation.device.events;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.rallerel.eac.calendarview.CalendarView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.common.FileDownloader;
import info.zalvirex.ss.domain.common.CrDaysFactory;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.NotificationSettings;
import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.common.AActivityForResult;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.ABaseListFragmentMvp;
import info.zalvirex.ss.presentation.common.Action;
import info.zalvirex.ss.presentation.common.ErrorAction;
import info.zalvirex.ss.presentation.common.IOnBackPressedListener;
import info.zalvirex.ss.presentation.common.IOnRequestPermissionsResultProvider;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.device.DeviceActivity;
import info.zalvirex.ss.presentation.players.BottomPlayerMenu;
import info.zalvirex.ss.presentation.view.CrDayItemView;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

@Layout(R.layout.fragment_device_events)
public class DeviceEventListFragment extends ABaseListFragmentMvp<Event, EventListAdapter.EventViewHolder>
        implements IListEventView<Event>, EventListAdapter.OnEventItemListener, IOnBackPressedListener {
    /**
     * This is the argument key under which newInstance stores the random id that indexes
     * providersMap.
     */
    private static final String PROVIDER_ID = "PROVIDER_ID";
    /**
     * This is added to the tapped day's time to form filterDate, and the same sum is recomputed on
     * every tap to detect a repeated tap on the selected day.
     */
    private static final long TO_END_DAY = 1000 * 60 * 60 * 24 - 1000;//86399000 --> 23:59:59  
    /**
     * The map is static, so its entries outlive fragment instances; only the id goes into the
     * arguments, and onDestroy removes the entry.
     */
    private static final HashMap<String, IOnRequestPermissionsResultProvider> providersMap = new HashMap<>();
    /**
     * The date title stays visible for this many milliseconds after hideDateTitle before it fades
     * out.
     */
    private static final long HIDE_TITLE_DELAY = 2000;


    private MenuItem miTypeLayout;

    /**
     * Registers resultProvider under a fresh UUID. The id, not the provider, goes into the
     * arguments, and getPermissionsProvider resolves it again in onViewCreated.
     */
    public static DeviceEventListFragment newInstance(IOnRequestPermissionsResultProvider resultProvider) {
        Bundle args = new Bundle();
        String providerId = UUID.randomUUID().toString();
        providersMap.put(providerId, resultProvider);
        args.putString(PROVIDER_ID, providerId);
        DeviceEventListFragment fragment = new DeviceEventListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Hands Moxy the Dagger-injected instance instead of letting Moxy build one, which relies on
     * inject() having set the field before Moxy asks.
     */
    @ProvidePresenter
    DeviceEventListPresenter provide() {
        return presenter;
    }

    /**
     * Set by Dagger through inject(), and also written by the Moxy binder's bind with the
     * presenter Moxy supplies.
     */
    @Inject
    @InjectPresenter
    DeviceEventListPresenter presenter;
    @BindView(R.id.tvDateTitle)
    TextView tvDateTitle;
    @BindView(R.id.flDateContainer)
    FrameLayout flDateContainer;
    @BindView(R.id.ivCloseCalendarDialog)
    ImageView ivCloseCalendarDialog;
    @BindView(R.id.llCalendarContainer)
    LinearLayout llCalendarContainer;
    @BindView(R.id.llBgForCalendar)
    LinearLayout llBgForCalendar;
    @BindView(R.id.cvCalendar)
    CalendarView cvCalendar;
    @BindView(R.id.flPlaceHolder)
    FrameLayout flPlaceHolder;
    @BindView(R.id.flDemoDownloading)
    FrameLayout flDemoDownloading;

    /**
     * The calendar cell currently marked selected is kept so it can be deselected when another day
     * is tapped or the filter is cleared.
     */
    private CrDayItemView filterDateView;

    private CrDaysFactory daysFactory;
    /**
     * Holds the end-of-day timestamp of the chosen filter day, or null when no day filter is set.
     */
    private Date filterDate;

    /**
     * The handler is tied to the looper of the thread that constructs the fragment, and it only
     * schedules the date title's fade-out.
     */
    private Handler handler = new Handler();
    /**
     * Checks the view for null because this may run after the bound views are gone.
     */
    private Runnable hideDateRunnable = () -> {
        if (flDateContainer != null) {
            animator = flDateContainer.animate().alpha(0);
        }
    };
    /**
     * A value of 1 means one column; the toggle in onChangeLayoutPosts only ever stores 1 or 2.
     */
    int typeLayout;

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        // The default of 1 means that with nothing stored the list starts as a single column.
        typeLayout = AppController.getStorage().getInt("KEY_TYPE_LAYOUT_EVENTS", 1);
        int spanCount = 2;
        // For example, a stored 2 keeps a two-span grid, and a stored 1 gives one span, which is
        // effectively a plain vertical list.
        if (typeLayout == 1) {
            spanCount = 1;
        }
        return new StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);
    }

    private MenuItem miDeleteEvents;



    /**
     * Flips the stored layout, so 1 becomes 2 and anything else becomes 1. It then updates the
     * menu icon and the adapter, saves the value and rebuilds the layout manager.
     */
    private void onChangeLayoutPosts() {
        typeLayout = AppController.getStorage().getInt("KEY_TYPE_LAYOUT_EVENTS", 1);
        typeLayout = typeLayout == 1 ? 2 : 1;
        setIconTypeLayout();
        ((EventListAdapter) adapter).setTypeLayout(typeLayout);
        // The first visible position is captured before the layout manager is swapped, so the list
        // can return to the same item afterwards.
        int fistPosition = getFirstVisibleItemPosition();
        // This must be saved before initLayoutManager, because that method reads the span count
        // back from storage rather than from typeLayout.
        AppController.getStorage().putInt("KEY_TYPE_LAYOUT_EVENTS", typeLayout).apply();
        recyclerView.setLayoutManager(initLayoutManager());
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(fistPosition);
    }

    private ViewPropertyAnimator animator;

    /**
     * Tracks the requested state rather than the animation's, so repeated show or hide calls in
     * the same state return early.
     */
    private boolean isShowedDateTitle;

    /**
     * Cancels the running fade and any pending hide before fading in, so a hide queued earlier
     * cannot hide the title right after it reappears.
     */
    @Override
    public void showDateTitle() {
        if (isShowedDateTitle) {
            return;
        }

        isShowedDateTitle = true;
        if (animator != null) {
            animator.cancel();
        }

        handler.removeCallbacks(hideDateRunnable);
        if (flDateContainer != null) {
            animator = flDateContainer.animate().alpha(1);
        }
    }

    /**
     * Does not fade at once: it queues the fade-out HIDE_TITLE_DELAY milliseconds later, first
     * removing any earlier pending one so only one is queued.
     */
    @Override
    public void hideDateTitle() {
        if (!isShowedDateTitle) {
            return;
        }

        isShowedDateTitle = false;
        handler.removeCallbacks(hideDateRunnable);
        handler.postDelayed(hideDateRunnable, HIDE_TITLE_DELAY);
    }

    private IOnRequestPermissionsResultProvider permissionsResultProvider;
    private FileDownloader downloader;

    /**
     * Wires the views once they are bound: the permission provider, the presenter's scroll
     * listener, the calendar labels and day taps, the day factory, and a file downloader whose
     * receiver stays registered until onDestroyView.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        permissionsResultProvider = getPermissionsProvider();
        recyclerView.addOnScrollListener(presenter.initScrollListener());
        llBgForCalendar.setOnClickListener(v -> showCalendar(false));
        // Supplies weekday abbreviations starting from Monday, then the twelve month names.
        cvCalendar.setDaysNames(new String[]{"пн", "вт", "ср",
                "чт", "пт", "сб",
                "вс"});
        cvCalendar.setMonthNames(new String[]{"Январь", "Февраль", "Март",
                "Апрель", "Май", "Июнь",
                "Июль", "Август", "Сентябрь",
                "Октябрь", "Ноябрь", "Декабрь"});

        // A tap on a disabled day is ignored. A tap on the day already selected only closes the
        // calendar. A tap on any other day moves the selection and asks the presenter to reload
        // for that day.
        cvCalendar.setOnClickDayListener((view1, date) -> {
            Log.d("EAC", "date: " + date);
            CrDayItemView dayItemView = (CrDayItemView) view1;

            if (dayItemView.isDisabled()) {
                return;
            }

            boolean changed;
            // For example, if filterDate is day D at 23:59:59 and the calendar passes D at
            // 00:00:00, then adding 86399000 gives the same time, so changed stays false.
            if (filterDate != null && filterDate.getTime() == date.getTime() + TO_END_DAY) {
                changed = false;
            } else {
                changed = true;
                filterDate = new Date(date.getTime() + TO_END_DAY);

                if (filterDateView != null) {
                    filterDateView.setSelected(false);
                }

                filterDateView = dayItemView;
                filterDateView.setSelected(true);
            }

            // Runs in both branches so the day factory always matches filterDate.
            daysFactory.setSelectedDate(filterDate);
            setDefaultToolbarTitle();
            if (changed) {
                // Only a changed day reaches the presenter.
                presenter.setSelectedDate(filterDate, true);
            } else {
                showCalendar(false);
            }
        });

        // The factory is created after the tap listener, which is fine because the listener only
        // reads it when a day is tapped.
        daysFactory = new CrDaysFactory();
        cvCalendar.setDaysFactory(daysFactory);

        ivCloseCalendarDialog.setOnClickListener(v -> showCalendar(false));

        // Download results are forwarded to the presenter; the lambdas return null because these
        // callbacks must return a value.
        downloader = new FileDownloader.Builder(getActivity())
                .setComplete((File file) -> {
                    presenter.onCompleteDownloadArchive(file);
                    return null;
                })
                .setError((String s) -> {
                    presenter.onErrorDownloadArchive();
                    return null;
                })
                .build();

        // This is balanced by unregisterReceiver in onDestroyView, otherwise the receiver would
        // stay registered after the view is gone.
        downloader.registerReceiver();
    }

    @Override
    protected void onScrollDown() {
        super.onScrollDown();
        // Reaching the end of the list asks the presenter for the next page.
        presenter.getNextEvents();
    }

    @Override
    public void setData(List<Event> data) {
        addData(data);
    }

    @Override
    protected EventListAdapter initAdapter() {
        EventListAdapter adapter = new EventListAdapter(false, getContext(), this);
        // The adapter starts with the current typeLayout, which initLayoutManager and
        // onChangeLayoutPosts keep in step with storage.
        adapter.setTypeLayout(typeLayout);
        return adapter;
    }

    @Override
    public void onRefresh() {
        // Scrolls to the top first so the refreshed list is seen from its start.
        recyclerView.smoothScrollToPosition(0);
        presenter.onRefresh();
    }

    @Override
    public void inject() {
        // A non-null presenter means Dagger has already run, so injection happens only once.
        if (presenter == null) {
            AppController.getEventPlayComponent().inject(this);
        }
    }

    @Override
    public void initPresenter() {
        presenter.setContext(getContext());
    }

    @Override
    public void onDataClick(Event data) {
        presenter.onEventClick(data);
    }

    @Override
    public void onLongClickListener(Event data) {
        presenter.onEventLongClick(data);
    }

    @Override
    protected void onFirstVisible(Event data) {
        // Reports the time of the topmost visible event; a missing event or a missing event time
        // is skipped.
        if (data == null) {
            return;
        }
        Date date = data.getEventTime();

        if (date == null) {
            return;
        }
        presenter.onFirstEventVisible(date);
    }

    @Override
    public void setDate(String date) {
        // An empty string hides the title after the delay; any other text is set and the title
        // fades in.
        if (date.isEmpty()) {
            hideDateTitle();
        } else {
            showDateTitle();
            tvDateTitle.setText(date);
        }
    }

    @Override
    public void showCalendar(boolean visible) {
        AActivityForResult activityForResult = (AActivityForResult) getActivity();
        if (activityForResult == null) {
            return;
        }

        // The back-press listener is registered only while the calendar is open, so the back
        // button closes the calendar first and otherwise behaves as usual.
        if (visible) {
            llBgForCalendar.setVisibility(View.VISIBLE);
            llCalendarContainer.setVisibility(View.VISIBLE);
            activityForResult.addOnBackPressedListener(this);
        } else {
            llBgForCalendar.setVisibility(View.GONE);
            llCalendarContainer.setVisibility(View.GONE);
            activityForResult.removeOnBackPressedListener(this);
        }
    }

    @Override
    public void showCalendar() {
        // The background's visibility serves as the calendar's open or closed state for this
        // toggle.
        showCalendar(llBgForCalendar.getVisibility() == View.GONE);
    }

    @Override
    public void setDatesWithEvent(List<Date> dates) {
        daysFactory.setDatesWithEvent(dates);
    }

    @Override
    public void showStubMoney(boolean visible) {
        ((EventListAdapter) adapter).setNotMoney(visible);
    }

    @Override
    public void revertChanges(Event event) {
        ((EventListAdapter) adapter).revertChanges(event);
    }

    @Override
    public void setDefaultToolbarTitle() {
        int title;
        // With no cached settings, or with the important-only flag off, the regular events title
        // is used.
        NotificationSettings settings = presenter.getUserSettingsFromCache();

        if (settings != null && settings.getOnlyImportant()) {
            title = R.string.menu_important_screen_events;
        } else {
            title = R.string.menu_main_screen_events_title;
        }

        if (((ABaseActivity) getActivity()) != null) {
            ((ABaseActivity) getActivity()).setToolbarTitle(title);
        }
    }

    @Override
    public void refreshFilter() {
        // Clears the day filter in the factory, the presenter and the highlighted cell; unlike a
        // day tap, it passes false to the presenter.
        filterDate = null;
        daysFactory.setSelectedDate(filterDate);
        presenter.setSelectedDate(filterDate, false);

        if (filterDateView != null) {
            filterDateView.setSelected(false);
            filterDateView = null;
        }
    }

    @Override
    public void updateItem(Event event) {
        ((EventListAdapter) adapter).updateItem(event);
    }

    @Override
    public void setFavoriteMode(boolean favoriteMode) {
        // Does nothing when no adapter exists yet.
        if (adapter != null) {
            ((EventListAdapter) adapter).setFavoriteMode(favoriteMode);
        }
    }

    @Override
    public void stopRefreshing() {
        swipeToRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onChangeFavourite(Event eventView) {
        Log.d(tag, "onDeleteEvent: " + eventView.isFavourites());
        presenter.onChangeFavourite(eventView);
    }


    @Override
    public void onResume() {
        // Each resume lets the presenter update the last item and gives it the current context;
        // getContext falls back to getActivity, which may also be null.
        super.onResume();
        presenter.onUpdateLastItem();
        Context context = getContext();
        if (context == null) {
            context = getActivity();
        }

        presenter.setContext(context);
    }

    @Override
    public void onDelete(final int position, final Event event) {
        // Shows an undo snackbar after an event loses its favourite mark. Undo marks it as a
        // favourite again through the presenter, then either reinserts it at its old position in
        // favourites mode or updates it in place.
        ABaseActivity activity = (ABaseActivity) getActivity();

        if (activity == null) {
            return;
        }

        activity.showSnack(R.string.message_info_event_favourite_delete, new Action() {
            @Override
            public void execute() {
                event.setFavourites(true);
                onChangeFavourite(event);

                if (((EventListAdapter) adapter).isFavoriteMode()) {
                    adapter.insert(position, event);
                    recyclerView.scrollToPosition(position);
                } else {
                    ((EventListAdapter) adapter).updateItem(event);
                }
            }

            @Override
            public String getButtonText() {
                return "Отменить";
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // This only has an effect if the presenter field is already set at this point; otherwise
        // setIsUpdateAfterAttach does nothing.
        setIsUpdateAfterAttach(true);

        // Only RESULT_OK results are handled. The listener returns true when it consumes one of
        // its two request codes and false otherwise, so the other listeners can handle the rest.
        addOnActivityResultListener((int requestCode, int resultCode, Intent data) -> {
            if (resultCode != Activity.RESULT_OK) {
                return false;
            }

            if (requestCode == Const.REQUEST_EXTERNAL_STORAGE_PERMISSION) {
                presenter.onExternalStoragePermissionRequested();
                return true;
            } else if (requestCode == Const.REQUEST_OPEN_EVENT_PLAYER) {
                presenter.onEventPlayerClosed(data);
                return true;
            }
            return false;
        });
    }

    public void setIsUpdateAfterAttach(boolean value) {
        if (presenter != null) {
            presenter.isUpdateAfterAttach = value;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu first so only this fragment's items are shown. The delete-all item is
        // visible only when the admin-mode flag is set in storage.
        menu.clear();
        inflater.inflate(R.menu.event_list_menu, menu);

        boolean isAdminMode = AppController.getStorage().getBoolean("ENABLE_ADMIN_MODE", false);
        miDeleteEvents = menu.findItem(R.id.miDeleteEvents);
        miTypeLayout = menu.findItem(R.id.miTypeLayout);
        typeLayout = AppController.getStorage().getInt("KEY_TYPE_LAYOUT_EVENTS", 1);
        setIconTypeLayout();

        miDeleteEvents.setVisible(isAdminMode);
    }

    private void setIconTypeLayout() {
        if (miTypeLayout == null) {
            return;
        }
        // In one-column mode the grid icon is shown and in two-column mode the linear one,
        // matching the layout the toggle switches to.
        int icon = typeLayout == 1 ? R.drawable.ic_events_layout_grid : R.drawable.ic_events_layout_linear;
        miTypeLayout.setIcon(icon);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.miDeleteEvents:
                presenter.onDeleteAllEventsClicked();
                return true;

            case R.id.miCalendar:
                presenter.onCalendarBtnClicked();
                return true;

            case R.id.miTypeLayout:
                onChangeLayoutPosts();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onBackPressed() {
        showCalendar(false);
        return true;
    }

    @Override
    public void onDestroyView() {
        // Unregisters the download receiver before the base class tears down the view, and drops
        // the pending fade so it cannot fire once the views are gone.
        if (downloader != null) {
            downloader.unregisterReceiver();
        }
        super.onDestroyView();
        handler.removeCallbacks(hideDateRunnable);
    }

    @Override
    public void onDestroy() {
        Activity activity = getActivity();
        Bundle args = getArguments();
        // The entry survives configuration changes because the recreated fragment reads the same
        // id from its arguments; on a real destroy, or with no activity, it is removed.
        if (args != null && (activity == null || !activity.isChangingConfigurations())) {
            providersMap.remove(args.getString(PROVIDER_ID));
        }
        super.onDestroy();
    }

    @Override
    public void showErrorLoadingEvents(String message, ErrorAction action) {
        // The error goes to a snackbar and the loading placeholder is hidden.
        showSnack(message, action);
        flPlaceHolder.setVisibility(View.GONE);

        DeviceActivity deviceActivity = (DeviceActivity) getActivity();
        if (deviceActivity == null) {
            return;
        }
    }

    @Override
    public void showBottomMenu(boolean enableDownloading, boolean enableDeleting, BottomPlayerMenu.OnClickListener listener) {
        // A new bottom menu is built on each call; nothing happens when the fragment has no
        // activity.
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        BottomPlayerMenu menu = new BottomPlayerMenu();
        menu.setOnClickListener(listener);
        menu.setEnableDownloading(enableDownloading);
        menu.setEnableDeleting(enableDeleting);
        menu.show(activity.getSupportFragmentManager(), menu.getTag());
    }

    @Override
    public void showSubmitDeleteDialog(String title, String message, View.OnClickListener listener) {
        // OK runs the caller's listener and then dismisses the dialog; Cancel sends a statistics
        // event and dismisses it.
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_alert_delete_event, null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialog).create();
        dialog.setView(dialogView);
        ((TextView) dialogView.findViewById(R.id.tvTitle)).setText(title);
        ((TextView) dialogView.findViewById(R.id.tvMessage)).setText(message);

        dialogView.findViewById(R.id.btnOk)
                .setOnClickListener(v -> {
                    listener.onClick(v);
                    dialog.dismiss();
                });

        dialogView.findViewById(R.id.btnCancel)
                .setOnClickListener(v -> {
                    StatHelper.send("События. Удалить все события.Отмена");
                    dialog.dismiss();
                });
        dialog.show();

    }


    @OnClick(R.id.ivCloseDemoMessage)
    public void onCloseClicked() {
        // Hides the demo-mode banner.
        setVisibility(flDemoDownloading, false);
    }

    @Override
    public void showRestrictionDemoModeDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(getString(R.string.device_camera_demo_mode_download));
        builder.setPositiveButton("Ok", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.show();
    }


    @Override
    public void showPlaceHolderLoadingEvents(boolean value) {
        setVisibility(flPlaceHolder, value);
    }

    @Override
    public void downloadEvent(String fileName, String completeName, Token token) {
        // Passes the provider recovered in onViewCreated, which is null if the arguments held no
        // known id.
        downloader.download(fileName, completeName, permissionsResultProvider, token);
    }

    @Override
    public void showEventList(List<Event> events) {
        ((EventListAdapter) adapter).showEventList(events);
        // Scrolls back to the top once the adapter has the new list.
        recyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void showLoadingFooter(boolean visible) {
        ((EventListAdapter) adapter).showLoadingFooter(visible);
    }

    /**
     * Returns null when there are no arguments, no id, or an id missing from the static map, as
     * after a process restart when the map starts empty.
     */
    private IOnRequestPermissionsResultProvider getPermissionsProvider() {
        Bundle args = getArguments();
        if (args == null) {
            return null;
        }

        String providerId = args.getString(PROVIDER_ID);
        return providerId != null ? providersMap.get(providerId) : null;
    }
}
