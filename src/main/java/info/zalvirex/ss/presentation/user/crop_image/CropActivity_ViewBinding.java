/*
 * Binds the crop view of CropActivity to its cropView field and clears it again. The one-argument
 * constructor searches the window's decor view. The lookup throws if no crop_view of type
 * CropIwaView is found, and unbind throws if it is called a second time.
 */
package info.zalvirex.ss.presentation.user.crop_image;

import android.view.View;

import butterknife.internal.Utils;

import com.steelkiwi.cropiwa.CropIwaView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseActivity_ViewBinding;

@SuppressWarnings("ALL")
public class CropActivity_ViewBinding extends ABaseActivity_ViewBinding {
  private CropActivity target;

  public CropActivity_ViewBinding(CropActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CropActivity_ViewBinding(CropActivity target, View source) {
    super(target, source);

    this.target = target;

    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropIwaView.class);
  }

  @Override
  public void unbind() {
    CropActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropView = null;

    super.unbind();
  }
}
