/*
 * Dagger factory that builds a new ReviewItemsAdapter on each get, taking the date formatter and
 * expand-animator factory from their providers at that moment.
 */
package bbm.browse.product.details.review.view;

import bbm.browse.product.details.view.ExpandableDescription;

import com.velnerix.bbm.app.util.RelativeDateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewItemsAdapterFactory implements Factory<ReviewItemsAdapter> {
  private final Provider<RelativeDateFormatter> dateFormatterProvider;
  private final Provider<ExpandableDescription.ExpandAnimatorFactory> expandableFactoryProvider;

  @Override
  public ReviewItemsAdapter get() {
    return createAdapter();
  }

  public ReviewItemsAdapterFactory(Provider<RelativeDateFormatter> dateFormatterProvider, Provider<ExpandableDescription.ExpandAnimatorFactory> expandableFactoryProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.expandableFactoryProvider = expandableFactoryProvider;
  }

  /**
   * Each call asks both providers again, so whether adapters share a formatter or animator factory
   * depends on the providers' scope.
   */
  public ReviewItemsAdapter createAdapter() {
    return new ReviewItemsAdapter(dateFormatterProvider.get(), expandableFactoryProvider.get());
  }

  public static ReviewItemsAdapterFactory create(Provider<RelativeDateFormatter> dateFormatterProvider, Provider<ExpandableDescription.ExpandAnimatorFactory> expandableFactoryProvider) {
    return new ReviewItemsAdapterFactory(dateFormatterProvider, expandableFactoryProvider);
  }
}
