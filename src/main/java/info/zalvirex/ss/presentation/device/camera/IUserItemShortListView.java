/*
 * Contract for list item views that display a UserItem and take a click listener.
 */
package info.zalvirex.ss.presentation.device.camera;

import android.view.View;

import info.zalvirex.ss.domain.model.data.UserItem;

public interface IUserItemShortListView {

    void bind(UserItem data, View.OnClickListener onClickViewListener);
}
