/*
 * Binds the fragment's views by ID when it is constructed and clears them again in unbind. The
 * fragment's view fields stay valid only between the two calls. The parent binding for the list
 * fragment runs first on binding and last on unbinding. Only fabTakePicture receives a click
 * listener, which routes to fabTakePictureOnClick.
 */
package info.zalvirex.ss.presentation.user.self_profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseListFragmentMvp_ViewBinding;

public class SelfProfileFragment_ViewBinding extends ABaseListFragmentMvp_ViewBinding {
  private SelfProfileFragment target;

  private View fabTakePictureView;

  public SelfProfileFragment_ViewBinding(final SelfProfileFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has the wrong type, so
    // layout changes must keep these IDs and classes.
    target.swipeToRefresh = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeToRefresh'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.ivUserAvatar, "field 'ivUserAvatar'", SimpleDraweeView.class);
    target.tvNumberPhone = Utils.findRequiredViewAsType(source, R.id.tvNumberPhone, "field 'tvNumberPhone'", TextView.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'etUserName'", EditText.class);
    target.ivEditName = Utils.findRequiredViewAsType(source, R.id.ivEditName, "field 'ivEditName'", ImageView.class);

    View view;
    // The view is kept in a field so its listener can be detached in unbind.
    view = Utils.findRequiredView(source, R.id.fabTakePicture, "field 'fabTakePicture' and method 'fabTakePictureOnClick'");
    target.fabTakePicture = Utils.castView(view, R.id.fabTakePicture, "field 'fabTakePicture'", FloatingActionButton.class);
    fabTakePictureView = view;
    // The debouncing listener ignores taps arriving in quick succession, so a double tap changes
    // the avatar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabTakePictureOnClick();
      }
    });

    target.nsvContainer = Utils.findRequiredViewAsType(source, R.id.nsvContainer, "field 'nsvContainer'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SelfProfileFragment target = this.target;
    // Calling unbind a second time throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeToRefresh = null;
    target.appBarLayout = null;
    target.ivUserAvatar = null;
    target.tvNumberPhone = null;
    target.etUserName = null;
    target.ivEditName = null;
    target.fabTakePicture = null;
    target.nsvContainer = null;

    // Detaching the listener stops the button from calling back into a fragment whose fields are
    // now null.
    fabTakePictureView.setOnClickListener(null);
    fabTakePictureView = null;

    // The parent's bindings are released last, mirroring the order in which the constructor bound
    // them.
    super.unbind();
  }
}
