/*
 * Supplies Moxy with a new ILivePlayerView$$State whenever LivePlayerPresenter needs a view state,
 * so view commands pass through that state object.
 */
package info.zalvirex.ss.presentation.players.live;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LivePlayerPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new ILivePlayerView$$State();
    }
}
