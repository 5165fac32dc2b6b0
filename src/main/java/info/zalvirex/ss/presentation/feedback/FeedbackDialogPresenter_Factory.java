/*
 * Builds FeedbackDialogPresenter objects for Dagger. Each get() takes an IUserProfileInteractor
 * from the stored provider and passes it to the static newInstance, which constructs a new
 * presenter on every call. create only wraps a provider in a factory.
 */
package info.zalvirex.ss.presentation.feedback;

import dagger.internal.Factory;

import info.zalvirex.ss.domain.interactors.user.IUserProfileInteractor;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes", "UnusedDeclaration"})
public final class FeedbackDialogPresenter_Factory implements Factory<FeedbackDialogPresenter> {
  private final Provider<IUserProfileInteractor> userInteractorProvider;

  public FeedbackDialogPresenter_Factory(Provider<IUserProfileInteractor> userInteractorProvider) {
    this.userInteractorProvider = userInteractorProvider;
  }

  @Override
  public FeedbackDialogPresenter get() {
    return newInstance(userInteractorProvider.get());
  }

  public static FeedbackDialogPresenter_Factory create(Provider<IUserProfileInteractor> userInteractorProvider) {
    return new FeedbackDialogPresenter_Factory(userInteractorProvider);
  }

  // Callers that already hold an interactor can use this directly, skipping the provider.
  public static FeedbackDialogPresenter
  newInstance(IUserProfileInteractor userInteractor) {
    return new FeedbackDialogPresenter(userInteractor);
  }
}
