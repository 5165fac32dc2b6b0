/*
 * Adds two one-shot view calls to the generic list view, an invite confirmation dialog and a
 * user-deleted notice. Both are marked SkipStrategy, so neither is stored.
 */
package info.zalvirex.ss.presentation.device.camera.user_list;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.presentation.common.IListView;

public interface IUserListView<D> extends IListView<D> {

    @StateStrategyType(SkipStrategy.class)
    void showSubmitInviteDialog();

    @StateStrategyType(SkipStrategy.class)
    void userDeletedSuccess(User user);

}
