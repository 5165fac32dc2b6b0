/*
 * Hosts the main device screen, where a bottom navigation swaps one container between a
 * live-camera fragment, an event list and one of two profile fragments. An overlay list of devices
 * passes the chosen device on to the live fragment. Navigation runs through selectItemBottomMenu
 * and the selection listener, which records lastItemMenuChecked; onResume raises
 * selectItemAfterResume so the next show call skips its fragment switch. A toolbar help icon
 * pulses until the tutorial runs; the tutorial queues showcase steps anchored on toolbar items,
 * live-fragment views and navigation items, then saves a completion flag in app storage.
 */
package info.zalvirex.ss.presentation.device;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.common.Utils;
import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.statistic.StatAttr;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.common.ABaseActivityFullScreen;
import info.zalvirex.ss.presentation.common.AListAdapter;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.device.camera.DeviceLiveCameraFragment;
import info.zalvirex.ss.presentation.device.events.DeviceEventListFragment;
import info.zalvirex.ss.presentation.device.list.DeviceListAdapter;
import info.zalvirex.ss.presentation.user.ott.UserProfileOttFragment;
import info.zalvirex.ss.presentation.user.self_profile.SelfProfileFragment;

import java.util.List;

import javax.inject.Inject;

import me.toptas.fancyshowcase.FancyShowCaseQueue;
import me.toptas.fancyshowcase.FancyShowCaseView;
import me.toptas.fancyshowcase.listener.OnCompleteListener;
import me.toptas.fancyshowcase.listener.OnViewInflateListener;

@Layout(R.layout.activity_device)
public class DeviceActivity extends ABaseActivityFullScreen implements IDeviceActivityView  {
  /**
   * Intent extra holding the device ID for the live camera fragment; -1 is used when it is absent.
   */
  public static final String DEVICE_ID_KEY = "device_id_key";
  /**
   * When true, onCreate selects the profile tab and returns at once, before the device list
   * adapter is created and before any navigation items are removed.
   */
  public static final String NEED_OPEN_PROFILE_KEY = "need_open_profile_key";
  /**
   * When true, the events tab is selected on top of the live fragment that was just added.
   */
  public static final String NEED_OPEN_EVENTS_KEY = "need_open_events_key";
  private MenuItem miTutorial;
  private MenuItem miSettings;
  /**
   * Filled by Dagger in inject(); provide() hands this same instance to the MVP binder, so the
   * library uses the injected presenter.
   */
  @Inject
  @InjectPresenter
  DeviceActivityPresenter presenter;
  @BindView(R.id.bottom_navigation)
  BottomNavigationView bottomNavigationView;

  @BindView(com.rallerel.eac.calendarview.R.id.container)
  FrameLayout container;

  @BindView(R.id.controlPanel)
  FrameLayout controlPanel;

  @BindView(R.id.llBgForDeviceList)
  LinearLayout llBgForDeviceList;

  @BindView(R.id.llDeviceListView)
  LinearLayout llDeviceListView;

  @BindView(R.id.rvListOfDevices)
  RecyclerView rvListOfDevices;

  @BindView(R.id.flBottomMenu)
  FrameLayout flBottomMenu;
  private UserProfileOttFragment ottProfileFragment;
  private SelfProfileFragment profileFragment;
  private DeviceEventListFragment eventListFragment;
  private DeviceLiveCameraFragment liveCameraFragment;
  /**
   * True while the profile is in edit mode; home and back then discard the edits instead of
   * navigating.
   */
  protected boolean actionModeEnabled;
  /**
   * One-shot flag raised in onResume and cleared by whichever show method runs next, so the
   * reselection from onResume does not swap fragments.
   */
  private boolean selectItemAfterResume = false;
  private DeviceListAdapter deviceListAdapter;
  /**
   * Navigation item ID that selectItemBottomMenu selects again, for example after a resume.
   */
  private int lastItemMenuChecked;
  private boolean isShowedDeviceList;
  /**
   * Infinite pulse on the tutorial icon; stays null until the toolbar has laid out that icon.
   */
  ObjectAnimator scaleDown;
  FancyShowCaseQueue queue;
  /**
   * Read from storage on create, where a missing key counts as true. Set to false when a tutorial
   * run starts and back to true by skipTutorial; the queue's completion listener saves it.
   */
  boolean tutorialNotCompleted = true;

