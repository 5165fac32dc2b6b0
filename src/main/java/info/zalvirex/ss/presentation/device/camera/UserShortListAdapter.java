/*
 * A RecyclerView adapter over UserItems. Each item's type value picks one of three views, and
 * binding hands the item and a click listener to that view, which reports the item through
 * onDataClickListener.
 */
package info.zalvirex.ss.presentation.device.camera;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import info.zalvirex.ss.domain.model.data.UserItem;
import info.zalvirex.ss.presentation.common.AListAdapter;

public class UserShortListAdapter extends AListAdapter<UserItem, UserShortListAdapter.UserViewHolder > {

    public UserShortListAdapter(Context context, OnDataClickListener<UserItem> onDataClickListener) {
        super(context, onDataClickListener);
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view;
        // 1 - user profile, 2 - invite button, otherwise - "all users" item
        switch (viewType) {
            case 1:
                view = new UserProfileView(context);
                break;
            case 2:
                view = new UserInviteView(context);
                break;
            default:
                view = new UserAllView(context);
        }

        // Items fill the parent's width and take their own height.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new UserViewHolder(view);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        final UserItem user = getData().get(position);
        // The item is captured at bind time, so a click reports the item this holder showed.
        holder.view.bind(user, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onDataClickListener.onDataClick(user);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // getTypeView picks the view class in onCreateViewHolder; for example, 2 gives an invite
        // item and 5 an all-users item.
        return getData().get(position).getTypeView();
    }

    static class UserViewHolder extends RecyclerView.ViewHolder {

        IUserItemShortListView view;

        public UserViewHolder(View itemView) {
            super(itemView);
            // The cast holds because each of the three views created above implements
            // IUserItemShortListView.
            view = (IUserItemShortListView) itemView;
        }

    }

}
