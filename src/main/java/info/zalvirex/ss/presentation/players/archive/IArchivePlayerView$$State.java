/*
 * Records and forwards every call made on an archive player view, so that views attached later
 * still see earlier calls. Each interface method wraps its arguments in a matching inner command
 * object and hands it to the inherited command queue through beforeApply. Then, only if at least
 * one view is attached, it calls the same method on every attached view and finishes with
 * afterApply. Commands built with AddToEndStrategy stay in the queue and are replayed through
 * their apply methods when a view attaches. Those built with SkipStrategy are not kept, so they
 * reach only the views attached at the moment of the call.
 */
package info.zalvirex.ss.presentation.players.archive;

import com.arellomobile.mvp.MvpDelegate;
import com.arellomobile.mvp.viewstate.MvpViewState;
import com.arellomobile.mvp.viewstate.ViewCommand;
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;

import info.zalvirex.ss.common.IPlayDataProvider;
import info.zalvirex.ss.presentation.common.Action;
import info.zalvirex.ss.presentation.players.DiagnosticButtonPressedListener;
import info.zalvirex.ss.presentation.players.DownLoadButtonListener;
import info.zalvirex.ss.presentation.players.FullScreenButtonPressedListener;
import info.zalvirex.ss.presentation.players.PlayerStreamListener;

/**
 * Implements the view interface itself, so callers can use it exactly like a real view. The
 * inherited mViewCommands holds the replay queue and mViews holds the views currently attached;
 * every method below reads both.
 */
public class IArchivePlayerView$$State extends MvpViewState<IArchivePlayerView> implements IArchivePlayerView {

    @Override
    public void changeSeekPosition(long position) {
        ChangeSeekPositionCommand changeSeekPositionCommand = new ChangeSeekPositionCommand(position);
        // The command goes to the queue before the view check, so with AddToEndStrategy a seek
        // made while no view is attached is still stored and reaches the next view on attach.
        // Moving this below the return would drop it.
        mViewCommands.beforeApply(changeSeekPositionCommand);

        // With no attached view the method stops here: nothing is called directly and afterApply
        // is skipped. Delivery then happens later through ChangeSeekPositionCommand.apply.
        if (hasNotView()) return;

        // Each attached view gets the same position value directly; the command object is not used
        // for this live delivery.
        for(IArchivePlayerView view : mViews) {
            view.changeSeekPosition(position);
        }

        // afterApply runs only after every attached view has been called; for the add-to-end
        // strategy it leaves the stored command where beforeApply put it.
        mViewCommands.afterApply(changeSeekPositionCommand);
    }

    @Override
    public void setDuration(long currentDuration) {
        // Every duration set becomes a separate queued entry. After setDuration(60000) and
        // setDuration(90000), a view attaching later receives both calls in that order and ends on
        // 90000, since nothing here removes older entries.
        SetDurationCommand setDurationCommand = new SetDurationCommand(currentDuration);
        mViewCommands.beforeApply(setDurationCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.setDuration(currentDuration);
        }

        mViewCommands.afterApply(setDurationCommand);
    }

    @Override
    public void setOnDownloadButtonClickListener(DownLoadButtonListener listener) {
        // The command keeps a reference to this listener object, so a view attached later is given
        // the very same listener on replay. The listener stays reachable for as long as the queue
        // holds the command.
        SetOnDownloadButtonClickListenerCommand setOnDownloadButtonClickListenerCommand = new SetOnDownloadButtonClickListenerCommand(listener);
        mViewCommands.beforeApply(setOnDownloadButtonClickListenerCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.setOnDownloadButtonClickListener(listener);
        }

        mViewCommands.afterApply(setOnDownloadButtonClickListenerCommand);
    }

    @Override
    public void setFullscreenMode(boolean isFullScreen) {
        // Each true or false call is queued separately. Replay repeats the toggles in the order
        // made, so the last call decides the final mode on a newly attached view.
        SetFullscreenModeCommand setFullscreenModeCommand = new SetFullscreenModeCommand(isFullScreen);
        mViewCommands.beforeApply(setFullscreenModeCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.setFullscreenMode(isFullScreen);
        }

        mViewCommands.afterApply(setFullscreenModeCommand);
    }

