/*
 * Supplies a ReviewFormPresenter by handing the ReviewPresenter from its provider to
 * ReviewModule.providePresenter.
 */
package app.review.di;

import review.ReviewPresenter;
import reviewform.ReviewFormPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Exposes ReviewPresenter as ReviewFormPresenter through the module; uncached, so each get()
 * calls it again.
 */
public final class ReviewRepositoryFactory implements Factory<ReviewFormPresenter> {
  private final ReviewModule module;

  private final Provider<ReviewPresenter> provider;

  /**
   * Keeps the provider rather than a presenter, so the presenter is fetched only when get() runs.
   */
  public ReviewRepositoryFactory(ReviewModule module, Provider<ReviewPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReviewFormPresenter get() {
    return provideReviewRepository(module, provider.get());
  }

  public static ReviewRepositoryFactory create(ReviewModule module,
      Provider<ReviewPresenter> provider) {
    return new ReviewRepositoryFactory(module, provider);
  }

  /**
   * Callable with just the module and a presenter, with no factory instance. A null from
   * providePresenter throws a NullPointerException through Preconditions rather than reaching the
   * caller.
   */
  public static ReviewFormPresenter provideReviewRepository(ReviewModule instance,
      ReviewPresenter reviewPresenter) {
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(reviewPresenter));
  }
}
