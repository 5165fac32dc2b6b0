/*
 * Finds ArchivePlayerFrame's nine views by id under a source view and writes them into the frame's
 * fields, after the base binding has filled the inherited ones. unbind reverses this, clearing
 * these fields before calling super.unbind, the opposite of the constructor's order.
 */
package info.zalvirex.ss.presentation.players.archive;

import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.players.ABasePlayerFrame_ViewBinding;

public class ArchivePlayerFrame_ViewBinding extends ABasePlayerFrame_ViewBinding {
  private ArchivePlayerFrame target;

  public ArchivePlayerFrame_ViewBinding(ArchivePlayerFrame target) {
    // The frame is itself a View, so its own hierarchy is searched.
    this(target, target);
  }

  public ArchivePlayerFrame_ViewBinding(ArchivePlayerFrame target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // text names the field in that error.
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageButton.class);
    target.pause = Utils.findRequiredViewAsType(source, R.id.pause, "field 'pause'", ImageButton.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", SeekBar.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", ImageButton.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvCurrTimePosition = Utils.findRequiredViewAsType(source, R.id.tvCurrTimePosition, "field 'tvCurrTimePosition'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tvDuration, "field 'tvDuration'", TextView.class);
    target.downloadBtn = Utils.findRequiredViewAsType(source, R.id.downloadBtn, "field 'downloadBtn'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ArchivePlayerFrame target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.play = null;
    target.pause = null;
    target.seekBar = null;
    target.closeButton = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvCurrTimePosition = null;
    target.tvDuration = null;
    target.downloadBtn = null;

    super.unbind();
  }
}
