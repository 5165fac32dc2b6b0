/*
 * Connects the seven view fields of ABaseUserProfileActivity to views looked up by id, and clears
 * them again on unbind. The base binding runs first in the constructor, so the base fields are set
 * before these. unbind works the other way round: it nulls these fields and only then calls
 * super.unbind.
 */
package info.zalvirex.ss.presentation.user.base;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.ABaseActivity_ViewBinding;
import info.zalvirex.ss.presentation.common.EmptyRecyclerView;

public class ABaseUserProfileActivity_ViewBinding extends ABaseActivity_ViewBinding {
    private ABaseUserProfileActivity target;

    public ABaseUserProfileActivity_ViewBinding(ABaseUserProfileActivity target) {
        // Lookups search the window's decor view, so the activity's layout must already be set or
        // the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    public ABaseUserProfileActivity_ViewBinding(ABaseUserProfileActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when source has no view with the id or the view has
        // another type, and the quoted field name goes into the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EmptyRecyclerView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_container, "field 'emptyView'", FrameLayout.class);
        target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'ivUserAvatar'", SimpleDraweeView.class);
        target.tvNumberPhone = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'tvNumberPhone'", TextView.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.name, "field 'etUserName'", EditText.class);
        target.fabTakePicture = Utils.findRequiredViewAsType(source, R.id.fabTakePicture, "field 'fabTakePicture'", FloatingActionButton.class);
        target.tvLastEvents = Utils.findRequiredViewAsType(source, R.id.tvLastEvents, "field 'tvLastEvents'", TextView.class);
    }

    @Override
    public void unbind() {
        ABaseUserProfileActivity target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are, so the check above catches any later call.
        this.target = null;

        target.recyclerView = null;
        target.emptyView = null;
        target.ivUserAvatar = null;
        target.tvNumberPhone = null;
        target.etUserName = null;
        target.fabTakePicture = null;
        target.tvLastEvents = null;

        super.unbind();
    }
}
