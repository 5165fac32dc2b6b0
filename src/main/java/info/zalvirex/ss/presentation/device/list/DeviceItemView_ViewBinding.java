/*
 * Butter Knife binding for DeviceItemView that looks up the radio button by id and stores it in
 * the view's field. The lookup throws if the id is missing or its view is not an
 * AppCompatRadioButton.
 */
package info.zalvirex.ss.presentation.device.list;

import android.view.View;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;

public class DeviceItemView_ViewBinding implements Unbinder {
  private DeviceItemView target;

  public DeviceItemView_ViewBinding(DeviceItemView target) {
    this(target, target);
  }

  public DeviceItemView_ViewBinding(DeviceItemView target, View source) {
    this.target = target;

    target.rbSelectedItem = Utils.findRequiredViewAsType(source, R.id.rbSelectedItem, "field 'rbSelectedItem'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    DeviceItemView target = this.target;
    // Throws on a repeated unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSelectedItem = null;
  }
}
