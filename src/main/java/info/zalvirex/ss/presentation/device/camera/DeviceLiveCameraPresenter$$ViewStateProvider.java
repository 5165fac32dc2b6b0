/*
 * Supplies the MVP view state for DeviceLiveCameraPresenter, returning a new
 * IDeviceLiveCameraView$$State on every getViewState call.
 */
package info.zalvirex.ss.presentation.device.camera;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class DeviceLiveCameraPresenter$$ViewStateProvider extends ViewStateProvider {
  @Override
  public MvpViewState<? extends MvpView> getViewState() {
    return new IDeviceLiveCameraView$$State();
  }
}
