/*
 * Displays another user's profile and event list in read-only form, with pull-to-refresh and a
 * delete action when the presenter allows it. Dependency injection fills the presenter field.
 * initPresenter then hands the presenter this activity, the user ID and the admin flag, and the
 * presenter calls setupUserProfile and showRemoveUserDialog back on this screen. Pull-to-refresh
 * is enabled only while the app bar is fully expanded, which an offset listener tracks between
 * onResume and onPause.
 */
package info.zalvirex.ss.presentation.user.friend_profile;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.google.android.material.appbar.AppBarLayout;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.domain.logger.Log;
import info.zalvirex.ss.domain.model.data.Event;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.presentation.common.AListAdapter;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.user.base.ABaseUserProfileActivity;
import info.zalvirex.ss.presentation.user.base.ProfilePresenter;

import javax.annotation.Nullable;
import javax.inject.Inject;

@Layout(R.layout.activity_profile_user)
public class FriendProfileActivity extends ABaseUserProfileActivity<Event, UserEventListAdapter.EventViewHolder>
        implements AListAdapter.OnDataClickListener<Event>, AppBarLayout.OnOffsetChangedListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout swipeToRefresh;

    @InjectPresenter
    @Inject
    ProfilePresenter presenter;

    /**
     * Cached in onPrepareOptionsMenu so that setupUserProfile can update its visibility later. It
     * stays null until the menu has been prepared.
     */
    MenuItem removeItem;

    @ProvidePresenter
    ProfilePresenter providePresenter() {
        return presenter;
    }

    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.title_screen_user_profile_friend);
        showBackArrowInToolBar(true);
        // detach the FAB from its behavior and anchor, then hide it
        CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) fabTakePicture.getLayoutParams();
        // Clearing the behavior and the anchor stops the coordinator layout from positioning the
        // button against another view. The button is then hidden on this screen.
        lp.setBehavior(null);
        lp.setAnchorId(View.NO_ID);
        fabTakePicture.setLayoutParams(lp);

        fabTakePicture.setVisibility(View.GONE);
        tvLastEvents.setVisibility(View.VISIBLE);
        swipeToRefresh.setOnRefreshListener(this);
    }

    @Override
    public void inject() {
        AppController.getUserProfileComponent().inject(this);
    }

    @Override
    public void initPresenter() {
        presenter.setContext(this);
        presenter.setUserId(getUserID());
        // The admin flag comes from the "is_admin_key" intent extra and is false when the extra is
        // absent.
        presenter.setAdmin(isAdmin());
    }

    @Override
    public void cancelChanges() {
    }

    @Override
    protected int getMenuResource() {
        return R.menu.friend_profile;
    }

    @Override
    public void setActionModeState(boolean isActive) {
    }

    @Override
    public void onDataClick(Event event) {
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A vertical offset of 0 means the app bar is fully expanded. Any scroll into the bar, for
        // example an offset of -40, disables refresh, so a downward drag moves the bar instead of
        // starting a reload.
        final boolean state = verticalOffset == 0;
        swipeToRefresh.setEnabled(state);
    }

    @Override
    public void onResume() {
        super.onResume();
        appBarLayout.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        appBarLayout.removeOnOffsetChangedListener(this);
    }

    @Override
    protected AListAdapter<Event, UserEventListAdapter.EventViewHolder> initAdapter() {
        return new UserEventListAdapter(this, this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        removeItem = menu.findItem(R.id.delete);
        removeItem.setVisible(presenter.isEnableRemoveAction());
        return true;
    }

    @Override
    public void setupUserProfile(@Nullable User user) {
        // A null refresh view means the views are not bound, for example after unbind, so a late
        // call from the presenter is ignored.
        if (swipeToRefresh == null) return;
        // The spinner stops on every result, including a null user, so a pull-to-refresh does not
        // stay spinning.
        swipeToRefresh.setRefreshing(false);

        etUserName.setBackgroundResource(R.color.transparent);
        etUserName.setEnabled(false);

        if (removeItem != null) {
            removeItem.setVisible(presenter.isEnableRemoveAction());
        }

        // With a null user, the fields keep what they showed before. Only the spinner, the name
        // field state and the menu item are updated.
        if (user == null) {
            Log.d(tag, "setupUserProfile -> error! user is null");
            return;
        }

        // A null or empty name leaves the current text unchanged instead of clearing it.
        if (user.getName() != null && user.getName().length() > 0) {
            etUserName.setText(user.getName());
        }

        loadAvatar(user.getProfileImage());

        setPhone(user.getPhone());
    }

    @Override
    public void showRemoveUserDialog(Runnable successRunner, int actionTitle) {
        // The positive button carries the caller's label and, after dismissing, runs successRunner
        // if one was given. The negative button only dismisses.
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.dialog_message_user_remove))
                .setPositiveButton(actionTitle, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (successRunner != null) {
                            successRunner.run();
                        }
                    }
                })
                .setNegativeButton(R.string.btn_cancel_action, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete) {
            presenter.removedClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        // The spinner stops on the next setupUserProfile call.
        presenter.loadUserInfo(false);
    }

    private boolean isAdmin() {
        return getIntent().getBooleanExtra("is_admin_key", false);
    }

}
