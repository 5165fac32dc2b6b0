/*
 * Hands the MVP library a new IDeviceListView$$State, which records and forwards view calls made
 * by DeviceListPresenter.
 */
package info.zalvirex.ss.presentation.main;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DeviceListPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IDeviceListView$$State();
  }
}
