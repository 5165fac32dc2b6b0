/*
 * Tells the MVP library how to fill OnboardingActivity's presenter field. It lists one field
 * binder. That binder gets the presenter through the activity's provide() method and then writes
 * the presenter back into the activity's presenter field.
 */
package info.zalvirex.ss.presentation.onboarding;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class OnboardingActivity$$PresentersBinder extends PresenterBinder<info.zalvirex.ss.presentation.onboarding.OnboardingActivity> {

    @Override
    public List<PresenterField<OnboardingActivity>> getPresenterFields() {
        List<PresenterField<OnboardingActivity>> list1 = new ArrayList<>(1);
        list1.add(new presenterBinder());
        return list1;
    }

    public class presenterBinder extends PresenterField<OnboardingActivity> {
        public presenterBinder() {
            super("presenter", null, OnboardingPresenter.class);
        }

        @Override
        public void bind(OnboardingActivity target, MvpPresenter presenter) {
            target.presenter = (OnboardingPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(OnboardingActivity activity) {
            // Returns whatever provide() holds, which is the instance Dagger injected into the
            // activity, so the library reuses that object and does not build its own.
            return activity.provide();
        }
    }

}
