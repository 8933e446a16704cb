package bbm.browse.product.details.review.view;

import inject.Provider2;

import dagger.internal.Factory;

/**
 * Each get() resolves the adapter provider again and returns a new ReviewViewImpl.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewViewImplFactory implements Factory<ReviewViewImpl> {
  private final Provider2<ReviewAdapterBase> provider;

  public ReviewViewImplFactory(Provider2<ReviewAdapterBase> provider) {
    this.provider = provider;
  }

  @Override
  public ReviewViewImpl get() {
    return newInstance(provider.get());
  }

  public static ReviewViewImplFactory create(Provider2<ReviewAdapterBase> provider) {
    return new ReviewViewImplFactory(provider);
  }

  public static ReviewViewImpl newInstance(ReviewAdapterBase adapter) {
    return new ReviewViewImpl(adapter);
  }
}
