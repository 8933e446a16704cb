/*
 * Builds ReviewViewImpl instances for Dagger. get() reads one ReviewAdapterBase from its provider
 * and passes it to newInstance, which calls the package-private constructor. Nothing is cached, so
 * each get() yields a new view wrapping that adapter.
 */
package bbm.browse.product.details.review.view;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewViewImplFactory implements Factory<ReviewViewImpl> {
  private final Provider<ReviewAdapterBase> provider;

  public ReviewViewImplFactory(Provider<ReviewAdapterBase> provider) {
    this.provider = provider;
  }

  @Override
  public ReviewViewImpl get() {
    return newInstance(provider.get());
  }

  public static ReviewViewImplFactory create(Provider<ReviewAdapterBase> provider) {
    return new ReviewViewImplFactory(provider);
  }

  public static ReviewViewImpl newInstance(ReviewAdapterBase adapter) {
    return new ReviewViewImpl(adapter);
  }
}
