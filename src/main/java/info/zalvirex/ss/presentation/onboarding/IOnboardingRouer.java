/*
 * Navigation contract the onboarding presenter calls to leave onboarding or open a system settings
 * screen, each taking the launching Context.
 */
package info.zalvirex.ss.presentation.onboarding;

import android.content.Context;

public interface IOnboardingRouer {
    void openLiveCamera(Context context);

    void openAuth(Context context);

    void openBatteryIgnoreSettings(Context context);
}
