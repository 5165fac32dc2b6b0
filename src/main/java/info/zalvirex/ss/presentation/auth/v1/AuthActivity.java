/*
 * Hosts the v1 sign-in steps in one container and acts as their router. The phone fragment is
 * placed once, on first creation, and showSmsFragment swaps in the code step.
 * openSetupCameraActivity leaves sign-in for camera setup and closes this activity.
 */
package info.zalvirex.ss.presentation.auth.v1;

import android.os.Bundle;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.Layout;
import info.zalvirex.ss.presentation.routing.IAuthRouter;
import info.zalvirex.ss.presentation.routing.IntentCreator;

import javax.inject.Inject;

/**
 * Host of the v1 sign-in: the phone step, then the SMS-code step in the same container.
 */
@Layout(R.layout.activity_auth_v1)
public class AuthActivity extends ABaseActivity implements IAuthView, IAuthRouter {

    @Inject
    AuthService authService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the current fragment itself, so adding the
        // phone fragment again would create a duplicate.
        if (savedInstanceState == null) {
            showPhoneFragment();
        }
    }

    @Override
    public void inject() {
        AppController.getAuthComponent().inject(this);
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void showPhoneFragment() {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new PhoneAuthFragment())
                .commit();
    }

    @Override
    public void showSmsFragment() {
        // The SMS step goes on the back stack under its class name, so pressing back returns to
        // the phone step.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new SmsCodeFragment())
                .addToBackStack(SmsCodeFragment.class.getCanonicalName())
                .commit();
    }

    /**
     * The SMS step reads the phone from the auth interactor, so the login is not passed on.
     */
    @Override
    public void showSmsFragment(String login) {
        showSmsFragment();
    }

    @Override
    public void openSetupCameraActivity() {
        startActivity(new IntentCreator(getPackageName()).getStartSetupCameraIntent(this, 1, -1, "luna", false));
        // Finishing removes sign-in from the task, so pressing back from camera setup does not
        // come back here.
        finish();
    }
}
