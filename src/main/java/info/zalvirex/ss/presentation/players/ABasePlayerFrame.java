/*
 * Base Android view for a video player: a frame holding a surface, a buffering bar, a preview
 * image, volume and fullscreen buttons, and an error panel with a diagnostic button. It implements
 * the player view contract, so a presenter drives it through calls such as showLoadingBar,
 * showPreview, changeVolumeIcon and showErrorOpenVideo. User taps go through onClick to the
 * fullscreen and diagnostic listeners set on it. A shared Handler runs a delayed task that hides
 * the controls, and every tap reschedules it. Messages, snackbars and keyboard hiding are
 * forwarded to the hosting context, which the casts require to be an ABaseActivity.
 */
package info.zalvirex.ss.presentation.players;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import info.zalvirex.ss.R;
import info.zalvirex.ss.common.IPlayDataProvider;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.ABaseMvpFrameLayout;
import info.zalvirex.ss.presentation.common.Action;
import info.zalvirex.ss.presentation.common.ViewExtensionsKt;

public abstract class ABasePlayerFrame extends ABaseMvpFrameLayout implements IPlayerView, View.OnClickListener {

    /**
     * Log tag taken from the runtime class, so each subclass logs under its own name.
     */
    private final String tag = getClass().getCanonicalName();

    /**
     * The views below are assigned by ABasePlayerFrame_ViewBinding through the R.id that each
     * annotation names.
     */
    @BindView(R.id.fullscreen)
    protected ImageButton fullscreenButton;
    @BindView(R.id.player_view)
    protected SurfaceView playerView;
    @BindView(R.id.buffer_bar)
    ProgressBar bufferBar;
    @BindView(R.id.bottom_control_layout)
    LinearLayout bottomButtonsLayout;

    @BindView(R.id.volumeOnOff)
    ImageButton volumeOnOff;

    @BindView(R.id.llErrorLoadVideo)
    protected LinearLayout llErrorLoadVideo;
    @BindView(R.id.tvErrorMessage)
    protected TextView tvErrorMessage;
    @BindView(R.id.btnDiagnostic)
    protected Button btnDiagnostic;
    @BindView(R.id.iv_preview_load_video)
    ImageView ivPreview;
    @BindView(R.id.flDemoModeVolume)
    FrameLayout flDemoModeVolume;

    /**
     * All three listeners are optional: each use checks for null, and detaching from the window
     * drops the fullscreen one.
     */
    private FullScreenButtonPressedListener fullScreenListener;
    private DiagnosticButtonPressedListener diagnosticListener;
    private PlayerStreamListener playerStreamListener;

    /**
     * Delay after the latest tap before the pending hide runs.
     */
    private static final long HIDE_TIMEOUT = 2500L; //2.5 sec

