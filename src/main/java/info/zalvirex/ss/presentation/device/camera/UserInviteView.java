/*
 * A list item view for the invite entry; it shows only its layout.
 */
package info.zalvirex.ss.presentation.device.camera;

import android.content.Context;

import info.zalvirex.ss.R;
import info.zalvirex.ss.domain.model.data.UserItem;
import info.zalvirex.ss.presentation.common.ABaseView;
import info.zalvirex.ss.presentation.common.Layout;

@Layout(R.layout.view_item_user_invite)
public class UserInviteView extends ABaseView implements IUserItemShortListView {

    public UserInviteView(Context context) {
        super(context);
    }

    @Override
    public void bind(UserItem data, OnClickListener onClickViewListener) {
        // Ignores the item data; binding only sets the click listener.
        setOnClickListener(onClickViewListener);
    }

}
