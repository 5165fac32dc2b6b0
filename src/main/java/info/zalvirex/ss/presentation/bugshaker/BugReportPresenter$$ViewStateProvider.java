/*
 * Gives the MVP library a new IBugReportView$$State for BugReportPresenter whenever it asks for
 * one. The presenter's getViewState commands, such as success and error, reach the view through
 * that object.
 */
package info.zalvirex.ss.presentation.bugshaker;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class BugReportPresenter$$ViewStateProvider extends ViewStateProvider {
    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IBugReportView$$State();
    }
}
