/*
 * Sends an invitation for a phone number and reflects its progress on the invite screen.
 * onPhoneEntered locks the UI, then inviteUser builds the request, logs a statistic and hands a
 * Subscriber to IDeviceInteractor.inviteUser. The callbacks restore the loading bar and the
 * button, then either close the screen through the router or show a snackbar. All view calls go
 * through getViewState, so they reach the screen via the strategies of IInviteUserView$$State. The
 * retry action calls onPhoneEntered again, so the whole sequence repeats with the same digits.
 */
package info.zalvirex.ss.presentation.device.camera.invite_user;

import com.arellomobile.mvp.InjectViewState;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.domain.interactors.device.IDeviceInteractor;
import info.zalvirex.ss.domain.model.data.User;
import info.zalvirex.ss.domain.model.rest.UserAddRequestRest;
import info.zalvirex.ss.domain.repositories.common.exceptions.RepositoryException;
import info.zalvirex.ss.domain.statistic.StatAttr;
import info.zalvirex.ss.domain.statistic.StatHelper;
import info.zalvirex.ss.presentation.common.ABasePresenter;
import info.zalvirex.ss.presentation.common.ErrorAction;

import javax.inject.Inject;

import rx.Subscriber;

@PerActivity
@InjectViewState
public class InviteUserPresenter extends ABasePresenter<IInviteUserView> implements IInviteUserPresenter {

    /**
     * Set only by the injecting constructor; the no-argument constructor leaves both null, and
     * inviteUser would then throw a NullPointerException.
     */
    IDeviceInteractor deviceInteractor;
    IInviteUserRouter router;

    @Inject
    public InviteUserPresenter(IDeviceInteractor deviceInteractor, IInviteUserRouter router) {
        this.deviceInteractor = deviceInteractor;
        this.router = router;
    }

    public InviteUserPresenter() {
    }


    @Override
    public void attachView(IInviteUserView view) {
        super.attachView(view);
    }


    @Override
    public void onPhoneEntered(String phoneNumber) {
        // The button is disabled before the request starts and is re-enabled in both the success
        // and the error callback.
        getViewState().hideKeyboard();
        getViewState().enableSendButton(false);
        getViewState().showLoadingBar(true);
        inviteUser(phoneNumber);
    }

    private void inviteUser(final String phoneNumber){
        UserAddRequestRest user = new UserAddRequestRest();
        // For example, the digits 9123456789 become 79123456789.
        user.setPhone("7" + phoneNumber); // Маска телефона не содержит 7
        // The statistic attribute carries the full number with the 7 already added.
        StatHelper.send("\u041e\u043d\u043b\u0430\u0439\u043d. \u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u0438. \u0414\u043e\u0431\u0430\u0432\u0438\u0442\u044c \u043f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044f. \u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u043f\u0440\u0438\u0433\u043b\u0430\u0448\u0435\u043d\u0438\u0435",
                StatAttr.create().put("\u041d\u043e\u0432\u044b\u0439 \u044e\u0437\u0435\u0440", user.getPhone()));
        deviceInteractor.inviteUser(new Subscriber<User>() {

            @Override
            public void onCompleted() {
                // On success the loading bar goes off and the button comes back on before the
                // router finishes the activity with RESULT_OK.
                getViewState().showLoadingBar(false);
                getViewState().enableSendButton(true);
                router.close(context);
            }

            @Override
            public void onError(Throwable e) {
                boolean isUserAlreadyAttach = false;
                // Only a RepositoryException can carry the error code; any other throwable goes to
                // the retry branch.
                if (e instanceof RepositoryException){
                    RepositoryException e1 = (RepositoryException) e;
                    e.getMessage();
                    // error code 20: user is already attached
                    if (e1.getErrorCode() == 20){
                        isUserAlreadyAttach = true;
                    }
                }

                logE("Error when invite user", e);
                e.printStackTrace();
                getViewState().showLoadingBar(false);
                getViewState().enableSendButton(true);

                // A user who is already attached gets a plain snackbar with no action; every other
                // failure offers a retry.
                if (isUserAlreadyAttach) {
                    getViewState().showSnack(getErrorText(e, R.string.message_error_user_already_attached));
                } else {
                    // Retry goes through onPhoneEntered, so the keyboard, button and
                    // loading-bar steps run again. It resends the same digits.
                    getViewState().showSnack(getErrorText(e, R.string.message_error_user_not_invite_user), new ErrorAction() {
                        @Override
                        public void execute() {
                            InviteUserPresenter.this.onPhoneEntered(phoneNumber);
                        }
                    });
                }
            }

            @Override
            public void onNext(User user) {
                // onNext only logs the returned user's name; the screen changes only in
                // onCompleted or onError.
                logD("User name = " + user.getName());
            }
        }, user);
    }
}
