/*
 * Gives the MVP library the IPermissionView$$State object that PermissionsPresenter's
 * getViewState() commands pass through on their way to the attached view.
 */
package info.zalvirex.ss.presentation.permissions;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class PermissionsPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        MvpViewState<IPermissionView> mvpViewState = new IPermissionView$$State();

        return mvpViewState;
    }
}