    protected Handler handler = new Handler();
    /**
     * A single shared instance, so removeCallbacks can cancel a pending hide before a new one is
     * posted.
     */
    private Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            showControls(false);
        }
    };

    /**
     * Built in initImageLoader with both the disk cache and the memory cache turned off, so the
     * preview is fetched fresh on each load.
     */
    protected RequestOptions requestOptions;
    protected IPlayDataProvider provider;
    protected SurfaceHolder surfaceHolder = playerView.getHolder();

    public ABasePlayerFrame(Context context) {
        this(context, null);
    }

    public ABasePlayerFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ABasePlayerFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initImageLoader();
        initButtons();
    }

    public ABasePlayerFrame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initImageLoader();
        initButtons();
        enableDemoMode(false);
    }

    private void initImageLoader() {

        requestOptions = new RequestOptions();
        requestOptions
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);
    }

    /**
     * Keeps the provider and loads its play data's preview image into ivPreview, using the
     * no-cache options.
     */
    @Override
    public void setPlayDataProvider(IPlayDataProvider provider) {
        this.provider = provider;

        IPlayData playData = provider.getPlayData();

        Glide.with(context)
                .setDefaultRequestOptions(requestOptions)
                .load(playData.getPreview())
                .into(ivPreview);
    }

    /**
     * Shows or hides the demo-mode volume overlay; the four-argument constructor starts it hidden.
     */
    protected void enableDemoMode(boolean value){
        ViewExtensionsKt.setVisibility(flDemoModeVolume, value);
    }

    /**
     * Returns silently when there is no context; otherwise it delegates to the hosting
     * ABaseActivity.
     */
    @Override
    public void showSomeMessage(String error) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        ((ABaseActivity)context).showSomeMessage(error);
    }

    @Override
    public void showSomeMessageDialog(String error) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        ((ABaseActivity) context).showSomeMessageDialog(error);
    }

    /**
     * Like the message methods, these snack and keyboard calls forward to the ABaseActivity read
     * from the context field.
     */
    @Override
    public void showSnack(String msg) {
        ((ABaseActivity) context).showSnack(msg, null);
    }

    @Override
    public void showSnack(int stringId) {
        ((ABaseActivity) context).showSnack(stringId, null);
    }

    @Override
    public void showSnack(String msg, Action action) {
        ((ABaseActivity) context).showSnack(msg, action);
    }

    @Override
    public void showSnack(int stringId, Action action) {
        ((ABaseActivity) context).showSnack(stringId, action);
    }

    @Override
    public void hideKeyboard() {
        ((ABaseActivity) context).hideKeyboard();
    }

    /**
     * Fullscreen on shows the exit icon and off shows the enter icon, so the button offers the
     * opposite mode.
     */
    @Override
    public void setFullscreenMode(boolean isEnabled) {
        if (isEnabled) {
            setFullScreenButtonImage();
        }
        else {
            setNonFullScreenButtonImage();
        }
    }

    @Override
    public void showLoadingBar(boolean isShow) {
        bufferBar.setVisibility(isShow ? VISIBLE : GONE);
    }


    /**
     * Every tap first restarts the hide timer. Diagnostic and fullscreen taps go to their
     * listeners when set. A tap on the error panel is swallowed. Any other tap, such as on the
     * frame itself or the volume button, also shows the controls.
     */
    @Override
    public void onClick(View view) {

        hideControls();

        switch (view.getId()) {

            case R.id.btnDiagnostic:
                if(diagnosticListener != null){
                    diagnosticListener.startDiagnosticCamera();
                }
                break;

            case R.id.fullscreen:
                if (fullScreenListener != null) {
                    fullScreenListener.fullScreenChange();
                }
                break;

            case R.id.llErrorLoadVideo:
                break;

            default:
                showControls(true);
                break;
        }
    }

    /**
     * Context.getDrawable(int) exists from API 21 on; older devices use the Resources overload.
     */
    protected void setFullScreenButtonImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fullscreenButton.setImageDrawable(context.getDrawable(R.drawable.ic_fullscreen_exit_48dp));
        }
        else {
            fullscreenButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fullscreen_exit_48dp));
        }
    }

    protected void setNonFullScreenButtonImage() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            fullscreenButton.setImageDrawable(context.getDrawable(R.drawable.ic_fullscreen));
        }
        else {
            fullscreenButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_fullscreen));
        }
    }

    /**
     * isVolume true shows the mute drawable and false shows the sound drawable, with the same API
     * 21 split as the fullscreen icon.
     */
    @Override
    public void changeVolumeIcon(boolean isVolume) {

        if(isVolume) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                volumeOnOff.setImageDrawable(context.getDrawable(R.drawable.buttons_44_mute_01_normal));
            } else {
                volumeOnOff.setImageDrawable(context.getResources().getDrawable(R.drawable.buttons_44_mute_01_normal));
            }

        } else {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                volumeOnOff.setImageDrawable(context.getDrawable(R.drawable.buttons_44_sound_01_normal));
            } else {
                volumeOnOff.setImageDrawable(context.getResources().getDrawable(R.drawable.buttons_44_sound_01_normal));
            }
        }
    }

    /**
     * Receives playback stats from the presenter; it is empty here, so stats appear only where a
     * subclass overrides it.
     */
    @Override
    public void updateStat(String bitrate,
                           float kfps,
                           int width,
                           int height){}

    /**
     * Shows the controls, then schedules them to hide, and routes taps on the frame and its
     * buttons to onClick. The bound views must already be present when the constructors call this.
     */
    protected void initButtons() {
        showControls(true);
        hideControls();
        this.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        volumeOnOff.setOnClickListener(this);
        llErrorLoadVideo.setOnClickListener(this);
        btnDiagnostic.setOnClickListener(this);
    }

    /**
     * Does nothing here; subclasses override it to show or hide their controls, including when
     * hideRunnable fires.
     */
    protected void showControls(boolean isShow) {
    }

    @Override
    public void setFullScreenListener(FullScreenButtonPressedListener fullScreenListener) {
        this.fullScreenListener = fullScreenListener;
    }

    @Override
    public void setDiagnosticListener(DiagnosticButtonPressedListener diagnosticListener) {
        this.diagnosticListener = diagnosticListener;
    }

    @Override
    public void setPlayerStreamListener(PlayerStreamListener playerStreamListener) {
        this.playerStreamListener = playerStreamListener;
    }

    /**
     * This does not hide at once: it cancels any pending hide and reposts one, so the controls go
     * away 2500 ms after the latest call.
     */
    protected void hideControls() {
        handler.removeCallbacks(hideRunnable);
        handler.postDelayed(hideRunnable, HIDE_TIMEOUT);
    }

    /**
     * Cancels a pending hide so it cannot run after the view leaves the window, and drops the
     * fullscreen listener.
     */
    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(hideRunnable);
        fullScreenListener = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void showPreview(boolean isShow) {
        ivPreview.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * Toggles the error panel and resets its texts on every call; the stream listener is told only
     * about errors, not about clearing them.
     */
    @Override
    public void showErrorOpenVideo(boolean isError){
        Log.d(tag, "Error when open video");
        llErrorLoadVideo.setVisibility(isError ? VISIBLE : GONE);
        tvErrorMessage.setText(R.string.error_load_video_live);
        btnDiagnostic.setText(R.string.error_load_video_btn_diagnostic);

        if(playerStreamListener!=null && isError){
            playerStreamListener.onErrorOpenVideo();
        }
    }

    /**
     * Applied to both the frame and the surface, so either one keeps the screen on while it is
     * shown.
     */
    @Override
    public void setKeepScreenOn(boolean keepScreenOn){
        super.setKeepScreenOn(keepScreenOn);
        playerView.setKeepScreenOn(keepScreenOn);
    }
}
