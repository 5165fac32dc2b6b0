/*
 * injectMembers reuses the static setter of the ABaseActivity injector for the inherited field. It
 * then sets authService through its own static setter, which a subclass's injector can call in
 * turn.
 */
package info.zalvirex.ss.presentation.auth.v1;

import dagger.MembersInjector;

import info.zalvirex.ss.app.bugshaker.IBugshakerHelper;
import info.zalvirex.ss.presentation.common.ABaseActivity_MembersInjector;

import javax.inject.Provider;

/**
 * Fills an AuthActivity's injected fields: the base-class helper first, then the auth service.
 */
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  private final Provider<IBugshakerHelper> bugshakerHelperProvider;

  private final Provider<AuthService> authServiceProvider;

  public AuthActivity_MembersInjector(Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<AuthService> authServiceProvider) {
    this.bugshakerHelperProvider = bugshakerHelperProvider;
    this.authServiceProvider = authServiceProvider;
  }

  public static MembersInjector<AuthActivity> create(
      Provider<IBugshakerHelper> bugshakerHelperProvider,
      Provider<AuthService> authServiceProvider) {
    return new AuthActivity_MembersInjector(bugshakerHelperProvider, authServiceProvider);
  }

  @Override
  public void injectMembers(AuthActivity instance) {
    ABaseActivity_MembersInjector.injectBugshakerHelper(instance, bugshakerHelperProvider.get());
    injectAuthService(instance, authServiceProvider.get());
  }

  /**
   * Writes the package-visible field directly; the value is not checked for null.
   */
  public static void injectAuthService(AuthActivity instance, AuthService authService) {
    instance.authService = authService;
  }
}
