/*
 * Records each IDeviceListView call as a command and forwards it to the attached views, so views
 * that attach later can be brought up to date. Every public method follows the same order: build a
 * command, pass it to mViewCommands.beforeApply, return if no view is attached, call the method on
 * each view in mViews, then call afterApply. setDevices and stopRefreshing use AddToEndStrategy,
 * so they stay queued for replay. The loading bar, message, snack and keyboard commands use
 * SkipStrategy, so they reach only the views attached at the moment of the call.
 */
package info.zalvirex.ss.presentation.main;

import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import info.zalvirex.ss.domain.model.data.Device;
import info.zalvirex.ss.presentation.common.Action;

import java.util.List;

public class IDeviceListView$$State extends MvpViewState<IDeviceListView> implements IDeviceListView {

  /**
   * Replayed on attach, so a view created after a load still ends its refresh indicator.
   */
  public class StopRefreshingCommand extends ViewCommand<IDeviceListView> {
    StopRefreshingCommand() {
      super("stopRefreshing", AddToEndStrategy.class);
    }

    @Override
    public void apply(IDeviceListView mvpView) {
      mvpView.stopRefreshing();
    }
  }

  @Override
  public void stopRefreshing() {
    StopRefreshingCommand command = new StopRefreshingCommand();
    // beforeApply runs before the no-view check, so an AddToEnd command is queued even when
    // nothing is attached and is replayed on the next attach.
    mViewCommands.beforeApply(command);
    // With no view attached the method stops here, and afterApply is never called for this
    // command.
    if (hasNotView()) {
      return;
    }


    // Each attached view gets the call directly; the command object is kept only for the queue.
    for(IDeviceListView view : mViews) {
      view.stopRefreshing();
    }

    mViewCommands.afterApply(command);
  }

  public class SetDevicesCommand extends ViewCommand<IDeviceListView> {
    /**
     * Holds the list reference given to setDevices, and apply passes that same reference to the
     * view.
     */
    public final List<Device> devices;

    SetDevicesCommand(List<Device> devices) {
      // Each setDevices call is appended to the queue, so a view attaching later receives every
      // earlier list in call order.
      super("setDevices", AddToEndStrategy.class);
      this.devices = devices;
    }

    @Override
    public void apply(IDeviceListView mvpView) {
      mvpView.setDevices(devices);
    }
  }

  @Override
  public void setDevices(List<Device> devices) {
    SetDevicesCommand command = new SetDevicesCommand(devices);
    mViewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }


    for(IDeviceListView view : mViews) {
      view.setDevices(devices);
    }

    mViewCommands.afterApply(command);
  }

  public class ShowLoadingBarCommand extends ViewCommand<IDeviceListView> {
    public final boolean show;

    ShowLoadingBarCommand(boolean show) {
      // SkipStrategy keeps nothing, so a loading bar shown while no view was attached is never
      // shown later.
      super("showLoadingBar", SkipStrategy.class);
      this.show = show;
    }

    @Override
    public void apply(IDeviceListView mvpView) {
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


    for(IDeviceListView view : mViews) {
      view.showLoadingBar(show);
    }

    mViewCommands.afterApply(command);
  }

  public class ShowSomeMessageCommand extends ViewCommand<IDeviceListView> {
    public final String message;

    ShowSomeMessageCommand(String message) {
      // Like the dialog, snack and keyboard commands, this command is delivered once and is not
      // replayed on re-attach.
      super("showSomeMessage", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(IDeviceListView mvpView) {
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


    for(IDeviceListView view : mViews) {
      view.showSomeMessage(message);
    }

    mViewCommands.afterApply(command);
  }

  public class ShowSomeMessageDialogCommand extends ViewCommand<IDeviceListView> {
    public final String message;

    ShowSomeMessageDialogCommand(String message) {
      super("showSomeMessageDialog", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(IDeviceListView mvpView) {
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


    for(IDeviceListView view : mViews) {
      view.showSomeMessageDialog(message);
    }

    mViewCommands.afterApply(command);
  }

  public class ShowSnackCommand extends ViewCommand<IDeviceListView> {
    public final String message;

    ShowSnackCommand(String message) {
      super("showSnack", SkipStrategy.class);
      this.message = message;
    }

    @Override
    public void apply(IDeviceListView mvpView) {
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


    for(IDeviceListView view : mViews) {
      view.showSnack(message);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * All four snack commands share the tag "showSnack"; the numbered class names only keep the
   * overloads apart.
   */
  public class ShowSnack1Command extends ViewCommand<IDeviceListView> {
    public final int stringResId;

    ShowSnack1Command(int stringResId) {
      super("showSnack", SkipStrategy.class);
      this.stringResId = stringResId;
    }

    @Override
    public void apply(IDeviceListView mvpView) {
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


    for(IDeviceListView view : mViews) {
      view.showSnack(stringResId);
    }

    mViewCommands.afterApply(command);
  }

  public class ShowSnack2Command extends ViewCommand<IDeviceListView> {
    public final String message;
    /**
     * The Action is stored so apply hands the view the same instance that was passed in.
     */
    public final Action action;

    ShowSnack2Command(String message, Action action) {
      super("showSnack", SkipStrategy.class);
      this.message = message;
      this.action = action;
    }

    @Override
    public void apply(IDeviceListView mvpView) {
      mvpView.showSnack(message, action);
    }
  }

  @Override
  public void showSnack(String message, Action action) {
    // The presenter's error path lands here with its retry action. Under SkipStrategy, an error
    // raised while no view is attached produces no snack later.
    ShowSnack2Command command = new ShowSnack2Command(message, action);
    mViewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }


    for(IDeviceListView view : mViews) {
      view.showSnack(message, action);
    }

    mViewCommands.afterApply(command);
  }

  public class ShowSnack3Command extends ViewCommand<IDeviceListView> {
    public final int stringResId;
    public final Action action;

    ShowSnack3Command(int stringResId, Action action) {
      super("showSnack", SkipStrategy.class);
      this.stringResId = stringResId;
      this.action = action;
    }

    @Override
    public void apply(IDeviceListView mvpView) {
      mvpView.showSnack(stringResId, action);
    }
  }

  @Override
  public void showSnack(int stringResId, Action action) {
    ShowSnack3Command command = new ShowSnack3Command(stringResId, action);
    mViewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }


    for(IDeviceListView view : mViews) {
      view.showSnack(stringResId, action);
    }

    mViewCommands.afterApply(command);
  }

  /**
   * Carries no data; apply only triggers hideKeyboard on the view.
   */
  public class HideKeyboardCommand extends ViewCommand<IDeviceListView> {
    HideKeyboardCommand() {
      super("hideKeyboard", SkipStrategy.class);
    }

    @Override
    public void apply(IDeviceListView mvpView) {
      mvpView.hideKeyboard();
    }
  }

  @Override
  public void hideKeyboard() {
    // Sent only to views attached now; a keyboard hide requested while detached is lost.
    HideKeyboardCommand command = new HideKeyboardCommand();
    mViewCommands.beforeApply(command);
    if (hasNotView()) {
      return;
    }


    for(IDeviceListView view : mViews) {
      view.hideKeyboard();
    }

    mViewCommands.afterApply(command);
  }
}
