/*
 * Player widget for a recorded event. It shows play and pause buttons, a seek bar with position
 * and duration labels, the event's date and time and a download button. User actions go to
 * ArchivePlayerPresenter, and the widget redraws from the states and positions the presenter
 * reports. changeState remembers the last state so that showControls can bring back the matching
 * button. The same millisecond values feed setDuration, changeSeekPosition and the seek bar.
 */
package info.zalvirex.ss.presentation.players.archive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.common.IPlayDataProvider;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.players.ABasePlayerFrame;
import info.zalvirex.ss.presentation.players.DownLoadButtonListener;
import info.zalvirex.ss.presentation.players.EventPlayData;
import info.zalvirex.ss.presentation.players.PlayerConst;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

@Layout(R.layout.player_frame_archive)
public class ArchivePlayerFrame extends ABasePlayerFrame implements IArchivePlayerView {
    /**
     * Bound by ArchivePlayerFrame_ViewBinding; these fields are null before binding and after
     * unbind.
     */
    @BindView(R.id.play)
    ImageButton play;

    @BindView(R.id.pause)
    ImageButton pause;

    @BindView(R.id.seek_bar)
    SeekBar seekBar;

    @BindView(R.id.closeButton)
    ImageButton closeButton;

    @BindView(R.id.tvDate)
    TextView tvDate;

    @BindView(R.id.tvTime)
    TextView tvTime;

    @BindView(R.id.tvCurrTimePosition)
    TextView tvCurrTimePosition;

    @BindView(R.id.tvDuration)
    TextView tvDuration;

    @BindView(R.id.downloadBtn)
    ImageButton downloadBtn;

    /**
     * Written by ArchivePlayerFrame_MembersInjector and by the presenters binder's bind; it is
     * package-visible so both can write it.
     */
    @Inject
    @InjectPresenter
    ArchivePlayerPresenter presenter;

    /**
     * Last code passed to changeState. It starts at 0, which matches no PlayerConst code, so
     * showControls leaves both buttons untouched until the first state arrives.
     */
    private int state;

    /**
     * Set by setOnDownloadButtonClickListener and cleared on detach; while it is null, download
     * clicks do nothing.
     */
    DownLoadButtonListener listener;

    /**
     * Both formats use the default locale and time zone. SimpleDateFormat is not thread-safe, so
     * these instances suit calls on the UI thread only. timeFormat is 24-hour, for example
     * 14:05:09.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy");
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");

    /**
     * When the library asks for a presenter, it gets this injected field rather than a new object.
     */
    @ProvidePresenter
    ArchivePlayerPresenter providePresenter() {
        return presenter;
    }

    public ArchivePlayerFrame(Context context) {
        this(context, null);
    }

