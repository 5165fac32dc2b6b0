/*
 * Assigns BaseAlarmView's view fields by looking up ids in a source view, and clears them on
 * unbind. Required lookups throw if the id is missing or has the wrong type; the description
 * string names the field in that error. Optional lookups (tvEventId, sdvVideoPreviewGif,
 * tvCamName) yield null, which BaseAlarmView checks before use.
 */
package info.zalvirex.ss.presentation.device.events;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import info.zalvirex.ss.R;

public class BaseAlarmView_ViewBinding implements Unbinder {
  private BaseAlarmView target;

  public BaseAlarmView_ViewBinding(BaseAlarmView target) {
    // Uses the target itself as the source, so ids are searched within the row's own view
    // hierarchy.
    this(target, target);
  }

  public BaseAlarmView_ViewBinding(BaseAlarmView target, View source) {
    this.target = target;

    target.tvAlarmTime = Utils.findRequiredViewAsType(source, R.id.tvAlarmTime, "field 'tvAlarmTime'", TextView.class);
    target.tvDeviceName = Utils.findRequiredViewAsType(source, R.id.tvDeviceName, "field 'tvDeviceName'", TextView.class);
    target.flNameDevice = Utils.findRequiredViewAsType(source, R.id.flNameDevice, "field 'flNameDevice'", FrameLayout.class);
    // Optional: returns null when the layout lacks this id.
    target.tvEventId = Utils.findOptionalViewAsType(source, R.id.tvEventId, "field 'tvEventId'", TextView.class);
    target.favouriteView = Utils.findRequiredViewAsType(source, R.id.favouriteView, "field 'favouriteView'", FavouriteView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.ivLock, "field 'ivLock'", ImageView.class);
    target.sdvVideoPreview = Utils.findRequiredViewAsType(source, R.id.sdvVideoPreview, "field 'sdvVideoPreview'", SimpleDraweeView.class);
    target.sdvVideoPreviewGif = Utils.findOptionalViewAsType(source, R.id.sdvVideoPreviewGif, "field 'sdvVideoPreviewGif'", SimpleDraweeView.class);
    target.tvCamName = Utils.findOptionalViewAsType(source, R.id.tvCamName, "field 'tvCamName'", TextView.class);
    target.pbWait = Utils.findRequiredViewAsType(source, R.id.pbWait, "field 'pbWait'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BaseAlarmView target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes unbind one-shot.
    this.target = null;

    // Nulling each field releases the target's references to its child views.
    target.tvAlarmTime = null;
    target.tvDeviceName = null;
    target.flNameDevice = null;
    target.tvEventId = null;
    target.favouriteView = null;
    target.ivLock = null;
    target.sdvVideoPreview = null;
    target.sdvVideoPreviewGif = null;
    target.tvCamName = null;
    target.pbWait = null;
  }
}
