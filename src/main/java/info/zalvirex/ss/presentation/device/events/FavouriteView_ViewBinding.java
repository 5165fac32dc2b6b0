/*
 * Fills a FavouriteView's four view fields from children found by id, and clears them again on
 * unbind. The one-argument constructor searches the target view itself. Each lookup fails with an
 * error naming the field if the id is missing or the view has another type.
 */
package info.zalvirex.ss.presentation.device.events;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;

public class FavouriteView_ViewBinding implements Unbinder {
  private FavouriteView target;

  public FavouriteView_ViewBinding(FavouriteView target) {
    this(target, target);
  }

  public FavouriteView_ViewBinding(FavouriteView target, View source) {
    this.target = target;

    target.ivFavourite = Utils.findRequiredViewAsType(source, R.id.ivFavourite, "field 'ivFavourite'", ImageView.class);
    target.flCustomToast = Utils.findRequiredViewAsType(source, R.id.flCustomToast, "field 'flCustomToast'", FrameLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.cbFavourite = Utils.findRequiredViewAsType(source, R.id.cbFavourite, "field 'cbFavourite'", CheckBox.class);
  }

  @Override
  public void unbind() {
    FavouriteView target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFavourite = null;
    target.flCustomToast = null;
    target.tvMessage = null;
    target.cbFavourite = null;
  }
}
