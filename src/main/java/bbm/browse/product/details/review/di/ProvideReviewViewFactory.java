/*
 * Supplies LifecycleListener by passing the ReviewFragment from its provider through
 * ReviewModule.provideReviewView, which returns it unchanged. The fragment implements
 * LifecycleListener itself, so whoever injects this interface calls back into that same fragment.
 */
package bbm.browse.product.details.review.di;

import app.config.LifecycleListener;

import bbm.browse.product.details.review.view.ReviewFragment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProvideReviewViewFactory implements Factory<LifecycleListener> {
  private final ReviewModule module;

  private final Provider<ReviewFragment> provider;

  public ProvideReviewViewFactory(ReviewModule module, Provider<ReviewFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public LifecycleListener get() {
    return proxyProvideReviewView(module, provider.get());
  }

  public static ProvideReviewViewFactory create(ReviewModule module,
      Provider<ReviewFragment> provider) {
    return new ProvideReviewViewFactory(module, provider);
  }

  public static LifecycleListener proxyProvideReviewView(ReviewModule instance,
      ReviewFragment view) {
    // Throws a NullPointerException if the fragment provider yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewView(view));
  }
}
