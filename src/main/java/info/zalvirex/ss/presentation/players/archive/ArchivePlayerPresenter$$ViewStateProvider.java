/*
 * Gives the MVP framework a new IArchivePlayerView$$State on every getViewState call, so each
 * request receives its own view-state object.
 */
package info.zalvirex.ss.presentation.players.archive;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ArchivePlayerPresenter$$ViewStateProvider extends ViewStateProvider {
	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new IArchivePlayerView$$State();
	}
}
