/*
 * Supplies the view state for DeviceEventListPresenter: each getViewState call builds a new
 * IListEventView$$State object.
 */
package info.zalvirex.ss.presentation.device.events;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DeviceEventListPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IListEventView$$State<>();
    }
}
