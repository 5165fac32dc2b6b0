/*
 * Tells the MVP library which view state the SMS code presenter uses: each call to getViewState
 * builds a new IAuthSmsCodeView$$State.
 */
package info.zalvirex.ss.presentation.auth.v1;

import com.arellomobile.mvp.MvpView;
import com.arellomobile.mvp.ViewStateProvider;
import com.arellomobile.mvp.viewstate.MvpViewState;

public class SmsCodePresenter$$ViewStateProvider extends ViewStateProvider {

    @Override
    public MvpViewState<? extends MvpView> getViewState() {
        return new IAuthSmsCodeView$$State();
    }

}
