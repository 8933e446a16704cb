/*
 * Supplies a ReviewTextCallback by giving the SaveUserCredentials from its provider to
 * ReviewModule.provideValidateReviewUseCase. Nothing is cached, so every get() calls both again.
 */
package app.review.di;

import bbm.review.domain.usecase.ReviewTextCallback;
import bbm.review.domain.usecase.SaveUserCredentials;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewUseCaseListFactory implements Factory<ReviewTextCallback> {
  private final ReviewModule module;

  private final Provider<SaveUserCredentials> provider;

  public ReviewUseCaseListFactory(ReviewModule module, Provider<SaveUserCredentials> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReviewTextCallback get() {
    return provideReviewUseCaseList(module, provider.get());
  }

  public static ReviewUseCaseListFactory create(ReviewModule module,
      Provider<SaveUserCredentials> provider) {
    return new ReviewUseCaseListFactory(module, provider);
  }

  /**
   * Works from the module and the credentials saver alone. A null from
   * provideValidateReviewUseCase throws a NullPointerException through Preconditions.
   */
  public static ReviewTextCallback provideReviewUseCaseList(ReviewModule instance,
      SaveUserCredentials saveUserCredentials) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidateReviewUseCase(saveUserCredentials));
  }
}
