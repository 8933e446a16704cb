/*
 * Supplies a StatusView built by HomeModule.provideSearchHeaderDelegate from the HomeFragment that
 * its provider returns.
 */
package app.home;

import bbm.browse.home.view.HomeFragment;
import bbm.browse.view.StatusView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class HomeFooterFactory implements Factory<StatusView> {
  private final HomeModule module;

  private final Provider<HomeFragment> fragmentProvider;

  public HomeFooterFactory(HomeModule module, Provider<HomeFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StatusView get() {
    // Resolves the fragment on every call and delegates to the static method, so both paths share
    // one null check.
    return provideHomeFooter(module, fragmentProvider.get());
  }

  public static HomeFooterFactory create(HomeModule module,
      Provider<HomeFragment> fragmentProvider) {
    return new HomeFooterFactory(module, fragmentProvider);
  }

  public static StatusView provideHomeFooter(HomeModule instance, HomeFragment fragment) {
    // Throws NullPointerException if provideSearchHeaderDelegate returns null, so injected
    // StatusView values are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideSearchHeaderDelegate(fragment));
  }
}