    @Override
    public void onPause() {
        // Lifecycle-style calls are queued like any other command. After onPause, onResume and
        // onPause, a newly attached view receives pause, resume, pause in that order, not just the
        // latest state.
        OnPauseCommand onPauseCommand = new OnPauseCommand();
        mViewCommands.beforeApply(onPauseCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.onPause();
        }

        mViewCommands.afterApply(onPauseCommand);
    }

    @Override
    public void onResume() {
        // Sits in the same queue as onPause, so the relative order of the two is kept for replay.
        OnResumeCommand onResumeCommand = new OnResumeCommand();
        mViewCommands.beforeApply(onResumeCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.onResume();
        }

        mViewCommands.afterApply(onResumeCommand);
    }

    @Override
    public void onDestroyView() {
        // This call is also kept with AddToEndStrategy. A view attaching afterwards is therefore
        // driven through onDestroyView during replay, at its place among the other stored calls.
        OnDestroyViewCommand onDestroyViewCommand = new OnDestroyViewCommand();
        mViewCommands.beforeApply(onDestroyViewCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.onDestroyView();
        }

        mViewCommands.afterApply(onDestroyViewCommand);
    }

    @Override
    public void changeState(int state) {
        // The int state is passed through untouched and its meaning is left to the view. Every
        // value is queued, so replay delivers each state change in sequence.
        ChangeStateCommand changeStateCommand = new ChangeStateCommand(state);
        mViewCommands.beforeApply(changeStateCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.changeState(state);
        }

        mViewCommands.afterApply(changeStateCommand);
    }

    @Override
    public void playerReady() {
        // Takes no arguments, yet each call still occupies its own queue slot, so two playerReady
        // calls replay as two.
        PlayerReadyCommand playerReadyCommand = new PlayerReadyCommand();
        mViewCommands.beforeApply(playerReadyCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.playerReady();
        }

        mViewCommands.afterApply(playerReadyCommand);
    }

    @Override
    public void init(MvpDelegate parentDelegate) {
        // The parent delegate reference is captured in InitCommand, so each view attached later is
        // initialised with the same delegate passed in the original call.
        InitCommand initCommand = new InitCommand(parentDelegate);
        mViewCommands.beforeApply(initCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.init(parentDelegate);
        }

        mViewCommands.afterApply(initCommand);
    }

    @Override
    public void setFullScreenListener(FullScreenButtonPressedListener fullScreenListener) {
        // Listener setters deliver the object now and also store it for replay. Replacing a
        // listener means calling again, and replay then applies the old listener first and the new
        // one after it.
        SetFullScreenListenerCommand setFullScreenListenerCommand = new SetFullScreenListenerCommand(fullScreenListener);
        mViewCommands.beforeApply(setFullScreenListenerCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.setFullScreenListener(fullScreenListener);
        }

        mViewCommands.afterApply(setFullScreenListenerCommand);
    }

    @Override
    public void setDiagnosticListener(DiagnosticButtonPressedListener pressedListener) {
        // Same order as the other setters: queue first, then direct delivery only when a view is
        // attached.
        SetDiagnosticListenerCommand setDiagnosticListenerCommand = new SetDiagnosticListenerCommand(pressedListener);
        mViewCommands.beforeApply(setDiagnosticListenerCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.setDiagnosticListener(pressedListener);
        }

        mViewCommands.afterApply(setDiagnosticListenerCommand);
    }

    @Override
    public void setPlayerStreamListener(PlayerStreamListener playerStreamListener) {
        SetPlayerStreamListenerCommand setPlayerStreamListenerCommand = new SetPlayerStreamListenerCommand(playerStreamListener);
        mViewCommands.beforeApply(setPlayerStreamListenerCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.setPlayerStreamListener(playerStreamListener);
        }

        mViewCommands.afterApply(setPlayerStreamListenerCommand);
    }

    @Override
    public void setPlayDataProvider(IPlayDataProvider playData) {
        // The provider is stored by reference in SetPlayDataProviderCommand, so a view attaching
        // later is handed the same provider object, not a fresh one.
        SetPlayDataProviderCommand setPlayDataProviderCommand = new SetPlayDataProviderCommand(playData);
        mViewCommands.beforeApply(setPlayDataProviderCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.setPlayDataProvider(playData);
        }

        mViewCommands.afterApply(setPlayDataProviderCommand);
    }

