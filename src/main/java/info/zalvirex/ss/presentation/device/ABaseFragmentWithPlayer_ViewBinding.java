/*
 * ButterKnife binding for the player fragment. It lets the parent binding run first, then looks up
 * playerView as optional, so a layout without it leaves null, which the fragment checks. unbind
 * clears the field before delegating to the parent.
 */
package info.zalvirex.ss.presentation.device;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.common.AbasePullRefreshFragmentMvp_ViewBinding;
import info.zalvirex.ss.presentation.players.IPlayerView;

public class ABaseFragmentWithPlayer_ViewBinding extends AbasePullRefreshFragmentMvp_ViewBinding
{
    private ABaseFragmentWithPlayer target;

    @UiThread
    public ABaseFragmentWithPlayer_ViewBinding(ABaseFragmentWithPlayer target, View source)
    {
        super(target, source);

        this.target = target;

        // Optional lookup yields null when the id is absent. A found view of the wrong type fails
        // the cast instead.
        target.playerView = Utils.findOptionalViewAsType(source, R.id.playerView, "field 'playerView'",
                IPlayerView.class);
    }

    @Override
    public void unbind()
    {
        ABaseFragmentWithPlayer target = this.target;
        if(target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a second unbind fails with IllegalStateException rather than repeating
        // work.
        this.target = null;

        target.playerView = null;

        super.unbind();
    }
}
