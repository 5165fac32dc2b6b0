/*
 * A list row that shows one User and routes taps to the given listener.
 */
package info.zalvirex.ss.presentation.device.camera.user_list;

import android.view.View;

import info.zalvirex.ss.domain.model.data.User;

public interface IUserItemView {
    void bind(User data, View.OnClickListener clickListener);
}
