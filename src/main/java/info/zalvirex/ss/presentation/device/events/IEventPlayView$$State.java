/*
 * Receives IEventPlayView calls on behalf of attached views. Each call is wrapped in a
 * ViewCommand, handed to mViewCommands.beforeApply, delivered to every view in mViews, then passed
 * to afterApply. Commands built with AddToEndStrategy stay in the queue, and a view that attaches
 * later gets them again through their apply method. SkipStrategy commands are kept nowhere, so
 * such a call made with no view attached is dropped. Every method keeps the order beforeApply,
 * delivery, afterApply, and the early return on hasNotView skips both delivery and afterApply.
 */
package info.zalvirex.ss.presentation.device.events;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import info.zalvirex.ss.common.IPlayDataProvider;
import info.zalvirex.ss.domain.model.data.Token;
import info.zalvirex.ss.presentation.common.Action;

/**
 * Implements IEventPlayView so a presenter can call it like a view whether or not a real view is
 * attached.
 */
public class IEventPlayView$$State extends MvpViewState<IEventPlayView> implements IEventPlayView {


  @Override
  public void setPlayDataProvider(IPlayDataProvider param0) {
    SetPlayDataProviderCommand setPlayDataProviderCommand = new SetPlayDataProviderCommand(param0);
    // Recorded before delivery so that, under AddToEndStrategy, a view attaching afterwards is
    // still given this provider even if none is attached now.
    mViewCommands.beforeApply(setPlayDataProviderCommand);

    // With no view attached the call ends here; the command survives only if its strategy stored
    // it in beforeApply.
    if (hasNotView()) return;

    // Every attached view gets the call directly, not through the command's apply.
    for(IEventPlayView view : mViews) {
      view.setPlayDataProvider(param0);
    }

    // Reached only after delivery, so afterApply sees a call only when some view received it.
    mViewCommands.afterApply(setPlayDataProviderCommand);
  }

  /**
   * Under AddToEndStrategy, a back request made while detached is still replayed to the next view
   * that attaches.
   */
  @Override
  public void back() {
    BackCommand backCommand = new BackCommand();
    mViewCommands.beforeApply(backCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.back();
    }

    mViewCommands.afterApply(backCommand);
  }

  /**
   * Queued under AddToEndStrategy, so true and false calls are both replayed in order; a view
   * attaching after a show-then-hide sequence sees it shown and then hidden.
   */
  @Override
  public void showDownloadProgressView(boolean param0) {
    ShowDownloadProgressViewCommand showDownloadProgressViewCommand = new ShowDownloadProgressViewCommand(param0);
    mViewCommands.beforeApply(showDownloadProgressViewCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.showDownloadProgressView(param0);
    }

    mViewCommands.afterApply(showDownloadProgressViewCommand);
  }

  /**
   * Each progress value is queued separately: reporting 10, 50 and 90 with no view attached makes
   * a view attaching later receive three updateDownloadProgress calls in that order.
   */
  @Override
  public void updateDownloadProgress(int param0) {
    UpdateDownloadProgressCommand updateDownloadProgressCommand = new UpdateDownloadProgressCommand(param0);
    mViewCommands.beforeApply(updateDownloadProgressCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.updateDownloadProgress(param0);
    }

    mViewCommands.afterApply(updateDownloadProgressCommand);
  }

  /**
   * SkipStrategy: a result reported while no view is attached is lost, and a later view never
   * learns it.
   */
  @Override
  public void setDownloadResult(boolean param0) {
    SetDownloadResultCommand setDownloadResultCommand = new SetDownloadResultCommand(param0);
    mViewCommands.beforeApply(setDownloadResultCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.setDownloadResult(param0);
    }

    mViewCommands.afterApply(setDownloadResultCommand);
  }

