/*
 * Builds a NavigationPromotionClickListener around a FragmentNavigationHandler. get reads the
 * handler from the held provider and passes it to newInstance, which calls the listener's
 * constructor, so each get returns a new listener. create only wraps the constructor.
 */
package bbm.browse.product.results.view.productadapter;

import app.navigation3.FragmentNavigationHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProductViewHolderFactory implements Factory<NavigationPromotionClickListener> {
  private final Provider<FragmentNavigationHandler> contextProvider;

  public ProductViewHolderFactory(Provider<FragmentNavigationHandler> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ProductViewHolderFactory create(
      Provider<FragmentNavigationHandler> contextProvider) {
    return new ProductViewHolderFactory(contextProvider);
  }

  public static NavigationPromotionClickListener newInstance(FragmentNavigationHandler context) {
    return new NavigationPromotionClickListener(context);
  }

  @Override
  public NavigationPromotionClickListener get() {
    return newInstance(contextProvider.get());
  }
}
