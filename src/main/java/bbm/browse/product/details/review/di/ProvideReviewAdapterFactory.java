/*
 * Supplies ReviewAdapterBase by passing the ReviewAdapter from its provider through
 * ReviewModule.provideReviewAdapter, which returns it unchanged. Anything asking for
 * ReviewAdapterBase through this binding receives that ReviewAdapter. Whether it is the same
 * instance each time depends on how the provider is scoped.
 */
package bbm.browse.product.details.review.di;

import bbm.browse.product.details.review.view.ReviewAdapter;
import bbm.browse.product.details.review.view.ReviewAdapterBase;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProvideReviewAdapterFactory implements Factory<ReviewAdapterBase> {
  private final ReviewModule module;

  private final Provider<ReviewAdapter> provider;

  public ProvideReviewAdapterFactory(ReviewModule module, Provider<ReviewAdapter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ReviewAdapterBase get() {
    return proxyProvideReviewAdapter(module, provider.get());
  }

  public static ProvideReviewAdapterFactory create(ReviewModule module,
      Provider<ReviewAdapter> provider) {
    return new ProvideReviewAdapterFactory(module, provider);
  }

  public static ReviewAdapterBase proxyProvideReviewAdapter(ReviewModule instance,
      ReviewAdapter adapter) {
    // Fails with a NullPointerException if the adapter provider yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideReviewAdapter(adapter));
  }
}
