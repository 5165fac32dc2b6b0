/*
 * Tells the MVP library how to fill PhoneAuthFragment's presenter field. getPresenterFields
 * returns a single PresenterField for "presenter". Its providePresenter gets the instance from the
 * fragment's provide(), and its bind casts that instance to PhoneAuthPresenter and stores it.
 */
package info.zalvirex.ss.presentation.auth.v1;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;

import java.util.ArrayList;
import java.util.List;

public class PhoneAuthFragment$$PresentersBinder extends PresenterBinder<PhoneAuthFragment> {
    @Override
    public List<PresenterField<PhoneAuthFragment>> getPresenterFields() {
        List<PresenterField<PhoneAuthFragment>> list = new ArrayList<>(1);
        list.add(new presenterBinder());
        return list;
    }

    
    public class presenterBinder extends PresenterField<PhoneAuthFragment> {
        public presenterBinder() {
            super("presenter", null, PhoneAuthPresenter.class);
        }

        @Override
        public void bind(PhoneAuthFragment target, MvpPresenter presenter) {
            target.presenter = (PhoneAuthPresenter) presenter;
        }

        @Override
        public MvpPresenter<?> providePresenter(PhoneAuthFragment target) {
            // provide() returns the field that Dagger filled, so inject must run before this is
            // asked for, or it returns null.
            return target.provide();
        }
    }
    
    
}
