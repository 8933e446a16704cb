/*
 * Supplies Expandable.ExpandableProvider by taking an ExpandableProviderImpl from its provider and
 * passing it through ReviewModule.provideExpandableProvider, which returns it unchanged. The
 * result is therefore the same object the ExpandableProviderImpl provider gives, seen through the
 * interface.
 */
package bbm.browse.product.details.review.di;

import bbm.browse.product.details.view.Expandable;
import bbm.browse.product.details.view.ExpandableProviderImpl;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProvideExpandableProviderFactory implements Factory<Expandable.ExpandableProvider> {
  private final ReviewModule module;

  private final Provider<ExpandableProviderImpl> provider;

  public ProvideExpandableProviderFactory(ReviewModule module,
      Provider<ExpandableProviderImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Expandable.ExpandableProvider get() {
    return proxyProvideExpandableProvider(module, provider.get());
  }

  public static ProvideExpandableProviderFactory create(ReviewModule module,
      Provider<ExpandableProviderImpl> provider) {
    return new ProvideExpandableProviderFactory(module, provider);
  }

  public static Expandable.ExpandableProvider proxyProvideExpandableProvider(ReviewModule instance,
      ExpandableProviderImpl expandableProvider) {
    // The module only returns its argument, so this null check fails only if the
    // ExpandableProviderImpl provider itself yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideExpandableProvider(expandableProvider));
  }
}
