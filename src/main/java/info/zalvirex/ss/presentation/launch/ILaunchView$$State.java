/*
 * Stands between LaunchPresenter and any attached ILaunchView. Each view method wraps its
 * arguments in a command and passes it to the command queue's beforeApply. If views are attached,
 * the call goes to each of them, followed by afterApply. Commands built with AddToEndStrategy
 * (finish, state, progress, hideFakeLoading) stay in the queue and are replayed on a view that
 * attaches later. Commands built with SkipStrategy (loading bar, messages, snacks, keyboard) are
 * not kept, so they reach only the views attached when the call is made.
 */
package info.zalvirex.ss.presentation.launch;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import info.zalvirex.ss.presentation.common.Action;

public class ILaunchView$$State extends MvpViewState<ILaunchView> implements ILaunchView {
  /**
   * A finish issued while no view is attached is still queued, because it uses AddToEndStrategy,
   * so a view that attaches later receives finish() on replay.
   */
  @Override
  public void finish() {
    FinishCommand finishCommand = new FinishCommand();
    // The command is offered to the queue before any view sees it, so its strategy decides whether
    // it is kept for replay even when no view is attached.
    this.mViewCommands.beforeApply(finishCommand);

    // hasNotView() is true when no view is attached. In that case the call reaches no view and
    // afterApply is skipped, leaving only what beforeApply stored.
    if (!hasNotView()) {
        for (ILaunchView mView : mViews) {
            mView.finish();
        }

        // Runs after every attached view has handled the call, giving the strategy a chance to
        // change the queue afterwards.
        this.mViewCommands.afterApply(finishCommand);
    }
  }

  @Override
  public void showCurrentState(int status) {
    ShowCurrentStateCommand showCurrentStateCommand = new ShowCurrentStateCommand(status);
    this.mViewCommands.beforeApply(showCurrentStateCommand);

    if (!hasNotView()) {
        for (ILaunchView mView : mViews) {
            mView.showCurrentState(status);
        }

        this.mViewCommands.afterApply(showCurrentStateCommand);
    }
  }

  /**
   * Every progress value is appended to the queue, not replaced. For example, after calls with 10,
   * 20 and 30, a view that attaches later gets setLoadingProgress(10), then (20), then (30), and
   * ends on 30.
   */
  @Override
  public void setLoadingProgress(int percent) {
    SetLoadingProgressCommand setLoadingProgressCommand = new SetLoadingProgressCommand(percent);
    this.mViewCommands.beforeApply(setLoadingProgressCommand);

    if (!hasNotView()) {
        for (ILaunchView mView : mViews) {
            mView.setLoadingProgress(percent);
        }

        this.mViewCommands.afterApply(setLoadingProgressCommand);
    }
  }

  @Override
  public void hideFakeLoading() {
    HideFakeLoadingCommand hideFakeLoadingCommand = new HideFakeLoadingCommand();
    this.mViewCommands.beforeApply(hideFakeLoadingCommand);

    if (!hasNotView()) {
        for (ILaunchView mView : mViews) {
          mView.hideFakeLoading();
        }
        this.mViewCommands.afterApply(hideFakeLoadingCommand);
    }
  }

  /**
   * showLoadingBar and the calls below are inherited through IView. They use SkipStrategy, so a
   * call made while detached is lost rather than replayed.
   */
  @Override
  public void showLoadingBar(boolean show) {
    ShowLoadingBarCommand showLoadingBarCommand = new ShowLoadingBarCommand(show);
    this.mViewCommands.beforeApply(showLoadingBarCommand);

    if (!hasNotView()) {
        for (ILaunchView mView : mViews) {
            mView.showLoadingBar(show);
        }

        this.mViewCommands.afterApply(showLoadingBarCommand);
    }
  }

