/*
 * Adds profile calls to the list view contract IListView, with D as the list item type. Each
 * method declared here is marked SkipStrategy, so the state wrapper keeps none of these calls for
 * views attached later.
 */
package info.zalvirex.ss.presentation.user.base;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.presentation.common.IListView;

import javax.annotation.Nullable;

public interface IProfileView<D> extends IListView<D> {

    @StateStrategyType(SkipStrategy.class)
    void setUserName(User user);

    @StateStrategyType(SkipStrategy.class)
    void setupUserProfile(@Nullable User user);

    @StateStrategyType(SkipStrategy.class)
    void setActionModeState(boolean enabled);

    @StateStrategyType(SkipStrategy.class)
    void cancelChanges();

    @StateStrategyType(SkipStrategy.class)
    void showRemoveUserDialog(Runnable onOkClick, int btnDialogTitleResId);
}
