/*
 * Hosts the four-page onboarding pager and forwards user actions to OnboardingPresenter. onCreate
 * connects a pager adapter to the ViewPager and hands the pager to PageControllerView. That view
 * then reports page changes, completion and skips back through the OnStateListener methods here.
 * Each page change updates the button label and tells the presenter which page is now shown. The
 * result of the permissions request is also passed to the presenter.
 */
package info.zalvirex.ss.presentation.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.arellomobile.mvp.presenter.InjectPresenter;
import com.arellomobile.mvp.presenter.ProvidePresenter;

import info.zalvirex.ss.R;
import info.zalvirex.ss.app.AppController;
import info.zalvirex.ss.app.Const;
import info.zalvirex.ss.presentation.common.ABaseActivity;
import info.zalvirex.ss.presentation.common.IView;
import info.zalvirex.ss.presentation.common.Layout;

import javax.inject.Inject;

@Layout(R.layout.activity_onboarding)
public class OnboardingActivity extends ABaseActivity implements PageControllerView.OnStateListener, IView {

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btnApply)
    Button btnContinue;
    @BindView(R.id.pcvOnboarding)
    PageControllerView pcvOnboarding;

    /**
     * Dagger fills this in inject(), and provide() hands it to the MVP library, so both
     * annotations refer to one instance.
     */
    @SuppressWarnings("unused")
    @InjectPresenter
    @Inject
    OnboardingPresenter presenter;

    @SuppressWarnings("unused")
    @ProvidePresenter
    OnboardingPresenter provide() {
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViewPager dereferences viewpager and pcvOnboarding, so those views must already be
        // bound when this runs.
        setupViewPager();
    }

    @Override
    public void inject() {
        AppController.getOnboardingComponent().inject(this);
    }

    @Override
    public void initPresenter() {
        // The presenter keeps this activity as its context, and the router later casts that
        // context to OnboardingActivity to finish it.
        presenter.setContext(this);
    }

    private void setupViewPager() {
        OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(getSupportFragmentManager());

        viewpager.setAdapter(adapter);
        // PageControllerView calls back into this activity for page changes, a Next press on the
        // last page, and skips.
        pcvOnboarding.setListener(this);
        pcvOnboarding.setViewPager(viewpager);
    }

    @Override
    public void onScreenShowed(int pagePosition) {
        // Position 3 is the last of the adapter's four pages, so only there does the button read
        // as completion. For example, moving from page 2 to page 3 switches the label from next to
        // complete.
        int textButtonNext = pagePosition == 3 ? R.string.btn_complete : R.string.btn_next;
        btnContinue.setText(textButtonNext);

        // Рапортим презентеру о том, что открыли новый экран
        presenter.openedNewScreen(pagePosition);
    }

    @OnClick(R.id.btnApply)
    public void onClickContinue() {
        // PageControllerView decides whether this moves to the next page or, on the last page,
        // reports completion back through onCompleteClicked.
        pcvOnboarding.onNextClicled();
    }

    @Override
    public void onCompleteClicked() {
        presenter.onCompleteClicked();
    }

    @Override
    public void onSkipClicked(int currentScreen) {
        presenter.onSkipClicked(currentScreen);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes get no handling here beyond the super call.
        if (requestCode == Const.REQUEST_NEEDED_PERMISSIONS) {
            presenter.onRequestPermissionResult(resultCode);
        }
    }
}
