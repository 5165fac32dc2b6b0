/*
 * Records each ILivePlayerView call a presenter makes and forwards it to the attached views, so
 * views attached later can catch up. Each interface method wraps its arguments in a ViewCommand
 * subclass and hands it to mViewCommands.beforeApply. It then returns early if no view is
 * attached; otherwise it calls the same method on every view in mViews and finally passes the
 * command to afterApply. Commands built with AddToEndStrategy stay in the queue and are replayed
 * through their apply method when a view attaches. Commands built with SkipStrategy are not kept,
 * so they reach only the views attached at the moment of the call. mViews and mViewCommands are
 * state inherited from MvpViewState and shared by every method here.
 */
package info.zalvirex.ss.presentation.players.live;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

/**
 * Implements the view interface itself, so a presenter can hold this object as its view while real
 * views come and go; each call passes through the command queue before it reaches any of them.
 */
public class ILivePlayerView$$State extends MvpViewState<info.zalvirex.ss.presentation.players.live.ILivePlayerView> implements info.zalvirex.ss.presentation.players.live.ILivePlayerView {
  /**
   * setFullscreenMode({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#setFullscreenMode})
   */
  public class SetFullscreenModeCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    /**
     * The argument is captured when the call is made, so the same value is used if the command is
     * replayed later.
     */
    public final boolean isFullScreen;

    SetFullscreenModeCommand(boolean isFullScreen) {
      // The tag is the method name; AddToEndStrategy appends the command to the stored queue, so a
      // view attached afterwards receives it again, in call order with the other stored commands.
      super("setFullscreenMode", AddToEndStrategy.class);
      this.isFullScreen = isFullScreen;
    }

