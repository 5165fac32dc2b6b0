/*
 * Binds the player view of a LivePlayerFrame with ButterKnife so that clicks on it call the
 * frame's clicked method, and undoes this in unbind before the base binding releases its own
 * views.
 */
package info.zalvirex.ss.presentation.players.live;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.players.ABasePlayerFrame_ViewBinding;

public class LivePlayerFrame_ViewBinding extends ABasePlayerFrame_ViewBinding {

    private LivePlayerFrame target;
    private View playerView;

    public LivePlayerFrame_ViewBinding(LivePlayerFrame target) {
        this(target, target);
    }

    public LivePlayerFrame_ViewBinding(final LivePlayerFrame target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // This throws if the layout lacks the view, so the frame's layout must contain it; the
        // text only names the bound method in that error.
        view = Utils.findRequiredView(source, R.id.player_view, "method 'clicked'");
        playerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clicked();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind fails here, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        playerView.setOnClickListener(null);
        playerView = null;

        super.unbind();
    }
}
