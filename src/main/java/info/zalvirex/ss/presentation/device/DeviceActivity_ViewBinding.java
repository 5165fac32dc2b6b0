/*
 * ButterKnife binding for DeviceActivity. The one-argument form binds against the window's decor
 * view. The two-argument form binds base fields through super, then looks up seven required views.
 * unbind nulls those fields, then lets the parent clear its own, and a second call throws.
 */
package info.zalvirex.ss.presentation.device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseActivity_ViewBinding;

public class DeviceActivity_ViewBinding extends ABaseActivity_ViewBinding {
  private DeviceActivity target;

  public DeviceActivity_ViewBinding(DeviceActivity target) {
    // The decor view covers the whole window, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public DeviceActivity_ViewBinding(DeviceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Required lookups throw IllegalStateException if an id is missing or the view has another
    // type, so the layout must contain all seven.
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.bottom_navigation,
        "field 'bottomNavigationView'", BottomNavigationView.class);
    // This id comes from another module's R class, not the app's own.
    target.container = Utils.findRequiredViewAsType(source, com.rallerel.eac.calendarview.R.id.container,
        "field 'container'", FrameLayout.class);
    target.flBottomMenu = Utils.findRequiredViewAsType(source, R.id.flBottomMenu,
        "field 'flBottomMenu'", FrameLayout.class);
    target.llBgForDeviceList = Utils.findRequiredViewAsType(source, R.id.llBgForDeviceList,
        "field 'llBgForDeviceList'", LinearLayout.class);
    target.controlPanel = Utils.findRequiredViewAsType(source, R.id.controlPanel,
        "field 'controlPanel'", FrameLayout.class);
    target.llDeviceListView = Utils.findRequiredViewAsType(source, R.id.llDeviceListView,
        "field 'llDeviceListView'", LinearLayout.class);
    target.rvListOfDevices = Utils.findRequiredViewAsType(source, R.id.rvListOfDevices,
        "field 'rvListOfDevices'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DeviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before nulling fields so repeated unbind calls fail fast.
    this.target = null;

    target.bottomNavigationView = null;
    target.container = null;
    target.flBottomMenu = null;
    target.llBgForDeviceList = null;
    target.controlPanel = null;
    target.llDeviceListView = null;
    target.rvListOfDevices = null;

    super.unbind();
  }
}
