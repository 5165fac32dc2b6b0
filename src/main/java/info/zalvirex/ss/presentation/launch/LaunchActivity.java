/*
 * Drives the launch screen's views and forwards user clicks to LaunchPresenter. The presenter is
 * injected into a field and handed to Moxy through provide(). onCreate then gives the presenter
 * the starting intent and wires the close, link, action and skip clicks. showCurrentState maps
 * numeric states to status text, text colour, button label, button visibility and ripple speed.
 * setLoadingProgress and hideFakeLoading update the progress bar and the banner.
 */
package info.zalvirex.ss.presentation.launch;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;
import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;
import com.rodolfonavalon.shaperipplelibrary.model.Circle;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.Layout;

import javax.inject.Inject;

/**
 * The activity witch execute launch logic during launch app.
 */
@Layout(R.layout.activity_launch)
public class LaunchActivity extends ABaseActivity implements ILaunchView {

  @InjectPresenter
  @Inject
  LaunchPresenter presenter;
  @BindView(R.id.ripple)
  ShapeRipple ripple;
  @BindView(R.id.llState)
  LinearLayout llState;
  @BindView(R.id.tvCurrentOperation)
  TextView tvCurrentOperation;
  @BindView(R.id.flSkip)
  FrameLayout flSkip;
  @BindView(R.id.btnAction)
  Button btnAction;
  @BindView(R.id.frRoot)
  FrameLayout frRoot;
  @BindView(R.id.rlVKKuzbassBanner)
  RelativeLayout rlVKKuzbassBanner;
  @BindView(R.id.pbLoadingProgress)
  ProgressBar pbLoadingProgress;
  @BindView(R.id.tvVkKuzbassLink)
  TextView tvVkKuzbassLink;
  @BindView(R.id.ivClose)
  ImageView ivClose;

  /**
   * Duration of application data loading
   */
  private final int DURATION_LOADING_DATA = 3500;
  /**
   * Timer for progress bar loading
   */
  private CountDownTimer countDownTimerProgress;

  /**
   * Returns the field that inject() fills, so the presenter must already be injected when Moxy
   * asks for it.
   */
  @ProvidePresenter
  LaunchPresenter provide() {
    return presenter;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The lines below call methods on presenter, so the field must be non-null by the time
    // super.onCreate returns.
    super.onCreate(savedInstanceState);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
      .LayoutParams.FLAG_FULLSCREEN);

    presenter.setStartingIntent(getIntent());
    showToolBar(false);

    ivClose.setOnClickListener(view -> presenter.runLaunch());
    tvVkKuzbassLink.setOnClickListener(view -> presenter.router.openVKKuzbassSite(this));
    ripple.setRippleShape(new Circle());
    // One second after creation the ripple duration is set to 10000 ms.
    ripple.postDelayed(() -> ripple.setRippleDuration(10000), 1000);

    btnAction.setOnClickListener(view -> presenter.onActionClicked());
    flSkip.setOnClickListener(view -> presenter.onSkipClicked());
  }

  @Override
  public void inject() {
    AppController.getLaunchComponent().inject(this);
  }

  @Override
  public void initPresenter() {
    presenter.setContext(this);
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Only the permissions request is handled here, and only its result code is passed on. Other
    // request codes get nothing beyond the base class handling.
    if (requestCode == Const.REQUEST_NEEDED_PERMISSIONS) {
      presenter.onRequestPermissionResult(resultCode);
    }
  }

  @Override
  public void showCurrentState(int state) {
    // The optional views are hidden first, so each state shows only what its case turns back on.
    // btnAction and flSkip stay hidden unless a case sets them visible.
    setVisibility(tvCurrentOperation, false);
    setVisibility(flSkip, false);
    setVisibility(btnAction, false);
    int textBtn = R.string.btn_repeat;
    int status;
    int color = R.color.black;
    // Example: state 2 stops the ripple and shows the network error text in color_error with the
    // default repeat button. State 4 stops the ripple and shows the updates text in colorAccent
    // with an update button plus the skip frame.
    switch (state) {
      case 1:
        status = R.string.launch_screen_status_operation_checking_network;
        // Sets a 1000 ms ripple cycle and restarts the ripple. One second later the cycle goes
        // back to 10000 ms, giving a short fast pulse.
        ripple.setRippleDuration(1000);
        ripple.postDelayed(() -> ripple.setRippleDuration(10000), 1000);
        ripple.startRipple();
        break;
      case 3:
        status = R.string.launch_screen_status_operation_checking_updates;
        break;
      case 2:
        ripple.stopRipple();
        status = R.string.launch_screen_status_operation_network_error;
        color = R.color.color_error;
        setVisibility(btnAction, true);
        break;
      // States 5 and 6 return before any text is set, but after the status text, skip frame and
      // action button were already hidden. llState is left as it was.
      case 5:
      case 6:
        return;
      case 4:
        ripple.stopRipple();
        status = R.string.launch_screen_status_operation_founded_updates;
        textBtn = R.string.btn_update;
        color = R.color.colorAccent;

        setVisibility(flSkip, true);
        setVisibility(btnAction, true);
        break;
      // Any other state falls back to the checking-network text and leaves the ripple alone.
      default:
        status = R.string.launch_screen_status_operation_checking_network;
    }
    setVisibility(tvCurrentOperation, true);
    btnAction.setText(textBtn);
    tvCurrentOperation.setText(status);
    tvCurrentOperation.setTextColor(getResources().getColor(color));
    setVisibility(llState, true);
  }

  @Override
  public void setLoadingProgress(int percent) {
    // The value is passed as given. ProgressBar itself keeps it within its 0..max range.
    pbLoadingProgress.setProgress(percent);
  }

  @Override
  public void hideFakeLoading() {
    rlVKKuzbassBanner.setVisibility(View.GONE);
  }
}
