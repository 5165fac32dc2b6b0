/*
 * Supplies the package name String by delegating to AppModule.providePackageName, which returns
 * the value read in the module's constructor. The null check throws if that lookup produced null.
 */
package info.zalvirex.ss.app.injections.global;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePackageNameFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidePackageNameFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePackageName(module);
  }

  public static AppModule_ProvidePackageNameFactory create(AppModule module) {
    return new AppModule_ProvidePackageNameFactory(module);
  }

  public static String providePackageName(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePackageName());
  }
}
