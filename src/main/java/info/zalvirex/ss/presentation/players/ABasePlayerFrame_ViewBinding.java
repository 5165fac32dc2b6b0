/*
 * Binds the frame's annotated view fields to views found by id under a root view, and clears them
 * again on unbind. Construction looks up each of the ten views as its declared type; unbind nulls
 * every field and can succeed only once.
 */
package info.zalvirex.ss.presentation.players;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;

public class ABasePlayerFrame_ViewBinding implements Unbinder {
  private ABasePlayerFrame target;

  /**
   * Uses the frame itself as the root to search, for when the layout is inflated into it.
   */
  public ABasePlayerFrame_ViewBinding(ABasePlayerFrame target) {
    this(target, target);
  }

  /**
   * findRequiredViewAsType throws when a view is missing or has the wrong type, and the field
   * description string is used in that message.
   */
  public ABasePlayerFrame_ViewBinding(ABasePlayerFrame target, View source) {
    this.target = target;

    target.fullscreenButton = Utils.findRequiredViewAsType(source, R.id.fullscreen, "field 'fullscreenButton'", ImageButton.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.player_view, "field 'playerView'", SurfaceView.class);
    target.bufferBar = Utils.findRequiredViewAsType(source, R.id.buffer_bar, "field 'bufferBar'", ProgressBar.class);
    target.bottomButtonsLayout = Utils.findRequiredViewAsType(source, R.id.bottom_control_layout, "field 'bottomButtonsLayout'", LinearLayout.class);
    target.volumeOnOff = Utils.findRequiredViewAsType(source, R.id.volumeOnOff, "field 'volumeOnOff'", ImageButton.class);
    target.llErrorLoadVideo = Utils.findRequiredViewAsType(source, R.id.llErrorLoadVideo, "field 'llErrorLoadVideo'", LinearLayout.class);
    target.tvErrorMessage = Utils.findRequiredViewAsType(source, R.id.tvErrorMessage, "field 'tvErrorMessage'", TextView.class);
    target.btnDiagnostic = Utils.findRequiredViewAsType(source, R.id.btnDiagnostic, "field 'btnDiagnostic'", Button.class);
    target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview_load_video, "field 'ivPreview'", ImageView.class);
    target.flDemoModeVolume = Utils.findRequiredViewAsType(source, R.id.flDemoModeVolume, "field 'flDemoModeVolume'", FrameLayout.class);
  }

  /**
   * A second call finds target null and throws, so each binding is released once. Nulling the
   * fields means the frame no longer holds its views.
   */
  @Override
  public void unbind() {
    ABasePlayerFrame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullscreenButton = null;
    target.playerView = null;
    target.bufferBar = null;
    target.bottomButtonsLayout = null;
    target.volumeOnOff = null;
    target.llErrorLoadVideo = null;
    target.tvErrorMessage = null;
    target.btnDiagnostic = null;
    target.ivPreview = null;
    target.flDemoModeVolume = null;
  }
}
