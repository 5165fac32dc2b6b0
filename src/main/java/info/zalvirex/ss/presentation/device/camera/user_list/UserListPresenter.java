/*
 * Keeps the state of one camera's user list, runs its server calls through IUserProfileInteractor
 * and sends navigation to IUserListRouter. The device id, admin flag and context come from the
 * activity. onFirstViewAttach starts the first load with whatever device id is set at that moment.
 * Each load or delete shows progress and hides it when the callback arrives. On failure it shows a
 * snackbar whose action repeats the same call.
 */
package info.zalvirex.ss.presentation.device.camera.user_list;

import com.arellomobile.mvp.InjectViewState;

import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.common.SubRX;
import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.presentation.common.ABasePresenter;
import info.zalvirex.ss.presentation.common.ErrorAction;

import javax.inject.Inject;

/**
 * The users of one camera: loads them, opens a user's profile, invites a user after the view has
 * asked for confirmation, and removes a user.
 */
@PerActivity
@InjectViewState
public class UserListPresenter extends ABasePresenter<IUserListView<User>> implements IUserListPresenter {

    private IUserProfileInteractor interactor;
    private IUserListRouter router;
    /**
     * Stays 0 until setDeviceId runs, so a load started before that asks for device 0.
     */
    private int deviceId;
    private boolean admin;

    @Inject
    public UserListPresenter(IUserProfileInteractor interactor, IUserListRouter router) {
        this.interactor = interactor;
        this.router = router;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        loadUsersByDevice();
    }

    @Override
    public void loadUsersByDevice() {
        getViewState().startRefreshing();
        // The callback receives either the users or an error. Refreshing stops first in both
        // cases, so a failed load does not leave the spinner running.
        interactor.getUsersByDevice(new SubRX<>((users, e) -> {
            getViewState().stopRefreshing();
            if (e != null) {
                logE("Error when load users of device " + deviceId, e);
                // The retry action calls this method again, starting a new load with the current
                // device id.
                getViewState().showSnack(getErrorText(e, "Не удалось загрузить пользователей"), new ErrorAction() {
                    @Override
                    public void execute() {
                        loadUsersByDevice();
                    }
                });
                return;
            }
            getViewState().setData(users);
        }), deviceId);
    }

    @Override
    public void onInviteClicked() {
        getViewState().showSubmitInviteDialog();
    }

    @Override
    public void userItemClicked(User user) {
        router.openUserProfileActivity(context, user.getId(), admin, user.isCurrent());
    }

    @Override
    public void submitedInviteUser() {
        router.openInviteScreen(context, deviceId);
    }

    @Override
    public void canceledInviteUser() {
        logD("Invite canceled");
    }

    @Override
    public void userInvited() {
        // Reloads the full list; the invited user is not added locally.
        loadUsersByDevice();
    }

    @Override
    public void removedClicked(final User user) {
        getViewState().showLoadingBar(true);
        interactor.deleteUser(new SubRX<>((result, e) -> {
            getViewState().showLoadingBar(false);
            if (e != null) {
                logE("Error when delete user " + user.getId(), e);
                getViewState().showSnack(getErrorText(e, "Не удалось удалить пользователя"), new ErrorAction() {
                    @Override
                    public void execute() {
                        // The retry keeps the same user, so a failed delete can be repeated from
                        // the snackbar any number of times.
                        removedClicked(user);
                    }
                });
                return;
            }
            getViewState().userDeletedSuccess(user);
        }), user.getId());
    }
}
