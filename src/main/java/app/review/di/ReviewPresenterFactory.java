/*
 * Supplies a ReviewView by handing the WriteReviewActivity from its provider to
 * ReviewModule.provideView. Each get() repeats both calls, so no view is reused.
 */
package app.review.di;

import bbm.review.view.WriteReviewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import reviewform.ReviewView;

public final class ReviewPresenterFactory implements Factory<ReviewView> {
  private final ReviewModule module;

  private final Provider<WriteReviewActivity> provider;

  public ReviewPresenterFactory(ReviewModule module, Provider<WriteReviewActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReviewView get() {
    return provideReviewPresenter(module, provider.get());
  }

  public static ReviewPresenterFactory create(ReviewModule module,
      Provider<WriteReviewActivity> provider) {
    return new ReviewPresenterFactory(module, provider);
  }

  /**
   * Callable without a factory instance. A null from provideView throws a NullPointerException
   * through Preconditions instead of being returned.
   */
  public static ReviewView provideReviewPresenter(ReviewModule instance, WriteReviewActivity model) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(model));
  }
}
