/*
 * Shows the users of one camera in a refreshable list and passes every user action to
 * UserListPresenter. Dagger fills the presenter field in inject, and Moxy takes that same instance
 * through provide. initPresenter then gives the presenter the activity as context, the device id
 * and the admin flag from the intent. The presenter answers through the IUserListView calls here:
 * the invite confirmation, removing a deleted row, and the activity result that tells the caller
 * the list changed.
 */
package info.zalvirex.ss.presentation.device.camera.user_list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.presentation.common.ABaseListActivity;
import info.zalvirex.ss.presentation.common.AListAdapter;
import info.zalvirex.ss.presentation.common.Layout;

import javax.inject.Inject;

/**
 * All users of a camera (extras "device_id" and "is_admin_key"). An admin may remove users. The
 * result is RESULT_OK once the list has changed, so the caller reloads its own copy.
 */
@Layout(R.layout.activity_user_list)
public class UserListActivity extends ABaseListActivity<User, UserListActivity.UserViewHolder> implements IUserListView<User> {

    /**
     * Dagger writes this field in inject and provide reads it back, so Moxy binds the instance
     * Dagger built.
     */
    @Inject
    @InjectPresenter
    UserListPresenter presenter;

    @ProvidePresenter
    UserListPresenter provide() {
        return presenter;
    }

    @Override
    public void inject() {
        AppController.getUserListComponent().inject(this);
    }

    @Override
    public void initPresenter() {
        presenter.setContext(this);
        // A missing "device_id" extra gives 0, and the presenter then uses 0 for its loads and
        // invites.
        presenter.setDeviceId(getIntent().getIntExtra("device_id", 0));
        presenter.setAdmin(isAdmin());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setToolbarTitle("Пользователи");
        showBackArrowInToolBar(true);
    }

    private boolean isAdmin() {
        return getIntent().getBooleanExtra("is_admin_key", false);
    }

    @Override
    protected RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this);
    }

    @Override
    protected AListAdapter<User, UserViewHolder> initAdapter() {
        return new UserListAdapter();
    }

    @Override
    public void onRefresh() {
        presenter.loadUsersByDevice();
    }

    @OnClick(R.id.btnInvite)
    void onInviteClicked() {
        presenter.onInviteClicked();
    }

    @Override
    public void showSubmitInviteDialog() {
        new AlertDialog.Builder(this)
                .setMessage("Пригласить пользователя к камере?")
                .setPositiveButton(R.string.btn_yes, (dialog, which) -> presenter.submitedInviteUser())
                .setNegativeButton(R.string.btn_no, (dialog, which) -> presenter.canceledInviteUser())
                .show();
    }

    @Override
    public void userDeletedSuccess(User user) {
        // Drops the deleted user's row in place instead of reloading, then marks the result OK.
        removeItem(user);
        setResult(RESULT_OK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen changes nothing here, so only RESULT_OK goes on.
        if (resultCode != RESULT_OK) {
            return;
        }
        // 9995: a user was invited; 9997: the user's profile may have removed them.
        if (requestCode == Const.REQUEST_INVITE_USER) {
            setResult(RESULT_OK);
            presenter.userInvited();
        } else if (requestCode == Const.REQUEST_PROFILE_USER) {
            setResult(RESULT_OK);
            presenter.loadUsersByDevice();
        }
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {
        final UserItemView view;

        UserViewHolder(UserItemView itemView) {
            super(itemView);
            view = itemView;
        }
    }

    private class UserListAdapter extends AListAdapter<User, UserViewHolder> {

        UserListAdapter() {
            super(UserListActivity.this);
        }

        @Override
        public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Rows are built in code, each as wide as the list and as tall as its content.
            UserItemView view = new UserItemView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new UserViewHolder(view);
        }

        @Override
        public void onBindViewHolder(UserViewHolder holder, int position) {
            final User user = getData().get(position);
            // The click lambdas capture the user at this position, so a recycled holder gets new
            // listeners on every bind.
            holder.view.bind(user, v -> presenter.userItemClicked(user));
            // Only the camera's admin removes users, and never themselves.
            holder.view.ivDeleteUser.setVisibility(isAdmin() && !user.isCurrent() ? View.VISIBLE : View.GONE);
            holder.view.ivDeleteUser.setOnClickListener(v -> presenter.removedClicked(user));
        }

        @Override
        public int getPositionByItem(User item) {
            for (int position = 0; position < data.size(); position++) {
                // Matches by id rather than equals, so a reloaded User object with the same id
                // still finds its row. With no match, the base constant is returned.
                if (data.get(position).getId() == item.getId()) {
                    return position;
                }
            }
            return POSITION_NOT_FOUND_ITEM;
        }
    }
}
