/*
 * Moxy view-state provider for the device activity presenter, building a new
 * IDeviceActivityView$$State on every call.
 */
package info.zalvirex.ss.presentation.device;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DeviceActivityPresenter$$ViewStateProvider extends ViewStateProvider
{
    @Override
    public MvpViewState<? extends MvpView> getViewState()
    {
        return new IDeviceActivityView$$State();
    }
}