  @Override
  public void showSomeMessage(String message) {
    ShowSomeMessageCommand showSomeMessageCommand = new ShowSomeMessageCommand(message);
    this.mViewCommands.beforeApply(showSomeMessageCommand);

    if (!hasNotView()) {
        for (ILaunchView mView : mViews) {
            mView.showSomeMessage(message);
        }

        this.mViewCommands.afterApply(showSomeMessageCommand);
    }
  }

  @Override
  public void showSomeMessageDialog(String message) {
    ShowSomeMessageDialogCommand showSomeMessageDialogCommand = new ShowSomeMessageDialogCommand(message);
    this.mViewCommands.beforeApply(showSomeMessageDialogCommand);

    if (!hasNotView()) {
        for (ILaunchView mView : mViews) {
            mView.showSomeMessageDialog(message);
        }

        this.mViewCommands.afterApply(showSomeMessageDialogCommand);
    }
  }

  /**
   * The four showSnack overloads each get their own numbered command class, and all share the tag
   * "showSnack".
   */
  @Override
  public void showSnack(String message) {
    ShowSnackCommand showSnackCommand = new ShowSnackCommand(message);
    this.mViewCommands.beforeApply(showSnackCommand);

    if (!hasNotView()) {
        for (ILaunchView mView : mViews) {
            mView.showSnack(message);
        }

        this.mViewCommands.afterApply(showSnackCommand);
    }
  }

  @Override
  public void showSnack(int stringResId) {
    ShowSnack1Command showSnack1Command = new ShowSnack1Command(stringResId);
    this.mViewCommands.beforeApply(showSnack1Command);

    if (!hasNotView()) {
        for (ILaunchView mView : mViews) {
            mView.showSnack(stringResId);
        }

        this.mViewCommands.afterApply(showSnack1Command);
    }
  }

  @Override
  public void showSnack(String message, Action action) {
    ShowSnack2Command showSnack2Command = new ShowSnack2Command(message, action);
    this.mViewCommands.beforeApply(showSnack2Command);

    if (!hasNotView()) {
        for (ILaunchView mView : mViews) {
            mView.showSnack(message, action);
        }

        this.mViewCommands.afterApply(showSnack2Command);
    }
  }

  @Override
  public void showSnack(int stringResId, Action action) {
    ShowSnack3Command showSnack3Command = new ShowSnack3Command(stringResId, action);
    this.mViewCommands.beforeApply(showSnack3Command);

    if (!hasNotView()) {
        for (ILaunchView mView : mViews) {
            mView.showSnack(stringResId, action);
        }

        this.mViewCommands.afterApply(showSnack3Command);
    }
  }

  @Override
  public void hideKeyboard() {
    HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
    this.mViewCommands.beforeApply(hideKeyboardCommand);

    if (!hasNotView()) {
        for (ILaunchView mView : mViews) {
            mView.hideKeyboard();
        }

        this.mViewCommands.afterApply(hideKeyboardCommand);
    }
  }

  /**
   * Each command holds the arguments of one call, and apply replays that call on a view. The
   * string passed to super is the command's tag, and the class is its queue strategy.
   */
  public class FinishCommand extends ViewCommand<ILaunchView> {
    FinishCommand() {
      super("finish", AddToEndStrategy.class);
    }

    @Override
    public void apply(ILaunchView mvpView) {
      mvpView.finish();
    }
  }

  /**
   * The stored state value is replayed as given, and the activity interprets it.
   */
  public class ShowCurrentStateCommand extends ViewCommand<ILaunchView> {
    public final int state;

    ShowCurrentStateCommand(int state) {
      super("showCurrentState", AddToEndStrategy.class);

      this.state = state;
    }

    @Override
    public void apply(ILaunchView mvpView) {
      mvpView.showCurrentState(this.state);
    }
  }

  /**
   * One instance is kept per progress call, so long loads build up a matching number of queued
   * commands.
   */
  public class SetLoadingProgressCommand extends ViewCommand<ILaunchView> {
    public final int progress;

