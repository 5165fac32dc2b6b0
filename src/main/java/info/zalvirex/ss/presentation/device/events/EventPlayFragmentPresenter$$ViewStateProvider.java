/*
 * Supplies the MVP library with a new IEventPlayView$$State, the view state through which the
 * presenter's view commands pass.
 */
package info.zalvirex.ss.presentation.device.events;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class EventPlayFragmentPresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IEventPlayView$$State();
    }
}
