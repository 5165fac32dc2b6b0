/*
 * Supplies a new ILaunchView$$State whenever the MVP library asks LaunchPresenter for its view
 * state, the object behind every getViewState() call.
 */
package info.zalvirex.ss.presentation.launch;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class LaunchPresenter$$ViewStateProvider extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new ILaunchView$$State();
	}
}
