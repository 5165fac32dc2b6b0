package info.zalvirex.ss.presentation.auth.v3;

import static org.junit.Assert.assertTrue;

import info.zalvirex.ss.R;
import info.zalvirex.ss.presentation.auth.v3.phone.AuthPhoneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AuthRootActivityTest {

    @Test
    public void opensOnThePhoneStepWithTheFieldAndTheDemoButton() {
        AuthRootActivity activity = Robolectric.buildActivity(AuthRootActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AuthPhoneFragment);
        assertTrue(activity.findViewById(R.id.metPhone).isShown());
        assertTrue(activity.findViewById(R.id.flBtnDemo).isShown());
    }
}
