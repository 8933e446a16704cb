/*
 * Supplies a String by passing the WriteReviewActivity from its provider to
 * ReviewModule.provideProductId. Every get() calls both again, with nothing cached.
 */
package app.review.di;

import bbm.review.view.WriteReviewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewTitleFactory implements Factory<String> {
  private final ReviewModule module;

  private final Provider<WriteReviewActivity> provider;

  public ReviewTitleFactory(ReviewModule module, Provider<WriteReviewActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public String get() {
    return provideReviewTitle(module, provider.get());
  }

  public static ReviewTitleFactory create(ReviewModule module,
      Provider<WriteReviewActivity> provider) {
    return new ReviewTitleFactory(module, provider);
  }

  /**
   * A null from provideProductId throws a NullPointerException through Preconditions, so the
   * returned String is never null.
   */
  public static String provideReviewTitle(ReviewModule instance, WriteReviewActivity model) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductId(model));
  }
}
