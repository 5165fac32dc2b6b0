/*
 * Declares the permission screen's view calls to show, close and configure it, adding them to
 * IView, with an annotation that sets how each call is kept for replay.
 */
package info.zalvirex.ss.presentation.permissions;

import com.arellomobile.mvp.viewstate.strategy.SingleStateStrategy;
import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import info.zalvirex.ss.presentation.common.IView;

public interface IPermissionView extends IView {
    @StateStrategyType(SkipStrategy.class)
    void showScreen(int permission);

    @StateStrategyType(SingleStateStrategy.class)
    void closeScreen(int result);

    @StateStrategyType(SkipStrategy.class)
    void setupScreen(boolean isBtnRecoverVisibility);
}