    public ArchivePlayerFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * presenter is used right after super returns, so injection must have filled it by then or a
     * NullPointerException follows. In the layout editor the constructor stops before any
     * presenter call. onVolumeOnOffPressed runs once here, the same call a volume button press
     * makes.
     */
    public ArchivePlayerFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            return;
        }
        presenter.setContext(context);
        presenter.onVolumeOnOffPressed();
    }

    /**
     * Sets the context only; unlike the three-argument constructor, it makes no volume call.
     */
    public ArchivePlayerFrame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        presenter.setContext(context);
    }


    @Override
    protected void initButtons() {
        super.initButtons();
        closeButton.setOnClickListener(this);
        play.setOnClickListener(this);
        pause.setOnClickListener(this);
        downloadBtn.setOnClickListener(this);

        // The frame listens to all four buttons, and onClick routes their clicks by view id.
        // Touching the bar hides the controls. The position goes to presenter.seekTo only when the
        // finger lifts, so dragging does not seek at every step.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                ArchivePlayerFrame.this.hideControls();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                presenter.seekTo(seekBar.getProgress());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first; the switch then acts on the ids it knows and
        // ignores the rest.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.play:
                presenter.playButtonPressed();
                break;
            case R.id.pause:
                presenter.pauseButtonPressed();
                break;
            case R.id.closeButton:
                presenter.onCloseButtonClick();
                break;
            case R.id.volumeOnOff:
                presenter.onVolumeOnOffPressed();
                break;
            // Retry after an open error: the error view is hidden and the presenter is given the
            // current provider again.
            case R.id.llErrorLoadVideo:
                showErrorOpenVideo(false);
                presenter.setPlayDataProvider(provider);
                break;
            case R.id.downloadBtn:
                if (listener != null) {
                    listener.onDownLoadButtonClick();
                }
                break;
            default:
        }
    }

    @Override
    public void setDuration(long lengthVideo) {
        seekBar.setMax((int) lengthVideo);
        tvDuration.setText(formatPosition(lengthVideo));
    }

    /**
     * Elapsed time for the duration and position labels, with hours shown when the value reaches
     * an hour: 3,725,000 ms shows as 1:02:05.
     */
    private String formatPosition(long ms) {
        long totalSec = ms / 1000;
        long h = totalSec / 3600;
        // Minutes wrap at 60 because hours are printed separately, and leftover milliseconds are
        // dropped: 90,500 ms shows 01:30.
        long m = (totalSec / 60) % 60;
        long s = totalSec % 60;
        return h > 0
                ? String.format(Locale.US, "%d:%02d:%02d", h, m, s)
                : String.format(Locale.US, "%02d:%02d", m, s);
    }

    @Override
    public void setOnDownloadButtonClickListener(DownLoadButtonListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Clearing the listener on detach stops the frame from holding the host's callback once it
        // leaves the window.
        super.onDetachedFromWindow();
        listener = null;
    }

    @Override
    public void onPause() {
        presenter.onPause();
    }

    @Override
    public void onResume() {
        presenter.onResume();
    }

    /**
     * Each known state sets which of play and pause is visible, the loading bar and the stored
     * state. Unknown codes, RELEASED and CAMERA_NOT_FOUND change nothing.
     */
    @Override
    public void changeState(int state) {
        switch (state) {
            case PlayerConst.STATE_PLAY:
                play.setVisibility(GONE);
                pause.setVisibility(VISIBLE);
                showLoadingBar(false);
                // Only the PLAY state hides the preview; other states leave it as it is.
                showPreview(false);
                this.state = PlayerConst.STATE_PLAY;
                break;
            case PlayerConst.STATE_PAUSE:
                play.setVisibility(VISIBLE);
                pause.setVisibility(GONE);
                showLoadingBar(false);
                this.state = PlayerConst.STATE_PAUSE;
                break;
            case PlayerConst.STATE_BUFFER:
                play.setVisibility(GONE);
                pause.setVisibility(GONE);
                showLoadingBar(true);
                this.state = PlayerConst.STATE_BUFFER;
                break;
            case PlayerConst.STATE_OPEN_VIDEO_ERROR:
                showLoadingBar(false);
                play.setVisibility(GONE);
                pause.setVisibility(GONE);
                this.state = PlayerConst.STATE_OPEN_VIDEO_ERROR;
                break;
            case PlayerConst.STATE_COMPLETE:
                this.state = PlayerConst.STATE_COMPLETE;
                play.setVisibility(VISIBLE);
                pause.setVisibility(GONE);
                showLoadingBar(false);
                // On completion the player is released, and the bar and position label move to the
                // end. Passing exactly the max does not exceed it, so changeSeekPosition draws it
                // instead of calling onCompletion again.
                presenter.releasePlayer();
                changeSeekPosition(seekBar.getMax());
                break;
            default:
                break;
        }
    }

    @Override
    public void playerReady() {
        // Starts playback on the inherited surfaceHolder once the view reports that it is ready.
        presenter.play(surfaceHolder);
    }

    @Override
    protected void inject() {
        AppController.getLivePlayerComponent().inject(this);
    }

    @Override
    protected void showControls(final boolean show) {
        super.showControls(show);
        // Only PLAY, PAUSE and COMPLETE bring a button back. In any other state both buttons stay as they
        // are.
        if (show) {
            if (state == PlayerConst.STATE_PLAY) {
                play.setVisibility(GONE);
                pause.setVisibility(VISIBLE);
            }
            if (state == PlayerConst.STATE_PAUSE || state == PlayerConst.STATE_COMPLETE) {
                play.setVisibility(VISIBLE);
                pause.setVisibility(GONE);
            }
        } else {
            play.setVisibility(GONE);
            pause.setVisibility(GONE);
        }
    }

    @Override
    public void changeSeekPosition(long currentPosition) {
        // A position past the bar's max counts as the end: onCompletion is called and nothing is
        // drawn. With max 60000, a position of 60040 triggers completion, while 60000 is drawn as
        // 01:00.
        if (currentPosition > seekBar.getMax()) {
            presenter.onCompletion(null);
            return;
        }
        seekBar.setProgress((int) currentPosition);
        tvCurrTimePosition.setText(formatPosition(currentPosition));
    }

    @Override
    public void setPlayDataProvider(IPlayDataProvider playsDataProvider) {
        // The presenter gets the provider before the labels are filled. The cast throws
        // ClassCastException for any other play data type, such as LivePlayData, and a null event
        // time makes the formatters throw.
        super.setPlayDataProvider(playsDataProvider);
        presenter.setPlayDataProvider(playsDataProvider);
        EventPlayData playData = (EventPlayData) playsDataProvider.getPlayData();
        tvDate.setText(dateFormat.format(playData.getEvent().getEventTime()));
        tvTime.setText(timeFormat.format(playData.getEvent().getEventTime()));
    }

    @Override
    public void onScreen(boolean isLocked) {
        presenter.onScreen(isLocked);
    }

    @Override
    public void setFullscreenMode(boolean isFullScreen) {
        // In full screen, playerView fills the parent; otherwise it takes the portrait height from
        // resources. enableDemoMode receives true only when full screen and isDemoModeEnabled()
        // both hold.
        int heightPx = 0;
        if (isFullScreen) {
            setFullScreenButtonImage();
            heightPx = FrameLayout.LayoutParams.MATCH_PARENT;
        } else {
            setNonFullScreenButtonImage();
            heightPx = (int) getResources().getDimension(R.dimen.height_player_portrait);
        }

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, heightPx);
        params.gravity = Gravity.CENTER_VERTICAL;
        playerView.setLayoutParams(params);
        enableDemoMode(isFullScreen && isDemoModeEnabled());
    }

    @Override
    public void onDestroyView() {

    }
}
