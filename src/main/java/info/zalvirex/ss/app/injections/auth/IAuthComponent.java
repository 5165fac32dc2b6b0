/*
 * Defines the PerActivity subcomponent that injects eight screen classes from the v1 and v3 auth
 * packages. Its graph combines AuthModule with the bugshaker, event, user profile, user settings
 * and device modules. Every binding those screens request must come from these modules or the
 * parent component. Each PerActivity binding is shared by everything injected through one instance
 * of this subcomponent.
 */
package info.zalvirex.ss.app.injections.auth;

import dagger.Subcomponent;

import info.zalvirex.ss.app.bugshaker.injectioins.BugshakerModule;
import info.zalvirex.ss.app.injections.device.DevicesModule;
import info.zalvirex.ss.app.injections.event.EventModule;
import info.zalvirex.ss.app.injections.scopes.PerActivity;
import info.zalvirex.ss.app.injections.user_profile.UserProfileModule;
import info.zalvirex.ss.app.injections.user_settings.UserSettingsModule;
import info.zalvirex.ss.presentation.auth.v1.AuthActivity;
import info.zalvirex.ss.presentation.auth.v1.AuthFinishFragment;
import info.zalvirex.ss.presentation.auth.v1.PhoneAuthFragment;
import info.zalvirex.ss.presentation.auth.v1.SmsCodeFragment;
import info.zalvirex.ss.presentation.auth.v3.AuthRootActivity;
import info.zalvirex.ss.presentation.auth.v3.phone.AuthPhoneFragment;
import info.zalvirex.ss.presentation.auth.v3.signup.SignUpFragment;
import info.zalvirex.ss.presentation.auth.v3.sms.AuthSmsFragment;

@PerActivity
@Subcomponent(modules = {
    AuthModule.class, BugshakerModule.class, EventModule.class, UserProfileModule.class,
    UserSettingsModule.class, DevicesModule.class
})
public interface IAuthComponent {
  // Each overload injects the @Inject members of the exact type it names. A subclass passed in
  // gets only those members, not its own.
  void inject(AuthActivity authActivity);

  void inject(AuthFinishFragment fragment);

  void inject(PhoneAuthFragment fragment);

  void inject(SmsCodeFragment fragment);

  void inject(AuthRootActivity authRootActivity);

  void inject(AuthPhoneFragment fragment);

  void inject(SignUpFragment fragment);

  void inject(AuthSmsFragment fragment);
}
