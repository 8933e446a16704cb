/*
 * Builds ReviewAdapter instances for Dagger from three providers: the image loader, the date
 * formatter and the expandable provider. get() reads one value from each provider and passes them
 * to newInstance, which calls the package-private ReviewAdapter constructor. That constructor is
 * reachable because this class sits in the same package. No instance is kept, so each get()
 * creates a new adapter.
 */
package bbm.browse.product.details.review.view;

import bbm.browse.product.details.view.Expandable;

import javax.inject.Provider;

import com.velnerix.bbm.app.utils.DateFormatter;

import dagger.internal.Factory;

import com.velnerix.bbm.app.net.image.ImageLoader;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReviewAdapterFactory implements Factory<ReviewAdapter> {
  private final Provider<ImageLoader> imageLoaderContextProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<Expandable.ExpandableProvider> expandableProviderProvider;

  public ReviewAdapterFactory(Provider<ImageLoader> imageLoaderContextProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<Expandable.ExpandableProvider> expandableProviderProvider) {
    this.imageLoaderContextProvider = imageLoaderContextProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.expandableProviderProvider = expandableProviderProvider;
  }

  @Override
  public ReviewAdapter get() {
    return newInstance(imageLoaderContextProvider.get(), dateFormatterProvider.get(), expandableProviderProvider.get());
  }

  public static ReviewAdapterFactory create(Provider<ImageLoader> imageLoaderContextProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<Expandable.ExpandableProvider> expandableProviderProvider) {
    return new ReviewAdapterFactory(imageLoaderContextProvider, dateFormatterProvider, expandableProviderProvider);
  }

  // Unlike the module proxies, this makes no null check and simply calls the constructor with the
  // three dependencies given.
  public static ReviewAdapter newInstance(ImageLoader imageLoaderContext,
      DateFormatter dateFormatter, Expandable.ExpandableProvider expandableProvider) {
    return new ReviewAdapter(imageLoaderContext, dateFormatter, expandableProvider);
  }
}
