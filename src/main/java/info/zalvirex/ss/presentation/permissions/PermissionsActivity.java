/*
 * Hosts the location-permission onboarding screen: it shows one PermissionsFragment page and
 * forwards button clicks and runtime-permission results to PermissionsPresenter. It then carries
 * out the presenter's commands to switch between the page and a warning panel, to close with a
 * result, or to set fade transitions. Dagger injects the presenter, and provide() hands it to the
 * MVP library. initPresenter then gives the presenter this activity as its context, which the
 * presenter casts back to request permissions and open settings.
 */
package info.zalvirex.ss.presentation.permissions;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.Layout;

import javax.inject.Inject;

@Layout(R.layout.activity_permissions)
public class PermissionsActivity extends ABaseActivity implements IPermissionView {
    public static final String LOCATION_TYPE = "LOCATION_TYPE";

    @InjectPresenter
    @Inject
    PermissionsPresenter presenter;

    @ProvidePresenter
    PermissionsPresenter provide() {
        return presenter;
    }

    @BindView(R.id.flWarningPermissions)
    FrameLayout flWarningPermissions;

    private FragmentContainerView fcvPermission;
    private PermissionsFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        fcvPermission = findViewById(R.id.fcvPermission);
        // On a first launch the page comes from the LOCATION_TYPE extra, defaulting to 1 (the
        // background-location page). After recreation the FragmentManager has already restored the
        // fragment, so it is only looked up: this avoids adding a second copy and keeps
        // fragment.page available for permission results.
        if (savedInstanceState == null) {
            showScreen(getIntent().getIntExtra(LOCATION_TYPE, 1));
        } else {
            fragment = (PermissionsFragment) getSupportFragmentManager().findFragmentById(R.id.fcvPermission);
        }
    }

    @Override
    public void inject() {
        AppController.getOnboardingComponent().inject(this);
    }

    @Override
    public void initPresenter() {
        presenter.setContext(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are dropped while no fragment is known, because the page number decides how the
        // presenter continues.
        if (fragment != null) {
            presenter.onRequestPermissions(requestCode, grantResults, fragment.page);
        }
    }

    @Override
    public void setupScreen(boolean isAllPermissionsGranted) {
        fcvPermission.setVisibility(isAllPermissionsGranted ? View.VISIBLE : View.GONE);
        flWarningPermissions.setVisibility(isAllPermissionsGranted ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.btnSettings)
    public void onSettingsBtnClick() {
        presenter.onSettingsBtnClick();
    }

    @Override
    public void showScreen(int page) {
        // Keeps the new fragment in a field so that later permission results can report its page.
        fragment = PermissionsFragment.newInstance(page);
        getSupportFragmentManager()
                .beginTransaction()
                .setReorderingAllowed(true)
                .add(R.id.fcvPermission, fragment, null)
                .commit();
    }

    @Override
    public void closeScreen(int resultCode) {
        setResult(resultCode);
        finish();
    }

    @Override
    public void overridePendingTransitionEnter() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void overridePendingTransitionExit() {
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @OnClick(R.id.container)
    public void onContainerClicked() {
        finish();
    }

    @OnClick(R.id.btnAllow)
    public void onBtnAllowClicked() {
        // allowPermission returns false when no system dialog was started, that is, when location
        // permission already counts as granted or the device is below API 23. The screen then
        // closes as canceled.
        if (!presenter.allowPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            presenter.onDismissPermissions();
        }
    }

    @OnClick(R.id.btnDisAllow)
    public void onBtnDisAllowClicked() {
        presenter.onDismissPermissions();
    }

}