    SetLoadingProgressCommand(int progress) {
      super("setLoadingProgress", AddToEndStrategy.class);

      this.progress = progress;
    }

    @Override
    public void apply(ILaunchView mvpView) {
      mvpView.setLoadingProgress(this.progress);
    }
  }

  public class HideFakeLoadingCommand extends ViewCommand<ILaunchView> {
    HideFakeLoadingCommand() {
      super("hideFakeLoading", AddToEndStrategy.class);
    }

    @Override
    public void apply(ILaunchView mvpView) {
        mvpView.hideFakeLoading();
    }
  }

  /**
   * Built with SkipStrategy, so it is never queued for replay.
   */
  public class ShowLoadingBarCommand extends ViewCommand<ILaunchView> {
    public final boolean show;

    ShowLoadingBarCommand(boolean show) {
      super("showLoadingBar", SkipStrategy.class);

      this.show = show;
    }

    @Override
    public void apply(ILaunchView mvpView) {
      mvpView.showLoadingBar(this.show);
    }
  }

  public class ShowSomeMessageCommand extends ViewCommand<ILaunchView> {
    public final String message;

    ShowSomeMessageCommand(String message) {
      super("showSomeMessage", SkipStrategy.class);

      this.message = message;
    }

    @Override
    public void apply(ILaunchView mvpView) {
      mvpView.showSomeMessage(this.message);
    }
  }

  public class ShowSomeMessageDialogCommand extends ViewCommand<ILaunchView> {
    public final String message;

    ShowSomeMessageDialogCommand(String message) {
      super("showSomeMessageDialog", SkipStrategy.class);

      this.message = message;
    }

    @Override
    public void apply(ILaunchView mvpView) {
      mvpView.showSomeMessageDialog(this.message);
    }
  }

  public class ShowSnackCommand extends ViewCommand<ILaunchView> {
    public final String message;

    ShowSnackCommand(String message) {
      super("showSnack", SkipStrategy.class);

      this.message = message;
    }

    @Override
    public void apply(ILaunchView mvpView) {
      mvpView.showSnack(this.message);
    }
  }

  /**
   * Carries the same "showSnack" tag as the String overload. Only the class and field type tell
   * the resource-id variant apart.
   */
  public class ShowSnack1Command extends ViewCommand<ILaunchView> {
    public final int stringResId;

    ShowSnack1Command(int stringResId) {
      super("showSnack", SkipStrategy.class);

      this.stringResId = stringResId;
    }

    @Override
    public void apply(ILaunchView mvpView) {
      mvpView.showSnack(this.stringResId);
    }
  }

  public class ShowSnack2Command extends ViewCommand<ILaunchView> {
    public final String message;

    public final Action action;

    ShowSnack2Command(String message, Action action) {
      super("showSnack", SkipStrategy.class);

      this.message = message;
      this.action = action;
    }

    @Override
    public void apply(ILaunchView mvpView) {
      mvpView.showSnack(this.message, this.action);
    }
  }

  /**
   * The resource id and action are both kept, so apply reproduces the exact overload the presenter
   * called.
   */
  public class ShowSnack3Command extends ViewCommand<ILaunchView> {
    public final int stringResId;

    public final Action action;

    ShowSnack3Command(int stringResId, Action action) {
      super("showSnack", SkipStrategy.class);

      this.stringResId = stringResId;
      this.action = action;
    }

    @Override
    public void apply(ILaunchView mvpView) {
      mvpView.showSnack(this.stringResId, this.action);
    }
  }

  /**
   * Keyboard hiding, like the other SkipStrategy commands here, has no effect if no view is
   * attached at call time.
   */
  public class HideKeyboardCommand extends ViewCommand<ILaunchView> {
    HideKeyboardCommand() {
      super("hideKeyboard", SkipStrategy.class);
    }

    @Override
    public void apply(ILaunchView mvpView) {
      mvpView.hideKeyboard();
    }
  }
}
