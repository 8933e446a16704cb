/*
 * Supplies a CategoryNavigator by passing the DeepLinkNavigator from its provider to
 * BrowseModule.provideDeepLinkNavigator, so the bound value is whatever the module derives from
 * that navigator. The factory caches nothing, and each get call repeats the lookup and the module
 * call.
 */
package app.browse.di;

import javax.inject.Provider;
import com.velnerix.bbm.navigation.CategoryNavigator;
import com.velnerix.bbm.navigation.DeepLinkNavigator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideNavigationFactory implements Factory<CategoryNavigator> {
  private final BrowseModule module;

  private final Provider<DeepLinkNavigator> navigationRequestProvider;

  public ProvideNavigationFactory(BrowseModule module,
      Provider<DeepLinkNavigator> navigationRequestProvider) {
    this.module = module;
    this.navigationRequestProvider = navigationRequestProvider;
  }

  @Override
  public CategoryNavigator get() {
    return provideNavigation(module, this.navigationRequestProvider.get());
  }

  public static ProvideNavigationFactory create(BrowseModule module,
      Provider<DeepLinkNavigator> navigationRequestProvider) {
    return new ProvideNavigationFactory(module, navigationRequestProvider);
  }

  /**
   * checkNotNullFromProvides throws if the module returns null.
   */
  public static CategoryNavigator provideNavigation(BrowseModule instance,
      DeepLinkNavigator deepLinkNavigator) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkNavigator(deepLinkNavigator));
  }
}
