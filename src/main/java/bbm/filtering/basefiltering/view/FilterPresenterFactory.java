/*
 * Stateless Dagger factory that returns a new PricingFacetTitleFormatterImpl on each get(), while
 * create() always hands back the one shared factory instance.
 */
package bbm.filtering.basefiltering.view;

import dagger.internal.Factory;

public final class FilterPresenterFactory implements Factory {
  @Override
  public PricingFacetTitleFormatterImpl get() {
    return newInstance();
  }

  public static FilterPresenterFactory create() {
    return InstanceHolder.getInstance();
  }

  /**
   * Needs no dependencies, so a single factory can serve every caller.
   */
  public static PricingFacetTitleFormatterImpl newInstance() {
    return new PricingFacetTitleFormatterImpl();
  }

  // Holds the single factory instance, created on first access.
  private static final class InstanceHolder {
    private static final FilterPresenterFactory INSTANCE = new FilterPresenterFactory();

    static FilterPresenterFactory getInstance() {
      return INSTANCE;
    }
  }
}
