/*
 * Supplies a ReviewUseCase by giving the GetUserCredentials from its provider to
 * ReviewModule.provideCreateReviewUseCase. Each get() makes fresh provider and module calls.
 */
package app.review.di;

import bbm.review.domain.usecase.GetUserCredentials;
import bbm.review.domain.usecase.ReviewUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewUseCaseFactory implements Factory<ReviewUseCase> {
  private final ReviewModule module;

  private final Provider<GetUserCredentials> provider;

  public ReviewUseCaseFactory(ReviewModule module, Provider<GetUserCredentials> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReviewUseCase get() {
    return provideReviewUseCase(module, provider.get());
  }

  public static ReviewUseCaseFactory create(ReviewModule module,
      Provider<GetUserCredentials> provider) {
    return new ReviewUseCaseFactory(module, provider);
  }

  /**
   * Needs no factory instance. A null from provideCreateReviewUseCase throws a
   * NullPointerException through Preconditions instead of being returned.
   */
  public static ReviewUseCase provideReviewUseCase(ReviewModule instance,
      GetUserCredentials getUserCredentials) {
    return Preconditions.checkNotNullFromProvides(instance.provideCreateReviewUseCase(getUserCredentials));
  }
}
