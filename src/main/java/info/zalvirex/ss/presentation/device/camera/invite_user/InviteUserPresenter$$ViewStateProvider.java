/*
 * Gives Moxy a new IInviteUserView$$State each time a view state is requested for
 * InviteUserPresenter.
 */
package info.zalvirex.ss.presentation.device.camera.invite_user;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class InviteUserPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IInviteUserView$$State();
    }
}
