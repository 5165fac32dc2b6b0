/*
 * Adds SSID display and a wifi connection error toggle to IView, and makes SkipStrategy the
 * default state strategy for these commands.
 */
package info.zalvirex.ss.presentation.device.setup.wifi;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import info.zalvirex.ss.presentation.common.IView;

@StateStrategyType(SkipStrategy.class)
public interface ISetupCameraStepWifiView extends IView {
  void showSsid(String ssid);

  void showErrorConnectWifi(boolean show);
}
