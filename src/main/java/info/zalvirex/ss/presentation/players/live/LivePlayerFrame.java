/*
 * A live video player frame that maps view calls onto its LivePlayerPresenter and updates its own
 * widgets. The presenter is injected, exposed to the MVP library through providePresenter, and
 * given the context in the constructor. changeState records the last state code, and onResume uses
 * it to choose between restarting playback through a posted runnable and resuming through the
 * presenter. Fullscreen, data-provider and on-screen calls are passed on to the presenter;
 * fullscreen also switches demo mode and the button image.
 */
package info.zalvirex.ss.presentation.players.live;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.common.IPlayDataProvider;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.players.ABasePlayerFrame;

import javax.inject.Inject;

@Layout(R.layout.player_frame_live)
public class LivePlayerFrame extends ABasePlayerFrame implements ILivePlayerView {

    @InjectPresenter
    @Inject
    LivePlayerPresenter presenter;

    // Last state applied in changeState; 2 means playback has to be restarted on resume
    private int state;

    /**
     * Bound to the constructing thread's looper; onResume posts through it, so playback starts
     * after the current call has returned.
     */
    Handler handler = new Handler();
    Runnable startPlayerRunnable = new Runnable() {
        public void run() {
            // Reads the inherited surfaceHolder when the runnable runs, not when it is posted.
            presenter.play(surfaceHolder);
        }
    };

    public LivePlayerFrame(Context context) {
        this(context, null);
    }

    public LivePlayerFrame(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LivePlayerFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In edit mode the presenter is not touched at all.
        if (isInEditMode()) return;
        // presenter is read right after the base constructor, so it must already be set by then or
        // this call throws.
        presenter.setContext(context);
    }

    public LivePlayerFrame(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        if (isInEditMode()) return;
        presenter.setContext(context);
    }

    @Override
    public void setFullscreenMode(boolean isFullScreen) {
        presenter.setFullscreenMode(isFullScreen);
        // Demo mode can be on only in fullscreen: leaving fullscreen turns it off whatever
        // isDemoModeEnabled returns.
        enableDemoMode(isFullScreen && isDemoModeEnabled());
        if(isFullScreen){
            setFullScreenButtonImage();
        }else{
            setNonFullScreenButtonImage();
        }
    }

    @ProvidePresenter
    public LivePlayerPresenter providePresenter() {
        return presenter;
    }

    @Override
    public void playerReady() {
        presenter.play(surfaceHolder);
    }

    @Override
    public void onPause() {
        presenter.pause();
    }

    @Override
    public void onResume() {
        // State 2 makes resume restart playback on the surface; any other value, including 0
        // before changeState has ever run, goes to presenter.onResume.
        if (state == 2) {
            handler.post(startPlayerRunnable);
        } else {
            presenter.onResume();
        }
    }

    @Override
    public void onDestroyView() {
        presenter.onDestroyView();
    }

    @Override
    public void changeState(int newState) {
        // Made visible for every code; only code 7 hides it again below.
        playerView.setVisibility(View.VISIBLE);
        // Codes with no case, such as 5 or 6, change nothing beyond the visibility set above, and
        // state keeps its previous value.
        switch (newState) {
            case 1:
                showLoadingBar(false);
                showPreview(false);
                state = 1;
                break;
            case 3:
                showLoadingBar(true);
                state = 3;
                break;
            case 2:
                // Only recorded here; it takes effect in onResume, which then restarts playback.
                state = 2;
                break;
            case 7:
                showLoadingBar(false);
                showControls(false);
                llErrorLoadVideo.setVisibility(View.VISIBLE);
                tvErrorMessage.setText(R.string.error_load_video_live_not_cameras);
                btnDiagnostic.setText(R.string.error_load_video_btn_add_camera);
                // Stores 4 rather than 7, so after code 7 a resume goes through
                // presenter.onResume.
                state = 4;
                presenter.releasePlayer();
                playerView.setVisibility(View.GONE);
                break;
            case 4:
                showLoadingBar(false);
                showControls(false);
                state = 4;
                break;
        }
    }


    @OnClick(2131296725)
    public void clicked() {
    }

    @Override
    public void onClick(View view) {
        // Base handling runs first for every click; then the volume button goes to the presenter,
        // and any other id brings the controls back.
        super.onClick(view);

        switch (view.getId()){
            case R.id.volumeOnOff:
                presenter.onVolumeOnOffPressed();
                break;

            default:
                showControls(true);
                break;
        }
    }


    @Override
    protected void inject() {
        // Fills the injected presenter field from the live player component.
        AppController.getLivePlayerComponent().inject(this);
    }

    @Override
    public void setPlayDataProvider(IPlayDataProvider playDataProvider) {
        // Gives the same provider to both the base frame and the presenter, keeping the two in
        // step.
        super.setPlayDataProvider(playDataProvider);
        presenter.setPlayDataProvider(playDataProvider);
    }

    @Override
    public void onScreen(boolean onScreen) {
        // Forwarded unchanged; the frame keeps no on-screen state of its own.
        presenter.onScreen(onScreen);
    }

}
