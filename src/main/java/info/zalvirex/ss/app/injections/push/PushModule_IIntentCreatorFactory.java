/*
 * Dagger Factory around PushModule.iIntentCreator. get() reads the package name from its provider
 * and returns a new IntentCreator built from it.
 */
package info.zalvirex.ss.app.injections.push;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import info.zalvirex.ss.presentation.routing.IIntentCreator;

import javax.inject.Provider;

public final class PushModule_IIntentCreatorFactory implements Factory<IIntentCreator> {
  private final PushModule module;

  /**
   * Queried on every get(), not at construction, so the string need not be available until first
   * use.
   */
  private final Provider<String> packageNameProvider;

  public PushModule_IIntentCreatorFactory(
      PushModule module, Provider<String> packageNameProvider) {
    this.module = module;
    this.packageNameProvider = packageNameProvider;
  }

  @Override
  public IIntentCreator get() {
    return iIntentCreator(module, packageNameProvider.get());
  }

  public static PushModule_IIntentCreatorFactory create(
      PushModule module, Provider<String> packageNameProvider) {
    return new PushModule_IIntentCreatorFactory(module, packageNameProvider);
  }

  public static IIntentCreator iIntentCreator(PushModule instance, String packageName) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.iIntentCreator(packageName));
  }
}
