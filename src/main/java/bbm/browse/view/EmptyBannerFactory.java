/*
 * Hands out one shared factory instance, and each get() builds a new SearchToolbarView with no
 * dependencies.
 */
package bbm.browse.view;

import dagger.internal.Factory;

public final class EmptyBannerFactory implements Factory<SearchToolbarView> {
  /**
   * Stateless, so a single shared instance is enough.
   */
  private static final EmptyBannerFactory INSTANCE = new EmptyBannerFactory();

  @Override
  public SearchToolbarView get() {
    return new SearchToolbarView();
  }

  public static EmptyBannerFactory getInstance() {
    return INSTANCE;
  }
}