    @Override
    public void showPreview(boolean show) {
        // showPreview(true) followed by showPreview(false) is replayed as both calls, leaving the
        // view on false.
        ShowPreviewCommand showPreviewCommand = new ShowPreviewCommand(show);
        mViewCommands.beforeApply(showPreviewCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.showPreview(show);
        }

        mViewCommands.afterApply(showPreviewCommand);
    }

    @Override
    public void updateStat(String bitrate, float fps, int w, int h) {
        // All four statistics are captured together in one UpdateStatCommand. Replay therefore
        // passes a matching set, for example the bitrate string with fps 25.0, width 1920 and
        // height 1080 from one call, never values mixed across calls.
        UpdateStatCommand updateStatCommand = new UpdateStatCommand(bitrate, fps, w, h);
        mViewCommands.beforeApply(updateStatCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.updateStat(bitrate, fps, w, h);
        }

        mViewCommands.afterApply(updateStatCommand);
    }

    @Override
    public void changeVolumeIcon(boolean volumeOff) {
        // volumeOff true then false replays as those two calls in order, ending with false on the
        // new view.
        ChangeVolumeIconCommand changeVolumeIconCommand = new ChangeVolumeIconCommand(volumeOff);
        mViewCommands.beforeApply(changeVolumeIconCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.changeVolumeIcon(volumeOff);
        }

        mViewCommands.afterApply(changeVolumeIconCommand);
    }

    @Override
    public void onScreen(boolean onScreen) {
        // Every visibility report is queued, so a later view sees the whole sequence of true and
        // false values.
        OnScreenCommand onScreenCommand = new OnScreenCommand(onScreen);
        mViewCommands.beforeApply(onScreenCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.onScreen(onScreen);
        }

        mViewCommands.afterApply(onScreenCommand);
    }

    @Override
    public void showErrorOpenVideo(boolean show) {
        // Both showing and hiding the error are stored, so replay ends with whichever was called
        // last.
        ShowErrorOpenVideoCommand showErrorOpenVideoCommand = new ShowErrorOpenVideoCommand(show);
        mViewCommands.beforeApply(showErrorOpenVideoCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.showErrorOpenVideo(show);
        }

        mViewCommands.afterApply(showErrorOpenVideoCommand);
    }

    @Override
    public void setKeepScreenOn(boolean keepScreenOn) {
        // The flag is queued like the others; replay reapplies every change in order.
        SetKeepScreenOnCommand setKeepScreenOnCommand = new SetKeepScreenOnCommand(keepScreenOn);
        mViewCommands.beforeApply(setKeepScreenOnCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.setKeepScreenOn(keepScreenOn);
        }

        mViewCommands.afterApply(setKeepScreenOnCommand);
    }

    @Override
    public void showLoadingBar(boolean show) {
        // First of the SkipStrategy methods. ShowLoadingBarCommand is not kept in the queue, so
        // with no view attached the early return below drops the call entirely. A view attaching
        // later never sees the loading bar state set here.
        ShowLoadingBarCommand showLoadingBarCommand = new ShowLoadingBarCommand(show);
        mViewCommands.beforeApply(showLoadingBarCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.showLoadingBar(show);
        }

        mViewCommands.afterApply(showLoadingBarCommand);
    }

    @Override
    public void showSomeMessage(String message) {
        // Messages reach only views attached right now. A message sent while none is attached is
        // lost, not replayed.
        ShowSomeMessageCommand showSomeMessageCommand = new ShowSomeMessageCommand(message);
        mViewCommands.beforeApply(showSomeMessageCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.showSomeMessage(message);
        }

        mViewCommands.afterApply(showSomeMessageCommand);
    }

    @Override
    public void showSomeMessageDialog(String message) {
        // Same skip behaviour as showSomeMessage; the dialog text is not stored for later views.
        ShowSomeMessageDialogCommand showSomeMessageDialogCommand = new ShowSomeMessageDialogCommand(message);
        mViewCommands.beforeApply(showSomeMessageDialogCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.showSomeMessageDialog(message);
        }

        mViewCommands.afterApply(showSomeMessageDialogCommand);
    }

