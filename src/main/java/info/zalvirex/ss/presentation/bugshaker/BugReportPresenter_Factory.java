/*
 * Builds BugReportPresenter objects from an IBugReportInteractor provider. Each get call resolves
 * the provider and constructs a new presenter through newInstance. The activity's @PerActivity
 * scoping happens in the component that uses this factory, not here.
 */
package info.zalvirex.ss.presentation.bugshaker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BugReportPresenter_Factory implements Factory<BugReportPresenter> {
  private final Provider<IBugReportInteractor> interactorProvider;

  public BugReportPresenter_Factory(Provider<IBugReportInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public BugReportPresenter get() {
    return newInstance(interactorProvider.get());
  }

  public static BugReportPresenter_Factory create(
      Provider<IBugReportInteractor> interactorProvider) {
    return new BugReportPresenter_Factory(interactorProvider);
  }

  public static BugReportPresenter newInstance(IBugReportInteractor interactor) {
    return new BugReportPresenter(interactor);
  }
}
