/*
 * Contract for a playback view on top of IView and PlayerStreamListener: delete confirmation,
 * demo-mode restriction, file download with progress, a playback data provider and back
 * navigation.
 */
package info.zalvirex.ss.presentation.device.events;

import android.view.View;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import info.zalvirex.ss.common.IPlayDataProvider;
import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.presentation.common.IView;
import info.zalvirex.ss.presentation.players.PlayerStreamListener;

public interface IEventPlayView extends IView, PlayerStreamListener {
  @StateStrategyType(SkipStrategy.class)
  void showSubmitDeleteDialog(String title, String message, View.OnClickListener clickYesButtonListener);

  @StateStrategyType(SkipStrategy.class)
  void onEventSuccessDeleted();

  @StateStrategyType(SkipStrategy.class)
  void showRestrictionDemoModeDialog();

  @StateStrategyType(SkipStrategy.class)
  void downloadEvent(String url, String fileName, Token token);

  @StateStrategyType(SkipStrategy.class)
  void setDownloadResult(boolean isSuccess);

  /**
   * Carries no strategy annotation; IEventPlayView$$State queues this call and the three below
   * with AddToEndStrategy so later views receive them.
   */
  void showDownloadProgressView(boolean isShow);

  void updateDownloadProgress(int progress);

  void setPlayDataProvider(IPlayDataProvider playDataProvider);

  void back();
}