    @Override
    public void showSnack(String message) {
        ShowSnackCommand showSnackCommand = new ShowSnackCommand(message);
        mViewCommands.beforeApply(showSnackCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.showSnack(message);
        }

        mViewCommands.afterApply(showSnackCommand);
    }

    @Override
    public void showSnack(int stringResId) {
        // The int overload is backed by ShowSnack1Command, while the String overload uses
        // ShowSnackCommand. Numbering the classes keeps overloads of one method name apart, and
        // ShowSnack2Command and ShowSnack3Command below follow the same scheme.
        ShowSnack1Command showSnack1Command = new ShowSnack1Command(stringResId);
        mViewCommands.beforeApply(showSnack1Command);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.showSnack(stringResId);
        }

        mViewCommands.afterApply(showSnack1Command);
    }

    @Override
    public void showSnack(String message, Action action) {
        // The text and the Action reach attached views together. With SkipStrategy nothing is
        // stored, so the action is never handed to a view attached afterwards.
        ShowSnack2Command showSnack2Command = new ShowSnack2Command(message, action);
        mViewCommands.beforeApply(showSnack2Command);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.showSnack(message, action);
        }

        mViewCommands.afterApply(showSnack2Command);
    }

    @Override
    public void showSnack(int stringResId, Action action) {
        // Resource-id variant with an action; delivered live only, like the other snack overloads.
        ShowSnack3Command showSnack3Command = new ShowSnack3Command(stringResId, action);
        mViewCommands.beforeApply(showSnack3Command);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.showSnack(stringResId, action);
        }

        mViewCommands.afterApply(showSnack3Command);
    }

    @Override
    public void hideKeyboard() {
        // Hiding the keyboard affects only views attached at call time, since the command is
        // skipped rather than queued.
        HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
        mViewCommands.beforeApply(hideKeyboardCommand);

        if (hasNotView()) return;

        for(IArchivePlayerView view : mViews) {
            view.hideKeyboard();
        }

        mViewCommands.afterApply(hideKeyboardCommand);
    }

    /**
     * Each inner command class mirrors one interface method. Its constructor fixes the arguments
     * in public final fields, and apply repeats the call on a given view. As non-static inner
     * classes, every instance also holds a reference to the enclosing state object.
     */
    public class ChangeSeekPositionCommand extends ViewCommand<IArchivePlayerView> {
        public final long position;

        ChangeSeekPositionCommand(long position) {
            // The first argument is the tag, here the method name. The second picks the strategy
            // class that beforeApply and afterApply consult for this command.
            super("changeSeekPosition", AddToEndStrategy.class);
            this.position = position;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            // Called during replay for a view; it uses the position stored at construction, not
            // any newer value.
            mvpView.changeSeekPosition(position);
        }
    }

    public class SetDurationCommand extends ViewCommand<IArchivePlayerView> {
        public final long currentDuration;

        SetDurationCommand(long currentDuration) {
            super("setDuration", AddToEndStrategy.class);
            this.currentDuration = currentDuration;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            // Replays exactly the duration captured when this command was built.
            mvpView.setDuration(currentDuration);
        }
    }

    public class SetOnDownloadButtonClickListenerCommand extends ViewCommand<IArchivePlayerView> {
        public final DownLoadButtonListener listener;

        SetOnDownloadButtonClickListenerCommand(DownLoadButtonListener listener) {
            super("setOnDownloadButtonClickListener", AddToEndStrategy.class);
            this.listener = listener;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            // Hands the stored listener to the replayed view; if the original call passed null,
            // null is replayed.
            mvpView.setOnDownloadButtonClickListener(listener);
        }
    }

    public class SetFullscreenModeCommand extends ViewCommand<IArchivePlayerView> {
        public final boolean isFullScreen;

        SetFullscreenModeCommand(boolean isFullScreen) {
            super("setFullscreenMode", AddToEndStrategy.class);
            this.isFullScreen = isFullScreen;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.setFullscreenMode(isFullScreen);
        }
    }

    public class OnPauseCommand extends ViewCommand<IArchivePlayerView> {
        OnPauseCommand() {
            super("onPause", AddToEndStrategy.class);
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            // Commands without arguments have no fields; apply simply repeats the call.
            mvpView.onPause();
        }
    }

    public class OnResumeCommand extends ViewCommand<IArchivePlayerView> {
        OnResumeCommand() {
            super("onResume", AddToEndStrategy.class);
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.onResume();
        }
    }

    public class OnDestroyViewCommand extends ViewCommand<IArchivePlayerView> {
        OnDestroyViewCommand() {
            super("onDestroyView", AddToEndStrategy.class);
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            // Replay of this command reaches a view just like any other queued entry.
            mvpView.onDestroyView();
        }
    }

    public class ChangeStateCommand extends ViewCommand<IArchivePlayerView> {
        public final int state;

        ChangeStateCommand(int state) {
            super("changeState", AddToEndStrategy.class);
            this.state = state;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            // Each stored state value is replayed individually through this apply.
            mvpView.changeState(state);
        }
    }

    public class PlayerReadyCommand extends ViewCommand<IArchivePlayerView> {
        PlayerReadyCommand() {
            super("playerReady", AddToEndStrategy.class);
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.playerReady();
        }
    }

    public class InitCommand extends ViewCommand<IArchivePlayerView> {
        public final MvpDelegate parentDelegate;

        InitCommand(MvpDelegate parentDelegate) {
            super("init", AddToEndStrategy.class);
            // The delegate is stored as given, so replay cannot supply a different parent than the
            // original call did.
            this.parentDelegate = parentDelegate;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.init(parentDelegate);
        }
    }

    public class SetFullScreenListenerCommand extends ViewCommand<IArchivePlayerView> {
        public final FullScreenButtonPressedListener fullScreenListener;

        SetFullScreenListenerCommand(FullScreenButtonPressedListener fullScreenListener) {
            super("setFullScreenListener", AddToEndStrategy.class);
            this.fullScreenListener = fullScreenListener;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.setFullScreenListener(fullScreenListener);
        }
    }

    public class SetDiagnosticListenerCommand extends ViewCommand<IArchivePlayerView> {
        public final DiagnosticButtonPressedListener pressedListener;

        SetDiagnosticListenerCommand(DiagnosticButtonPressedListener pressedListener) {
            super("setDiagnosticListener", AddToEndStrategy.class);
            this.pressedListener = pressedListener;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.setDiagnosticListener(pressedListener);
        }
    }

    public class SetPlayerStreamListenerCommand extends ViewCommand<IArchivePlayerView> {
        public final PlayerStreamListener playerStreamListener;

        SetPlayerStreamListenerCommand(PlayerStreamListener playerStreamListener) {
            super("setPlayerStreamListener", AddToEndStrategy.class);
            this.playerStreamListener = playerStreamListener;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            // Replays with the listener captured at call time, even if a newer one was set since;
            // the newer one follows later in the queue.
            mvpView.setPlayerStreamListener(playerStreamListener);
        }
    }

    public class SetPlayDataProviderCommand extends ViewCommand<IArchivePlayerView> {
        public final IPlayDataProvider playData;

        SetPlayDataProviderCommand(IPlayDataProvider playData) {
            super("setPlayDataProvider", AddToEndStrategy.class);
            this.playData = playData;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            // Gives the replayed view the provider captured by the constructor.
            mvpView.setPlayDataProvider(playData);
        }
    }

    public class ShowPreviewCommand extends ViewCommand<IArchivePlayerView> {
        public final boolean show;

        ShowPreviewCommand(boolean show) {
            super("showPreview", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.showPreview(show);
        }
    }

    public class UpdateStatCommand extends ViewCommand<IArchivePlayerView> {
        public final String bitrate;
        public final float fps;
        /**
         * w and h are stored as given. Nothing here checks their range, so zero or negative values
         * reach the view unchanged.
         */
        public final int w;
        public final int h;

        UpdateStatCommand(String bitrate, float fps, int w, int h) {
            super("updateStat", AddToEndStrategy.class);
            this.bitrate = bitrate;
            this.fps = fps;
            this.w = w;
            this.h = h;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            // Arguments go back in the same order the interface method declares: bitrate, fps, w,
            // h.
            mvpView.updateStat(bitrate, fps, w, h);
        }
    }

    public class ChangeVolumeIconCommand extends ViewCommand<IArchivePlayerView> {
        public final boolean volumeOff;

        ChangeVolumeIconCommand(boolean volumeOff) {
            super("changeVolumeIcon", AddToEndStrategy.class);
            this.volumeOff = volumeOff;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.changeVolumeIcon(volumeOff);
        }
    }

    public class OnScreenCommand extends ViewCommand<IArchivePlayerView> {
        public final boolean onScreen;

        OnScreenCommand(boolean onScreen) {
            super("onScreen", AddToEndStrategy.class);
            this.onScreen = onScreen;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            // Replays the stored flag exactly as received.
            mvpView.onScreen(onScreen);
        }
    }

    public class ShowErrorOpenVideoCommand extends ViewCommand<IArchivePlayerView> {
        public final boolean show;

        ShowErrorOpenVideoCommand(boolean show) {
            super("showErrorOpenVideo", AddToEndStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.showErrorOpenVideo(show);
        }
    }

    public class SetKeepScreenOnCommand extends ViewCommand<IArchivePlayerView> {
        public final boolean keepScreenOn;

        SetKeepScreenOnCommand(boolean keepScreenOn) {
            super("setKeepScreenOn", AddToEndStrategy.class);
            this.keepScreenOn = keepScreenOn;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.setKeepScreenOn(keepScreenOn);
        }
    }

    public class ShowLoadingBarCommand extends ViewCommand<IArchivePlayerView> {
        public final boolean show;

        ShowLoadingBarCommand(boolean show) {
            // SkipStrategy here, unlike the AddToEndStrategy commands above. The queue does not
            // keep this command, so only views present during showLoadingBar receive the value.
            super("showLoadingBar", SkipStrategy.class);
            this.show = show;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.showLoadingBar(show);
        }
    }

    public class ShowSomeMessageCommand extends ViewCommand<IArchivePlayerView> {
        public final String message;

        ShowSomeMessageCommand(String message) {
            // Skipped like the loading bar; the message field is filled but the command is not
            // retained.
            super("showSomeMessage", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.showSomeMessage(message);
        }
    }

    public class ShowSomeMessageDialogCommand extends ViewCommand<IArchivePlayerView> {
        public final String message;

        ShowSomeMessageDialogCommand(String message) {
            super("showSomeMessageDialog", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.showSomeMessageDialog(message);
        }
    }

    public class ShowSnackCommand extends ViewCommand<IArchivePlayerView> {
        public final String message;

        ShowSnackCommand(String message) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.showSnack(message);
        }
    }

    public class ShowSnack1Command extends ViewCommand<IArchivePlayerView> {
        public final int stringResId;

        ShowSnack1Command(int stringResId) {
            // Shares the tag showSnack with the other three snack commands, so the tag alone does
            // not tell the overloads apart; the command class does.
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.showSnack(stringResId);
        }
    }

    public class ShowSnack2Command extends ViewCommand<IArchivePlayerView> {
        public final String message;
        public final Action action;

        ShowSnack2Command(String message, Action action) {
            super("showSnack", SkipStrategy.class);
            this.message = message;
            this.action = action;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.showSnack(message, action);
        }
    }

    public class ShowSnack3Command extends ViewCommand<IArchivePlayerView> {
        public final int stringResId;
        public final Action action;

        ShowSnack3Command(int stringResId, Action action) {
            // The resource id and action are held together, so an apply call always pairs them as
            // they were passed.
            super("showSnack", SkipStrategy.class);
            this.stringResId = stringResId;
            this.action = action;
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.showSnack(stringResId, action);
        }
    }

    public class HideKeyboardCommand extends ViewCommand<IArchivePlayerView> {
        HideKeyboardCommand() {
            // Last of the skipped commands. Like the others in this group it is built and passed
            // to the queue but not stored for views attached later.
            super("hideKeyboard", SkipStrategy.class);
        }

        @Override
        public void apply(IArchivePlayerView mvpView) {
            mvpView.hideKeyboard();
        }
    }
}
