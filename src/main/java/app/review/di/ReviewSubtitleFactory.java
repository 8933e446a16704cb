/*
 * Supplies a String by passing the WriteReviewActivity from its provider to
 * ReviewModule.provideProductName. Each get() repeats both calls, so no value is kept.
 */
package app.review.di;

import bbm.review.view.WriteReviewActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReviewSubtitleFactory implements Factory<String> {
  private final ReviewModule module;

  private final Provider<WriteReviewActivity> provider;

  public ReviewSubtitleFactory(ReviewModule module, Provider<WriteReviewActivity> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public String get() {
    return provideReviewSubtitle(module, provider.get());
  }

  public static ReviewSubtitleFactory create(ReviewModule module,
      Provider<WriteReviewActivity> provider) {
    return new ReviewSubtitleFactory(module, provider);
  }

  /**
   * A null name from the module throws a NullPointerException through Preconditions, so callers
   * never receive null.
   */
  public static String provideReviewSubtitle(ReviewModule instance, WriteReviewActivity model) {
    return Preconditions.checkNotNullFromProvides(instance.provideProductName(model));
  }
}
