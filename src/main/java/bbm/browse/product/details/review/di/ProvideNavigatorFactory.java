/*
 * Supplies MainToolbarSet by handing the ToolbarSetForwarder from its provider to
 * ReviewModule.provideNavigator, which returns the forwarder unchanged. The injected navigator is
 * therefore that forwarder seen through the MainToolbarSet interface, and ReviewFragment returns
 * it from getToolbar.
 */
package bbm.browse.product.details.review.di;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProvideNavigatorFactory implements Factory<MainToolbarSet> {
  private final ReviewModule module;

  private final Provider<ToolbarSetForwarder> provider;

  public ProvideNavigatorFactory(ReviewModule module, Provider<ToolbarSetForwarder> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainToolbarSet get() {
    return proxyProvideNavigator(module, provider.get());
  }

  public static ProvideNavigatorFactory create(ReviewModule module,
      Provider<ToolbarSetForwarder> provider) {
    return new ProvideNavigatorFactory(module, provider);
  }

  public static MainToolbarSet proxyProvideNavigator(ReviewModule instance,
      ToolbarSetForwarder forwarder) {
    // Throws a NullPointerException instead of returning null.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(forwarder));
  }
}
