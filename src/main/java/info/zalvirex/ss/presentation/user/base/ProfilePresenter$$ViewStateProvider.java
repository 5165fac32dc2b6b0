/*
 * Tells the MVP framework which view state ProfilePresenter uses, building a new
 * IProfileView$$State on each call.
 */
package info.zalvirex.ss.presentation.user.base;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class ProfilePresenter$$ViewStateProvider
		extends ViewStateProvider {

	@Override
	public MvpViewState<? extends MvpView> getViewState() {
		return new IProfileView$$State();
	}
}