  /**
   * The listener object is held in the command and passed on unchanged to every view.
   */
  @Override
  public void showSubmitDeleteDialog(String param0, String param1,
      android.view.View.OnClickListener param2) {
    ShowSubmitDeleteDialogCommand showSubmitDeleteDialogCommand = new ShowSubmitDeleteDialogCommand(param0, param1, param2);
    mViewCommands.beforeApply(showSubmitDeleteDialogCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.showSubmitDeleteDialog(param0, param1, param2);
    }

    mViewCommands.afterApply(showSubmitDeleteDialogCommand);
  }

  /**
   * Dropped if no view is attached, since SkipStrategy keeps nothing for replay.
   */
  @Override
  public void onEventSuccessDeleted() {
    OnEventSuccessDeletedCommand onEventSuccessDeletedCommand = new OnEventSuccessDeletedCommand();
    mViewCommands.beforeApply(onEventSuccessDeletedCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.onEventSuccessDeleted();
    }

    mViewCommands.afterApply(onEventSuccessDeletedCommand);
  }

  @Override
  public void showRestrictionDemoModeDialog() {
    ShowRestrictionDemoModeDialogCommand showRestrictionDemoModeDialogCommand = new ShowRestrictionDemoModeDialogCommand();
    mViewCommands.beforeApply(showRestrictionDemoModeDialogCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.showRestrictionDemoModeDialog();
    }

    mViewCommands.afterApply(showRestrictionDemoModeDialogCommand);
  }

  /**
   * A download requested while detached is dropped, not started on reattach, since SkipStrategy
   * stores nothing.
   */
  @Override
  public void downloadEvent(String param0, String param1, Token param2) {
    DownloadEventCommand downloadEventCommand = new DownloadEventCommand(param0, param1, param2);
    mViewCommands.beforeApply(downloadEventCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.downloadEvent(param0, param1, param2);
    }

    mViewCommands.afterApply(downloadEventCommand);
  }

  /**
   * SkipStrategy: a loading bar shown while detached is not restored when a view attaches.
   */
  @Override
  public void showLoadingBar(boolean param0) {
    ShowLoadingBarCommand showLoadingBarCommand = new ShowLoadingBarCommand(param0);
    mViewCommands.beforeApply(showLoadingBarCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.showLoadingBar(param0);
    }

    mViewCommands.afterApply(showLoadingBarCommand);
  }

  /**
   * Messages reach only the views attached at the time of the call; none is kept for replay.
   */
  @Override
  public void showSomeMessage(String param0) {
    ShowSomeMessageCommand showSomeMessageCommand = new ShowSomeMessageCommand(param0);
    mViewCommands.beforeApply(showSomeMessageCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.showSomeMessage(param0);
    }

    mViewCommands.afterApply(showSomeMessageCommand);
  }

  /**
   * Dialog variant of showSomeMessage, with the same SkipStrategy handling.
   */
  @Override
  public void showSomeMessageDialog(String param0) {
    ShowSomeMessageDialogCommand showSomeMessageDialogCommand = new ShowSomeMessageDialogCommand(param0);
    mViewCommands.beforeApply(showSomeMessageDialogCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.showSomeMessageDialog(param0);
    }

    mViewCommands.afterApply(showSomeMessageDialogCommand);
  }

  @Override
  public void showSnack(String param0) {
    ShowSnackCommand showSnackCommand = new ShowSnackCommand(param0);
    mViewCommands.beforeApply(showSnackCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.showSnack(param0);
    }

    mViewCommands.afterApply(showSnackCommand);
  }

  /**
   * Overload taking a string resource id; its command class has a numbered name so it can sit
   * beside the String version.
   */
  @Override
  public void showSnack(int param0) {
    ShowSnack1Command showSnackCommandCommand = new ShowSnack1Command(param0);
    mViewCommands.beforeApply(showSnackCommandCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.showSnack(param0);
    }

    mViewCommands.afterApply(showSnackCommandCommand);
  }

