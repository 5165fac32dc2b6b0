/*
 * Dagger Factory around OnboardingModule.router. Each get() reads the package name from its
 * provider and builds a new OnboardingRouter through the module.
 */
package info.zalvirex.ss.app.injections.onboarding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.presentation.onboarding.IOnboardingRouer;

import javax.inject.Provider;

public final class OnboardingModule_RouterFactory implements Factory<IOnboardingRouer> {
  private final OnboardingModule module;

  /**
   * Read on every get() rather than at construction, so the string is not needed until the first
   * router is requested.
   */
  private final Provider<String> packageNAmeProvider;

  public OnboardingModule_RouterFactory(
      OnboardingModule module, Provider<String> packageNAmeProvider) {
    this.module = module;
    this.packageNAmeProvider = packageNAmeProvider;
  }

  @Override
  public IOnboardingRouer get() {
    return router(module, packageNAmeProvider.get());
  }

  public static OnboardingModule_RouterFactory create(
      OnboardingModule module, Provider<String> packageNAmeProvider) {
    return new OnboardingModule_RouterFactory(module, packageNAmeProvider);
  }

  public static IOnboardingRouer router(OnboardingModule instance, String packageNAme) {
    // Fails with NullPointerException if the module ever returns null.
    return Preconditions.checkNotNullFromProvides(instance.router(packageNAme));
  }
}
