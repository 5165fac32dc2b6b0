package info.zalvirex.ss.presentation.auth.v1;

import info.zalvirex.ss.presentation.common.ABasePresenter;
import info.zalvirex.ss.presentation.common.IView;

import javax.inject.Inject;

/**
 * Presenter of the v1 final step. It needs nothing from the graph.
 */
public class AuthFinishPresenter extends ABasePresenter<IView> {

    @Inject
    public AuthFinishPresenter() {
    }
}