  /**
   * Carries an Action alongside the text; the Action object is stored in ShowSnack2Command and
   * handed to each view.
   */
  @Override
  public void showSnack(String param0, Action param1) {
    ShowSnack2Command showSnackCommand = new ShowSnack2Command(param0, param1);
    mViewCommands.beforeApply(showSnackCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.showSnack(param0, param1);
    }

    mViewCommands.afterApply(showSnackCommand);
  }

  @Override
  public void showSnack(int param0, Action param1) {
    ShowSnack3Command showSnackCommand = new ShowSnack3Command(param0, param1);
    mViewCommands.beforeApply(showSnackCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.showSnack(param0, param1);
    }

    mViewCommands.afterApply(showSnackCommand);
  }

  /**
   * A keyboard hide requested while detached is simply lost.
   */
  @Override
  public void hideKeyboard() {
    HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
    mViewCommands.beforeApply(hideKeyboardCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.hideKeyboard();
    }

    mViewCommands.afterApply(hideKeyboardCommand);
  }

  /**
   * Uses AddToEndStrategy, so the video error is replayed to a view that attaches after the
   * failure.
   */
  @Override
  public void onErrorOpenVideo() {
    OnErrorOpenVideoCommand onErrorOpenVideoCommand = new OnErrorOpenVideoCommand();
    mViewCommands.beforeApply(onErrorOpenVideoCommand);

    if (hasNotView()) return;

    for(IEventPlayView view : mViews) {
      view.onErrorOpenVideo();
    }

    mViewCommands.afterApply(onErrorOpenVideoCommand);
  }

  /**
   * Holds the arguments of one showSubmitDeleteDialog call so apply can repeat it on a given view.
   */
  public class ShowSubmitDeleteDialogCommand extends ViewCommand<IEventPlayView> {
    public final String title;

    public final String message;

    public final android.view.View.OnClickListener positiveClickListener;

    ShowSubmitDeleteDialogCommand(String title, String message,
        android.view.View.OnClickListener positiveClickListener) {
      // The first argument is the command's tag; the second picks how beforeApply and afterApply
      // treat the command.
      super("showSubmitDeleteDialog", SkipStrategy.class);
      this.title = title;
      this.message = message;
      this.positiveClickListener = positiveClickListener;
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.showSubmitDeleteDialog(title, message, positiveClickListener);
    }
  }

  public class OnEventSuccessDeletedCommand extends ViewCommand<IEventPlayView> {
    OnEventSuccessDeletedCommand() {
      super("onEventSuccessDeleted", SkipStrategy.class);
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.onEventSuccessDeleted();
    }
  }

  public class ShowRestrictionDemoModeDialogCommand extends ViewCommand<IEventPlayView> {
    ShowRestrictionDemoModeDialogCommand() {
      super("showRestrictionDemoModeDialog", SkipStrategy.class);
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.showRestrictionDemoModeDialog();
    }
  }

  /**
   * Keeps url, file name and token for apply, though SkipStrategy means it is never queued for
   * replay.
   */
  public class DownloadEventCommand extends ViewCommand<IEventPlayView> {
    public final String url;

    public final String fileName;

    public final Token authToken;

    DownloadEventCommand(String url, String fileName, Token authToken) {
      super("downloadEvent", SkipStrategy.class);
      this.url = url;
      this.fileName = fileName;
      this.authToken = authToken;
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.downloadEvent(url, fileName, authToken);
    }
  }

  public class ShowLoadingBarCommand extends ViewCommand<IEventPlayView> {
    public final boolean show;

    ShowLoadingBarCommand(boolean show) {
      super("showLoadingBar", SkipStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.showLoadingBar(show);
    }
  }

  public class ShowSomeMessageCommand extends ViewCommand<IEventPlayView> {
    public final String message;

    ShowSomeMessageCommand(String message) {
      super("showSomeMessage", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.showSomeMessage(message);
    }
  }

  public class ShowSomeMessageDialogCommand extends ViewCommand<IEventPlayView> {
    public final String message;