  @ProvidePresenter
  DeviceActivityPresenter provide() {
    return presenter;
  }

  @Override
  public void inject() {
    AppController.getDevicesComponent().inject(this);
  }

  @Override
  public void initPresenter() {
    presenter.setContext(this);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    showBackArrowInToolBar(false);
    setToolbarTitle(R.string.menu_main_screen_online_title);

    // On a fresh install the key is missing, so the default true makes the help icon pulse unless
    // demo mode is on.
    tutorialNotCompleted = AppController.getStorage().getBoolean("TUTORIAL_NOT_COMPLETED", true);
    if (tutorialNotCompleted && !isDemoModeEnabled()) {
      animateHelpIconMenu();
    }

    lastItemMenuChecked = R.id.action_online;

    // Each case except auth records lastItemMenuChecked so that onResume can select it again.
    // Returning true keeps the tapped item shown as selected.
    bottomNavigationView.setOnNavigationItemSelectedListener(
            new BottomNavigationView.OnNavigationItemSelectedListener() {
              @Override
              public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                  // Auth does not change lastItemMenuChecked; it stops the event list from
                  // updating on its next attach and leaves the rest to the presenter.
                  case R.id.action_auth: {
                    if (eventListFragment != null) {
                      eventListFragment.setIsUpdateAfterAttach(false);
                    }
                    presenter.onAuthClicked();
                    break;
                  }
                  case R.id.action_online: {
                    // Restarts the pulse while the tutorial is still pending, since leaving for
                    // events or profile stops it.
                    if (tutorialNotCompleted && scaleDown != null) {
                      scaleDown.start();
                    }
                    lastItemMenuChecked = R.id.action_online;
                    showLiveFragment();
                    setToolbarTitle(R.string.menu_main_screen_online_title);
                    break;
                  }
                  case R.id.action_events: {
                    stopAnimationIconTutorial();
                    lastItemMenuChecked = R.id.action_events;
                    showEventsFragment();
                    break;
                  }
                  case R.id.action_profile: {
                    stopAnimationIconTutorial();
                    lastItemMenuChecked = R.id.action_profile;
                    showProfileFragment();
                    setToolbarTitle(R.string.menu_main_screen_profile);
                    break;
                  }
                }
                return true;
              }
            }
    );
    // Returning false leaves the click unconsumed, so the navigation selection listener still runs
    // after the presenter is told.
    bottomNavigationView.getMenu().findItem(R.id.action_profile).setOnMenuItemClickListener(
            new MenuItem.OnMenuItemClickListener() {
              @Override
              public boolean onMenuItemClick(MenuItem item) {
                presenter.menuItemProfileClicked();
                return false;
              }
            }
    );
    bottomNavigationView.getMenu().findItem(R.id.action_events).setOnMenuItemClickListener(
            new MenuItem.OnMenuItemClickListener() {
              @Override
              public boolean onMenuItemClick(MenuItem item) {
                presenter.menuItemEventsClicked();
                return false;
              }
            }
    );
    // Early return: the live fragment is never added here, and the device list and menu pruning
    // below are not set up.
    if(getIntent().getBooleanExtra(NEED_OPEN_PROFILE_KEY, false)) {
      lastItemMenuChecked = R.id.action_profile;
      selectItemBottomMenu();
      return;
    }
    // Live is added first, so when events are requested they sit above it on the back stack.
    showLiveFragment();
    if (getIntent().getBooleanExtra(NEED_OPEN_EVENTS_KEY, false)) {
      lastItemMenuChecked = R.id.action_events;
      selectItemBottomMenu();
    }

    Menu menu = bottomNavigationView.getMenu();
    User currentUser = Utils.getCurrentUser();

    // Users with a contract ID lose the profile tab; the auth tab is removed on this path in every
    // case.
    if (currentUser != null && currentUser.getContractId() != null) {
      menu.removeItem(R.id.action_profile);
    }
    menu.removeItem(R.id.action_auth);

    // Tapping the dimmed background asks the current live fragment to close the device list.
    llBgForDeviceList.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment instanceof DeviceLiveCameraFragment) {
          ((DeviceLiveCameraFragment) fragment).showDeviceList(false);
        }
      }
    });

    // Hides the list first. A null device only shows a short toast; otherwise a statistics event
    // carrying the camera ID is sent and the device goes to the live fragment, if that fragment is
    // the one in the container.
    deviceListAdapter = new DeviceListAdapter(this, new AListAdapter.OnDataClickListener<Device>() {
      @Override
      public void onDataClick(Device device) {
        showDeviceList(false);
        if (device == null) {
          Toast.makeText(DeviceActivity.this, "Не указан девайс", Toast.LENGTH_SHORT).show();
        } else {
          StatHelper.send("Онлайн. Смена камеры", StatAttr.create().put("ID камеры", device.getId()));
          Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
          if (fragment instanceof DeviceLiveCameraFragment) {
            ((DeviceLiveCameraFragment) fragment).onDeviceSelected(device);
          }
        }
      }
    });
    rvListOfDevices.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    rvListOfDevices.setAdapter(deviceListAdapter);
  }

  /**
   * The tutorial icon view exists only after the options menu is inflated and the toolbar laid
   * out, so this waits for a layout pass that finds it and then unregisters itself, building the
   * animator once. With a single target value of 1.3, each 800 ms run scales from the current size
   * (1.0) to 1.3, and REVERSE brings it back, giving a 1.6 s pulse cycle.
   */
  private void animateHelpIconMenu() {
    toolbar.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @Override
      public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View view = toolbar.findViewById(R.id.action_tutorial);
        if(view != null) {
          toolbar.removeOnLayoutChangeListener(this);
          PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat("scaleX", 1.3f);
          PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat("scaleY", 1.3f);
          scaleDown = ObjectAnimator.ofPropertyValuesHolder(view, pvhX, pvhY);
          scaleDown.setDuration(800);
          scaleDown.setRepeatCount(ObjectAnimator.INFINITE);
          scaleDown.setRepeatMode(ObjectAnimator.REVERSE);
          scaleDown.start();
        }
      }
    });
  }

  /**
   * Caches the tutorial and settings items, which the tutorial uses as anchors for its first two
   * steps; either is null if the menu lacks it.
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.main_menu, menu);
    miTutorial = menu.findItem(R.id.action_tutorial);
    miSettings = menu.findItem(R.id.action_settings);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    switch (id) {
      // Outside edit mode, home is consumed with no effect.
      case android.R.id.home: {
        if(actionModeEnabled) {
          cancelChanges();
          setActionModeState(false);
        }
        return true;
      }
      case R.id.action_settings: {
        // The settings and tutorial actions only run when checkIfEnabledFeature allows the given
        // code.
        if (checkIfEnabledFeature(2)) {
          presenter.settingBtnClicked();
        }
        return true;
      }
      case R.id.action_tutorial: {
        if(checkIfEnabledFeature(1)) {
          showTutorial();
        }
        return true;
      }
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Removes the listeners and cancels the infinite animator so it does not keep running past the
   * activity.
   */
  @Override
  protected void onDestroy() {
    if (scaleDown != null) {
      scaleDown.removeAllListeners();
      scaleDown.cancel();
    }
    super.onDestroy();
  }

  /**
   * Hides the toolbar, navigation and control panel, then reports landscape (false) to any
   * registered rotation listener.
   */
  @Override
  protected void onLandscape() {
    showToolBar(false);
    showBottomNavigation(false);
    controlPanel.setVisibility(View.GONE);
    if (onRotationChangedListener != null) {
      onRotationChangedListener.onRotationChanged(false);
    }
  }

  @Override
  protected boolean enableOrientationManager() {
    return false;
  }

  public void showBottomNavigation(boolean isVisible) {
    setVisibility(bottomNavigationView, isVisible);
  }

  @Override
  protected void onPortrait() {
    showToolBar(true);
    controlPanel.setVisibility(View.VISIBLE);
    showBottomNavigation(true);
    if (onRotationChangedListener != null) {
      onRotationChangedListener.onRotationChanged(true);
    }
  }

  /**
   * setSelectedItemId goes through the navigation listener, so the fragment for
   * lastItemMenuChecked is shown unless selectItemAfterResume consumes the call.
   */
  @Override
  public void selectItemBottomMenu() {
    bottomNavigationView.setSelectedItemId(lastItemMenuChecked);
  }

  /**
   * Does nothing when the state is unchanged. Entering edit mode sets the edit title, hides the
   * bottom menu, uses a close icon for home and shows the back arrow; leaving restores the profile
   * title and the online icon.
   */
  @Override
  public void setActionModeState(boolean enabled) {
    if(actionModeEnabled == enabled) {
      return;
    } else {
      actionModeEnabled = enabled;
    }
    setToolbarTitle(actionModeEnabled? R.string.title_screen_edit : R.string.menu_main_screen_profile);
    flBottomMenu.setVisibility(actionModeEnabled?View.GONE:View.VISIBLE);
    int menuIconRes = actionModeEnabled? R.drawable.ic_close_24dp : R.drawable.ic_menu_online;
    if(getSupportActionBar() != null) {
      getSupportActionBar().setHomeAsUpIndicator(menuIconRes);
    }
    showBackArrowInToolBar(actionModeEnabled);
  }

  /**
   * Order matters: edit mode is cancelled first, then landscape is forced back to portrait, and
   * only in portrait does back finish the activity. The fragment back stack is never popped from
   * here.
   */
  @Override
  public void onBackPressed() {
    if(actionModeEnabled) {
      cancelChanges();
      setActionModeState(false);
    } else if (!isPortrait) {
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    } else {
      finish();
    }
  }

  /**
   * Only the self-profile fragment has edits to discard; other fragments are left unchanged.
   */
  private void cancelChanges() {
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
    if(fragment instanceof SelfProfileFragment) {
      ((SelfProfileFragment)fragment).cancelChanges();
    }
  }

  /**
   * Creates the live fragment once, passing the device ID extra. Trace: onCreate shows it with the
   * flag false; onResume then raises the flag and reselects the online item, and this call just
   * clears the flag.
   */
  private void showLiveFragment() {
    if (selectItemAfterResume) {
      selectItemAfterResume = false;
      return;
    }
    if (liveCameraFragment == null) {
      liveCameraFragment = DeviceLiveCameraFragment.newInstance(getIntent().getIntExtra(DEVICE_ID_KEY, -1));
    }
    showFragment(liveCameraFragment);
  }

  /**
   * The event list is created once and given this activity.
   */
  private void showEventsFragment() {
    if (selectItemAfterResume) {
      selectItemAfterResume = false;
      return;
    }
    if (eventListFragment == null) {
      eventListFragment = DeviceEventListFragment.newInstance(this);
    }
    showFragment(eventListFragment);
  }

  /**
   * Does nothing without a current user. A user with a contract ID gets the OTT profile; otherwise
   * the self profile is shown, refreshed each time with the presenter's current device.
   */
  private void showProfileFragment() {
    if (selectItemAfterResume) {
      selectItemAfterResume = false;
      return;
    }
    User currentUser = Utils.getCurrentUser();
    if (currentUser == null) {
      return;
    } else if (currentUser.getContractId() != null) {
      if (ottProfileFragment == null) {
        ottProfileFragment = UserProfileOttFragment.Companion.newInstance();
      }
      showFragment(ottProfileFragment);
    } else {
      if (profileFragment == null) {
        profileFragment = SelfProfileFragment.newInstance();
      }
      profileFragment.setDevice(presenter.getCurrentDevice());
      showFragment(profileFragment);
    }
  }

  /**
   * The back stack entry name is the fragment's class name. popBackStackImmediate(name, 0) pops
   * every entry above the newest one with that name and reports whether it found one. Example:
   * with the stack [Live, Events], choosing Live pops Events and nothing is added. Fragments are
   * added, never replaced, so earlier ones stay in the container.
   */
  private void showFragment(Fragment newFragment) {
    String backStateName = newFragment.getClass().getName();
    FragmentManager manager = getSupportFragmentManager();
    boolean fragmentPopped = manager.popBackStackImmediate(backStateName, 0);

    // Re-showing the event list, whether by a pop or while it is still added, refreshes its data
    // and resets its title.
    if (!fragmentPopped && !newFragment.isAdded()) { // fragment not in back stack, create it.
      FragmentTransaction ft = manager.beginTransaction();
      ft.add(R.id.container, newFragment);
      ft.addToBackStack(backStateName);
      ft.commit();
    } else if(newFragment instanceof DeviceEventListFragment) {
      ((DeviceEventListFragment)newFragment).onRefresh();
      ((DeviceEventListFragment)newFragment).setDefaultToolbarTitle();
    }
  }

  @Override
  public void setToolbarTitle(String title) {
    super.setToolbarTitle(title);
  }

  /**
   * Sets the title on the action bar directly and does nothing when there is no action bar.
   */
  @Override
  public void setToolbarTitle(@StringRes int titleId) {
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      getSupportActionBar().setTitle(titleId);
    }
  }

  /**
   * The flag must be raised before the reselection so that the show call it triggers is skipped.
   */
  @Override
  protected void onResume() {
    super.onResume();
    selectItemAfterResume = true;
    selectItemBottomMenu();
  }

  /**
   * The dim background and the list always change visibility together.
   */
  public void showDeviceList(boolean isShow) {
    isShowedDeviceList = isShow;
    llBgForDeviceList.setVisibility(isShow? View.VISIBLE : View.GONE);
    llDeviceListView.setVisibility(isShow? View.VISIBLE : View.GONE);
  }

  /**
   * Ignored while the adapter is null, which is the case when onCreate returned early on the
   * profile path.
   */
  public void fillComboBox(List<Device> devices) {
    if(deviceListAdapter != null) {
      deviceListAdapter.setData(devices);
    }
  }

  public void setSelectedDevice(Device device) {
    if(deviceListAdapter != null) {
      deviceListAdapter.setSelectedDevice(device);
    }
  }

  /**
   * Only acts once both the animator and the icon view exist. end() jumps to the end values, so
   * the scale is then reset to 1 to leave the icon at its normal size.
   */
  private void stopAnimationIconTutorial() {
    if(scaleDown != null && toolbar != null) {
      View view = toolbar.findViewById(R.id.action_tutorial);
      if(view != null) {
        scaleDown.removeAllListeners();
        scaleDown.end();
        scaleDown.cancel();
        view.setScaleX(1);
        view.setScaleY(1);
      }
    }
  }

  /**
   * Runs only while the live fragment is showing. After notifying it, the step building is
   * deferred by 50 ms on the main thread.
   */
  public void showTutorial() {
    stopAnimationIconTutorial();
    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
    if (!(fragment instanceof DeviceLiveCameraFragment)) {
      return;
    }
    ((DeviceLiveCameraFragment) fragment).onTutorialStarted();
    new Handler().postDelayed(tutorialRunnable, 50);
  }

  /**
   * Checks the container again because the fragment may have changed during the delay, and it
   * needs the fragment's view. The flag is cleared up front so that a run finished without
   * skipping saves false.
   */
  private Runnable tutorialRunnable = new Runnable() {
    @Override
    public void run() {
      Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
      if (!(fragment instanceof DeviceLiveCameraFragment)) {
        return;
      }
      DeviceLiveCameraFragment fragmentLive = (DeviceLiveCameraFragment) fragment;
      final View view = fragmentLive.getView();
      if (view == null) {
        return;
      }
      tutorialNotCompleted = false;
      ImageView spinnerAnchorView = view.findViewById(R.id.ivDeviceListSpinner);
      ImageButton fullscreenAnchorView = view.findViewById(R.id.fullscreen);

      MenuItem onlineMenuItem = bottomNavigationView.getMenu().findItem(R.id.action_online);
      MenuItem eventsMenuItem = bottomNavigationView.getMenu().findItem(R.id.action_events);
      MenuItem profileMenuItem = bottomNavigationView.getMenu().findItem(R.id.action_profile);

      RecyclerView rv = view.findViewById(R.id.rvUsers);
      LinearLayoutManager lm = (LinearLayoutManager)rv.getLayoutManager();
      int index = 0;
      ImageView anchor2 = null;
      FrameLayout anchor3 = null;
      ImageView anchor4 = null;
      TextView anchor5 = null;
      // Anchors come from the user list. With 5 items, row 4 supplies the invite button and row 3
      // (index = 5 - 2) supplies the profile, last-event and status anchors. With 1 item, row 0
      // supplies those and there is no invite anchor. findViewByPosition returns null for rows not
      // laid out, and their steps are skipped.
      if (lm.getItemCount() >= 2) {
        index = lm.getItemCount() - 2;
        View row = lm.findViewByPosition(lm.getItemCount()-1);
        anchor2 = (row != null) ? (ImageView) row.findViewById(R.id.ivFabInvite) : null;
      }
      View row = lm.findViewByPosition(index);
      if (row != null) {
        anchor4 = (ImageView) row.findViewById(R.id.ivGoToUserProfile);
        anchor5 = (TextView) row.findViewById(R.id.tvLastEventTime);
        anchor3 = row.findViewById(R.id.flStatusIsHome);
      }

      // Step order: tutorial icon, settings, device spinner, fullscreen, invite, user profile,
      // last event time, home status, then the online, events and profile tabs. The spinner and
      // fullscreen steps are always added; the others need their anchor or menu item.
      queue = new FancyShowCaseQueue();
      if (miTutorial != null) {
        // findViewById with the menu item ID finds the view rendered for that item in the toolbar
        // or the navigation bar.
        FancyShowCaseView fancyShowCaseView = new FancyShowCaseView.Builder(DeviceActivity.this)
                .focusOn(findViewById(miTutorial.getItemId()))
                .customView(R.layout.layout_tutorial_step_1, onViewInflateListener)
                .focusCircleRadiusFactor(0.5)
                .focusAnimationMaxValue(25)
                .build();
        queue.add(fancyShowCaseView);
      }
      if (miSettings != null) {
        FancyShowCaseView fancyShowCaseView = new FancyShowCaseView.Builder(DeviceActivity.this)
                .focusOn(findViewById(miSettings.getItemId()))
                .customView(R.layout.layout_tutorial_step_2, onViewInflateListener)
                .focusCircleRadiusFactor(0.5)
                .focusAnimationMaxValue(25)
                .focusAnimationStep(1)
                .build();
        queue.add(fancyShowCaseView);
      }
      FancyShowCaseView fancyShowCaseView3 = new FancyShowCaseView.Builder(DeviceActivity.this)
              .focusOn(spinnerAnchorView)
              .customView(R.layout.layout_tutorial_step_3, onViewInflateListener)
              .focusCircleRadiusFactor(1.1)
              .focusAnimationMaxValue(25)
              .build();
      FancyShowCaseView fancyShowCaseView4 = new FancyShowCaseView.Builder(DeviceActivity.this)
              .focusOn(fullscreenAnchorView)
              .customView(R.layout.layout_tutorial_step_4, onViewInflateListener)
              .focusCircleRadiusFactor(1.1)
              .focusAnimationMaxValue(25)
              .build();
      queue.add(fancyShowCaseView3).add(fancyShowCaseView4);
      if(anchor2 != null) {
        FancyShowCaseView fancyShowCaseView = new FancyShowCaseView.Builder(DeviceActivity.this)
                .focusOn(anchor2)
                .customView(R.layout.layout_tutorial_step_5, onViewInflateListener)
                .focusCircleRadiusFactor(0.9)
                .focusAnimationMaxValue(25)
                .build();
        queue.add(fancyShowCaseView);
      }
      if(anchor4 != null) {
        FancyShowCaseView fancyShowCaseView = new FancyShowCaseView.Builder(DeviceActivity.this)
                .focusOn(anchor4)
                .customView(R.layout.layout_tutorial_step_6, onViewInflateListener)
                .focusAnimationMaxValue(25)
                .build();
        queue.add(fancyShowCaseView);
      }
      if(anchor5 != null) {
        FancyShowCaseView fancyShowCaseView = new FancyShowCaseView.Builder(DeviceActivity.this)
                .focusOn(anchor5)
                .customView(R.layout.layout_tutorial_step_7, onViewInflateListener)
                .focusCircleRadiusFactor(0.4)
                .focusAnimationMaxValue(25)
                .build();
        queue.add(fancyShowCaseView);
      }
      if(anchor3 != null) {
        FancyShowCaseView fancyShowCaseView = new FancyShowCaseView.Builder(DeviceActivity.this)
                .focusOn(anchor3)
                .customView(R.layout.layout_tutorial_step_8, onViewInflateListener)
                .focusCircleRadiusFactor(3)
                .focusAnimationMaxValue(25)
                .build();
        queue.add(fancyShowCaseView);
      }
      if (onlineMenuItem != null) {
        FancyShowCaseView fancyShowCaseView = new FancyShowCaseView.Builder(DeviceActivity.this)
                .focusOn(findViewById(onlineMenuItem.getItemId()))
                .customView(R.layout.layout_tutorial_step_9, onViewInflateListener)
                .focusCircleRadiusFactor(0.4)
                .focusAnimationMaxValue(25)
                .build();
        queue.add(fancyShowCaseView);
      }
      if (eventsMenuItem != null) {
        FancyShowCaseView fancyShowCaseView = new FancyShowCaseView.Builder(DeviceActivity.this)
                .focusOn(findViewById(eventsMenuItem.getItemId()))
                .customView(R.layout.layout_tutorial_step_10, onViewInflateListener)
                .focusCircleRadiusFactor(0.4)
                .focusAnimationMaxValue(25)
                .build();
        queue.add(fancyShowCaseView);
      }
      User currentUser = Utils.getCurrentUser();
      // The profile step appears only for a user without a contract ID, the same users who keep
      // the profile tab.
      if (profileMenuItem != null && currentUser != null && currentUser.getContractId() == null) {
        FancyShowCaseView fancyShowCaseView = new FancyShowCaseView.Builder(DeviceActivity.this)
                .focusOn(findViewById(profileMenuItem.getItemId()))
                .customView(R.layout.layout_tutorial_step_11, onViewInflateListener)
                .focusCircleRadiusFactor(0.4)
                .focusAnimationMaxValue(25)
                .build();
        queue.add(fancyShowCaseView);
      }
      // Tells the fragment the tutorial is over and saves the current flag: false from the start
      // of this run, or true if skipTutorial ran since.
      queue.setCompleteListener(new OnCompleteListener() {
        @Override
        public void onComplete() {
          fragmentLive.onTutorialCompleted();
          AppController.getStorage().putBoolean("TUTORIAL_NOT_COMPLETED", tutorialNotCompleted).apply();
        }
      });
      queue.show();
    }
  };
  /**
   * Each step layout must contain btnOK and tvSkip. Both go to the skip handler, so OK also
   * cancels the whole queue.
   */
  private OnViewInflateListener onViewInflateListener = new OnViewInflateListener() {
    @Override
    public void onViewInflated(View view) {
      View btnOK = view.findViewById(R.id.btnOK);
      btnOK.setOnClickListener(skipTutorialClickListener);
      View tvSkip = view.findViewById(R.id.tvSkip);
      tvSkip.setOnClickListener(skipTutorialClickListener);
    }
  };

  private View.OnClickListener skipTutorialClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View view) {
      skipTutorial();
    }
  };

  /**
   * Marks the tutorial as not completed, restarts the icon pulse if it exists and cancels the
   * remaining steps.
   */
  private void skipTutorial() {
    tutorialNotCompleted = true;
    if (scaleDown != null) {
      scaleDown.start();
    }
    if (queue != null) {
      queue.cancel(true);
    }
  }
}
