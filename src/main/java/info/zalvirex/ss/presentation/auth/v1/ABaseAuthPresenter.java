package info.zalvirex.ss.presentation.auth.v1;

import com.arellomobile.mvp.MvpView;

import info.zalvirex.ss.presentation.common.ABasePresenter;
import info.zalvirex.ss.presentation.routing.IAuthRouter;

/**
 * Base of the v1 auth presenters: the host activity, set by the fragment, routes between steps.
 */
public abstract class ABaseAuthPresenter<V extends MvpView> extends ABasePresenter<V> {

    IAuthRouter router;

    public void setRouter(IAuthRouter router) {
        this.router = router;
    }
}