    ShowSomeMessageDialogCommand(String message) {
      super("showSomeMessageDialog", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.showSomeMessageDialog(message);
    }
  }

  public class ShowSnackCommand extends ViewCommand<IEventPlayView> {
    public final String message;

    ShowSnackCommand(String message) {
      super("showSnack", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.showSnack(message);
    }
  }

  /**
   * Shares the showSnack tag with ShowSnackCommand, ShowSnack2Command and ShowSnack3Command; only
   * the class name and fields tell the four overloads apart.
   */
  public class ShowSnack1Command extends ViewCommand<IEventPlayView> {
    public final int stringResId;

    ShowSnack1Command(int stringResId) {
      super("showSnack", SkipStrategy.class);
      this.stringResId = stringResId;
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.showSnack(stringResId);
    }
  }

  public class ShowSnack2Command extends ViewCommand<IEventPlayView> {
    public final String message;

    public final Action action;

    ShowSnack2Command(String message, Action action) {
      super("showSnack", SkipStrategy.class);
      this.message = message;
      this.action = action;
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.showSnack(message, action);
    }
  }

  public class ShowSnack3Command extends ViewCommand<IEventPlayView> {
    public final int stringResId;

    public final Action action;

    ShowSnack3Command(int stringResId, Action action) {
      super("showSnack", SkipStrategy.class);
      this.stringResId = stringResId;
      this.action = action;
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.showSnack(stringResId, action);
    }
  }

  public class HideKeyboardCommand extends ViewCommand<IEventPlayView> {
    HideKeyboardCommand() {
      super("hideKeyboard", SkipStrategy.class);
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.hideKeyboard();
    }
  }

  /**
   * One of the five AddToEndStrategy commands, with SetPlayDataProviderCommand, BackCommand,
   * ShowDownloadProgressViewCommand and UpdateDownloadProgressCommand; all others use
   * SkipStrategy.
   */
  public class OnErrorOpenVideoCommand extends ViewCommand<IEventPlayView> {
    OnErrorOpenVideoCommand() {
      super("onErrorOpenVideo", AddToEndStrategy.class);
    }

    /**
     * Called when the stored command is replayed to a newly attached view.
     */
    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.onErrorOpenVideo();
    }
  }

  /**
   * Each call adds another queued entry, so a newly attached view receives every provider set so
   * far, in the order they were set.
   */
  public class SetPlayDataProviderCommand extends ViewCommand<IEventPlayView> {
    public final IPlayDataProvider provider;

    SetPlayDataProviderCommand(IPlayDataProvider provider) {
      super("setPlayDataProvider", AddToEndStrategy.class);
      this.provider = provider;
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.setPlayDataProvider(provider);
    }
  }

  public class BackCommand extends ViewCommand<IEventPlayView> {
    BackCommand() {
      super("back", AddToEndStrategy.class);
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.back();
    }
  }

  public class ShowDownloadProgressViewCommand extends ViewCommand<IEventPlayView> {
    public final boolean show;

    ShowDownloadProgressViewCommand(boolean show) {
      super("showDownloadProgressView", AddToEndStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.showDownloadProgressView(show);
    }
  }

  public class UpdateDownloadProgressCommand extends ViewCommand<IEventPlayView> {
    public final int progress;

    UpdateDownloadProgressCommand(int progress) {
      super("updateDownloadProgress", AddToEndStrategy.class);
      this.progress = progress;
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.updateDownloadProgress(progress);
    }
  }

  public class SetDownloadResultCommand extends ViewCommand<IEventPlayView> {
    /**
     * Unlike the progress commands around it, this uses SkipStrategy, so only views attached when
     * the result arrives see it.
     */
    public final boolean success;

    SetDownloadResultCommand(boolean success) {
      super("setDownloadResult", SkipStrategy.class);
      this.success = success;
    }

    @Override
    public void apply(IEventPlayView mvpView) {
      mvpView.setDownloadResult(success);
    }
  }
}
