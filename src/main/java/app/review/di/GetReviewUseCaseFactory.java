/*
 * Supplies a ReviewSubmitter by giving the PostReviewUseCase from its provider to
 * ReviewModule.provideSubmitReviewUseCase. Each get() calls both the provider and the module
 * again, so nothing is cached.
 */
package app.review.di;

import bbm.review.domain.usecase.PostReviewUseCase;
import bbm.review.domain.usecase.ReviewSubmitter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GetReviewUseCaseFactory implements Factory<ReviewSubmitter> {
  private final ReviewModule module;

  private final Provider<PostReviewUseCase> provider;

  public GetReviewUseCaseFactory(ReviewModule module, Provider<PostReviewUseCase> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReviewSubmitter get() {
    return provideGetReviewUseCase(module, provider.get());
  }

  public static GetReviewUseCaseFactory create(ReviewModule module,
      Provider<PostReviewUseCase> provider) {
    return new GetReviewUseCaseFactory(module, provider);
  }

  /**
   * Needs no factory instance. A null from provideSubmitReviewUseCase throws a
   * NullPointerException through Preconditions rather than being returned.
   */
  public static ReviewSubmitter provideGetReviewUseCase(ReviewModule instance,
      PostReviewUseCase postReviewUseCase) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitReviewUseCase(postReviewUseCase));
  }
}
