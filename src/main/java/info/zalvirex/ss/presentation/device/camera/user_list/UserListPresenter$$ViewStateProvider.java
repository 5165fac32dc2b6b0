package info.zalvirex.ss.presentation.device.camera.user_list;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

import info.zalvirex.ss.domain.model.data.User;

/**
 * Supplies the presenter's view state, creating a new IUserListView$$State on each call.
 */
public class UserListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IUserListView$$State<User>();
    }
}
