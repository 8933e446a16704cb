/*
 * Supplies SizeListener by passing the ScrollPresenter from its provider through
 * ReviewModule.provideReviewPresenter, which returns it unchanged. ReviewFragment receives it as
 * presenter and forwards app bar offsets, button presses and the end of its view setup to it, so
 * those calls land on the ScrollPresenter.
 */
package bbm.browse.product.details.review.di;

import app.config.SizeListener;
import app.di.factory2.ScrollPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProvideReviewPresenterFactory implements Factory<SizeListener> {
  private final ReviewModule module;

  private final Provider<ScrollPresenter> provider;

  public ProvideReviewPresenterFactory(ReviewModule module,
      Provider<ScrollPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SizeListener get() {
    return proxyProvideReviewPresenter(module, provider.get());
  }

  public static ProvideReviewPresenterFactory create(ReviewModule module,
      Provider<ScrollPresenter> provider) {
    return new ProvideReviewPresenterFactory(module, provider);
  }

  public static SizeListener proxyProvideReviewPresenter(ReviewModule instance,
      ScrollPresenter presenter) {
    // A null presenter triggers a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewPresenter(presenter));
  }
}