    /**
     * Used on replay, for a view that was not attached when setFullscreenMode was called.
     */
    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.setFullscreenMode(isFullScreen);
    }


  }

  @Override
  public void setFullscreenMode(boolean isFullScreen) {
    // The command is built before the view check, so the call is recorded even when no view is
    // attached.
    SetFullscreenModeCommand command = new SetFullscreenModeCommand(isFullScreen);
    // The strategy stores the command here, before delivery; without this step a view attached
    // later would never receive this call.
    mViewCommands.beforeApply(command);

    // With no attached view the command exists only in the queue and afterApply is not reached.
    if (hasNotView()) {
      return;
    }

    // Attached views get a direct call rather than command.apply, one call per view in mViews
    // iteration order.
    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.setFullscreenMode(isFullScreen);
    }

    // Gives the strategy its post-delivery step; for AddToEndStrategy the stored command stays in
    // the queue.
    mViewCommands.afterApply(command);
  }

  /**
   * onPause({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#onPause})
   */
  public class OnPauseCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    OnPauseCommand() {
      // Pause is queued too, and every call is appended rather than replaced: after onPause,
      // onResume, onPause with no view attached, a view that attaches replays onPause, onResume,
      // onPause in that order.
      super("onPause", AddToEndStrategy.class);
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.onPause();
    }


  }

  @Override
  public void onPause() {
    OnPauseCommand command = new OnPauseCommand();
    mViewCommands.beforeApply(command);

    // Same early return as every method here: recorded for replay but delivered to nobody.
    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.onPause();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * onResume({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#onResume})
   */
  public class OnResumeCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    OnResumeCommand() {
      // Queued with AddToEndStrategy, so each resume is replayed in its place among the stored
      // pause and resume calls.
      super("onResume", AddToEndStrategy.class);
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.onResume();
    }


  }

  @Override
  public void onResume() {
    OnResumeCommand command = new OnResumeCommand();
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.onResume();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * onDestroyView({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#onDestroyView})
   */
  public class OnDestroyViewCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    OnDestroyViewCommand() {
      // Even onDestroyView is stored, so it is replayed to a view that attaches after the call,
      // along with everything queued before it.
      super("onDestroyView", AddToEndStrategy.class);
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.onDestroyView();
    }


  }

  @Override
  public void onDestroyView() {
    OnDestroyViewCommand command = new OnDestroyViewCommand();
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.onDestroyView();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * changeState({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#changeState})
   */
  public class ChangeStateCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    /**
     * A raw state code passed through unchanged; what each number means is decided by the view's
     * changeState.
     */
    public final int state;

    ChangeStateCommand(int state) {
      // Each state change is appended, not replaced: calls with 3 and then 1 are stored as two
      // commands, so a LivePlayerFrame attached later runs both and ends with state 1.
      super("changeState", AddToEndStrategy.class);
      this.state = state;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.changeState(state);
    }


  }

  @Override
  public void changeState(int state) {
    ChangeStateCommand command = new ChangeStateCommand(state);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.changeState(state);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * playerReady({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#playerReady})
   */
  public class PlayerReadyCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    PlayerReadyCommand() {
      // playerReady carries no arguments, yet every call is still queued, so a late view receives
      // it once per call made.
      super("playerReady", AddToEndStrategy.class);
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.playerReady();
    }


  }

  @Override
  public void playerReady() {
    PlayerReadyCommand command = new PlayerReadyCommand();
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.playerReady();
    }

    mViewCommands.afterApply(command);
  }

  /**
   * init({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#init})
   */
  public class InitCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    /**
     * The queued command keeps this delegate reference for as long as the command stays stored.
     */
    public final com.arellomobile.mvp.MvpDelegate parentDelegate;

    InitCommand(com.arellomobile.mvp.MvpDelegate parentDelegate) {
      // Init is queued like the rest, so a view attached later is initialised with the same parent
      // delegate.
      super("init", AddToEndStrategy.class);
      this.parentDelegate = parentDelegate;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.init(parentDelegate);
    }


  }

  @Override
  public void init(com.arellomobile.mvp.MvpDelegate parentDelegate) {
    InitCommand command = new InitCommand(parentDelegate);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.init(parentDelegate);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * setFullScreenListener({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#setFullScreenListener})
   */
  public class SetFullScreenListenerCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    /**
     * The stored command keeps this listener object, so each later-attached view is handed the
     * same listener.
     */
    public final info.zalvirex.ss.presentation.players.FullScreenButtonPressedListener fullScreenListener;

    SetFullScreenListenerCommand(info.zalvirex.ss.presentation.players.FullScreenButtonPressedListener fullScreenListener) {
      // Appended on every call: setting two listeners in turn replays both, the second after the
      // first.
      super("setFullScreenListener", AddToEndStrategy.class);
      this.fullScreenListener = fullScreenListener;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.setFullScreenListener(fullScreenListener);
    }


  }

  @Override
  public void setFullScreenListener(info.zalvirex.ss.presentation.players.FullScreenButtonPressedListener fullScreenListener) {
    SetFullScreenListenerCommand command = new SetFullScreenListenerCommand(fullScreenListener);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.setFullScreenListener(fullScreenListener);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * setDiagnosticListener({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#setDiagnosticListener})
   */
  public class SetDiagnosticListenerCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    /**
     * Held by the queued command in the same way as the fullscreen listener.
     */
    public final info.zalvirex.ss.presentation.players.DiagnosticButtonPressedListener pressedListener;

    SetDiagnosticListenerCommand(info.zalvirex.ss.presentation.players.DiagnosticButtonPressedListener pressedListener) {
      super("setDiagnosticListener", AddToEndStrategy.class);
      this.pressedListener = pressedListener;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.setDiagnosticListener(pressedListener);
    }


  }

  @Override
  public void setDiagnosticListener(info.zalvirex.ss.presentation.players.DiagnosticButtonPressedListener pressedListener) {
    SetDiagnosticListenerCommand command = new SetDiagnosticListenerCommand(pressedListener);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.setDiagnosticListener(pressedListener);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * setPlayerStreamListener({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#setPlayerStreamListener})
   */
  public class SetPlayerStreamListenerCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    /**
     * Kept by the command, so it is passed to each view attached afterwards.
     */
    public final info.zalvirex.ss.presentation.players.PlayerStreamListener playerStreamListener;

    SetPlayerStreamListenerCommand(info.zalvirex.ss.presentation.players.PlayerStreamListener playerStreamListener) {
      super("setPlayerStreamListener", AddToEndStrategy.class);
      this.playerStreamListener = playerStreamListener;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.setPlayerStreamListener(playerStreamListener);
    }


  }

  @Override
  public void setPlayerStreamListener(info.zalvirex.ss.presentation.players.PlayerStreamListener playerStreamListener) {
    SetPlayerStreamListenerCommand command = new SetPlayerStreamListenerCommand(playerStreamListener);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.setPlayerStreamListener(playerStreamListener);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * setPlayDataProvider({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#setPlayDataProvider})
   */
  public class SetPlayDataProviderCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    /**
     * The same provider object is passed to current views and, through the queue, to views
     * attached later.
     */
    public final info.zalvirex.ss.common.IPlayDataProvider playData;

    SetPlayDataProviderCommand(info.zalvirex.ss.common.IPlayDataProvider playData) {
      // Queued with AddToEndStrategy, so a late view receives each provider set so far, in order.
      super("setPlayDataProvider", AddToEndStrategy.class);
      this.playData = playData;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.setPlayDataProvider(playData);
    }


  }

  @Override
  public void setPlayDataProvider(info.zalvirex.ss.common.IPlayDataProvider playData) {
    SetPlayDataProviderCommand command = new SetPlayDataProviderCommand(playData);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.setPlayDataProvider(playData);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * showPreview({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#showPreview})
   */
  public class ShowPreviewCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    /**
     * Preview visibility flag, stored so a late view replays each show and hide in sequence.
     */
    public final boolean show;

    ShowPreviewCommand(boolean show) {
      super("showPreview", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.showPreview(show);
    }


  }

  @Override
  public void showPreview(boolean show) {
    ShowPreviewCommand command = new ShowPreviewCommand(show);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.showPreview(show);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * updateStat({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#updateStat})
   */
  public class UpdateStatCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    /**
     * The four stats values are stored together, so one replay gives the view all of them at once.
     */
    public final String bitrate;
    public final float fps;
    public final int w;
    public final int h;

    UpdateStatCommand(String bitrate, float fps, int w, int h) {
      // Every stats update is appended: after n updates with no view attached, an attaching view
      // receives all n calls in order, ending with the most recent values.
      super("updateStat", AddToEndStrategy.class);
      this.bitrate = bitrate;
      this.fps = fps;
      this.w = w;
      this.h = h;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.updateStat(bitrate, fps, w, h);
    }


  }

  @Override
  public void updateStat(String bitrate, float fps, int w, int h) {
    UpdateStatCommand command = new UpdateStatCommand(bitrate, fps, w, h);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.updateStat(bitrate, fps, w, h);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * changeVolumeIcon({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#changeVolumeIcon})
   */
  public class ChangeVolumeIconCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    /**
     * Icon flag stored per call, so a late view goes through each volume change in turn.
     */
    public final boolean volumeOff;

    ChangeVolumeIconCommand(boolean volumeOff) {
      super("changeVolumeIcon", AddToEndStrategy.class);
      this.volumeOff = volumeOff;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.changeVolumeIcon(volumeOff);
    }


  }

  @Override
  public void changeVolumeIcon(boolean volumeOff) {
    ChangeVolumeIconCommand command = new ChangeVolumeIconCommand(volumeOff);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.changeVolumeIcon(volumeOff);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * onScreen({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#onScreen})
   */
  public class OnScreenCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    /**
     * Stored per call, so a late view receives each on-screen change in the order it was made.
     */
    public final boolean onScreen;

    OnScreenCommand(boolean onScreen) {
      super("onScreen", AddToEndStrategy.class);
      this.onScreen = onScreen;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.onScreen(onScreen);
    }


  }

  @Override
  public void onScreen(boolean onScreen) {
    OnScreenCommand command = new OnScreenCommand(onScreen);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.onScreen(onScreen);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * showErrorOpenVideo({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#showErrorOpenVideo})
   */
  public class ShowErrorOpenVideoCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    /**
     * Error-screen flag; both showing and hiding are queued and replayed in order.
     */
    public final boolean show;

    ShowErrorOpenVideoCommand(boolean show) {
      super("showErrorOpenVideo", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.showErrorOpenVideo(show);
    }


  }

  @Override
  public void showErrorOpenVideo(boolean show) {
    ShowErrorOpenVideoCommand command = new ShowErrorOpenVideoCommand(show);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.showErrorOpenVideo(show);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * setKeepScreenOn({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#setKeepScreenOn})
   */
  public class SetKeepScreenOnCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    /**
     * Each keep-screen-on change is appended and replayed in order to views attached later.
     */
    public final boolean keepScreenOn;

    SetKeepScreenOnCommand(boolean keepScreenOn) {
      super("setKeepScreenOn", AddToEndStrategy.class);
      this.keepScreenOn = keepScreenOn;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.setKeepScreenOn(keepScreenOn);
    }


  }

  @Override
  public void setKeepScreenOn(boolean keepScreenOn) {
    SetKeepScreenOnCommand command = new SetKeepScreenOnCommand(keepScreenOn);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.setKeepScreenOn(keepScreenOn);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * showLoadingBar({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#showLoadingBar})
   */
  public class ShowLoadingBarCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    public final boolean show;

    ShowLoadingBarCommand(boolean show) {
      // SkipStrategy keeps nothing: the loading-bar toggle reaches only views attached right now,
      // and a view attached later never sees it.
      super("showLoadingBar", SkipStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.showLoadingBar(show);
    }


  }

  @Override
  public void showLoadingBar(boolean show) {
    ShowLoadingBarCommand command = new ShowLoadingBarCommand(show);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.showLoadingBar(show);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * showSomeMessage({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#showSomeMessage})
   */
  public class ShowSomeMessageCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    public final String message;

    ShowSomeMessageCommand(String message) {
      // Not stored, so a message sent while no view is attached is dropped rather than shown
      // later.
      super("showSomeMessage", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.showSomeMessage(message);
    }


  }

  @Override
  public void showSomeMessage(String message) {
    ShowSomeMessageCommand command = new ShowSomeMessageCommand(message);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.showSomeMessage(message);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * showSomeMessageDialog({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#showSomeMessageDialog})
   */
  public class ShowSomeMessageDialogCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    public final String message;

    ShowSomeMessageDialogCommand(String message) {
      // Also SkipStrategy: a dialog message is shown only by views attached at call time and is
      // never replayed.
      super("showSomeMessageDialog", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.showSomeMessageDialog(message);
    }


  }

  @Override
  public void showSomeMessageDialog(String message) {
    ShowSomeMessageDialogCommand command = new ShowSomeMessageDialogCommand(message);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.showSomeMessageDialog(message);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * showSnack({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#showSnack})
   */
  public class ShowSnackCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    public final String message;

    ShowSnackCommand(String message) {
      // The plain-text snack is not queued; it is delivered only if a view is attached.
      super("showSnack", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.showSnack(message);
    }


  }

  @Override
  public void showSnack(String message) {
    ShowSnackCommand command = new ShowSnackCommand(message);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.showSnack(message);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * showSnack({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#showSnack})
   */
  public class ShowSnack1Command extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    /**
     * A resource id, passed unchanged to the view's showSnack(int) overload.
     */
    public final int stringResId;

    ShowSnack1Command(int stringResId) {
      // The tag stays the method name for all four showSnack overloads; the number in the class
      // name only keeps the command classes apart.
      super("showSnack", SkipStrategy.class);
      this.stringResId = stringResId;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.showSnack(stringResId);
    }


  }

  @Override
  public void showSnack(int stringResId) {
    ShowSnack1Command command = new ShowSnack1Command(stringResId);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.showSnack(stringResId);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * showSnack({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#showSnack})
   */
  public class ShowSnack2Command extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    public final String message;
    /**
     * The action is held only while the command is being delivered, since SkipStrategy does not
     * store it.
     */
    public final info.zalvirex.ss.presentation.common.Action action;

    ShowSnack2Command(String message, info.zalvirex.ss.presentation.common.Action action) {
      super("showSnack", SkipStrategy.class);
      this.message = message;
      this.action = action;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.showSnack(message, action);
    }


  }

  @Override
  public void showSnack(String message, info.zalvirex.ss.presentation.common.Action action) {
    ShowSnack2Command command = new ShowSnack2Command(message, action);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.showSnack(message, action);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * showSnack({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#showSnack})
   */
  public class ShowSnack3Command extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    public final int stringResId;
    public final info.zalvirex.ss.presentation.common.Action action;

    ShowSnack3Command(int stringResId, info.zalvirex.ss.presentation.common.Action action) {
      // Same pattern as the String-and-action overload, with a resource id in place of the text.
      super("showSnack", SkipStrategy.class);
      this.stringResId = stringResId;
      this.action = action;
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.showSnack(stringResId, action);
    }


  }

  @Override
  public void showSnack(int stringResId, info.zalvirex.ss.presentation.common.Action action) {
    ShowSnack3Command command = new ShowSnack3Command(stringResId, action);
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.showSnack(stringResId, action);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * hideKeyboard({@link info.zalvirex.ss.presentation.players.live.ILivePlayerView#hideKeyboard})
   */
  public class HideKeyboardCommand extends ViewCommand<info.zalvirex.ss.presentation.players.live.ILivePlayerView> {
    HideKeyboardCommand() {
      // Keyboard hiding is not stored, so a view attached later does not hide its keyboard because
      // of an earlier call.
      super("hideKeyboard", SkipStrategy.class);
    }

    @Override
    public void apply(info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView) {
      mvpView.hideKeyboard();
    }


  }

  @Override
  public void hideKeyboard() {
    // Like the other SkipStrategy calls, this call reaches only the views attached at the time it
    // is made.
    HideKeyboardCommand command = new HideKeyboardCommand();
    mViewCommands.beforeApply(command);

    if (hasNotView()) {
      return;
    }

    for (info.zalvirex.ss.presentation.players.live.ILivePlayerView mvpView : mViews) {
      mvpView.hideKeyboard();
    }

    // Runs only after delivery, because the early return above skips it when no view is attached.
    mViewCommands.afterApply(command);
  }

}
