/*
 * Supplies MainToolbarSet.ToolbarCallback2 from the ReviewFragment given by its provider:
 * ReviewModule.provideNavigatorHost casts the fragment's host activity to that interface.
 */
package bbm.browse.product.details.review.di;

import bbm.browse.product.details.review.view.ReviewFragment;
import bbm.browse.view.MainToolbarSet;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProvideNavigatorHostFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final ReviewModule module;

  private final Provider<ReviewFragment> provider;

  public ProvideNavigatorHostFactory(ReviewModule module, Provider<ReviewFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    // The fragment must be attached when this runs. A null activity fails the null check in the
    // proxy, and an activity not implementing ToolbarCallback2 fails the cast in the module.
    return proxyProvideNavigatorHost(module, provider.get());
  }

  public static ProvideNavigatorHostFactory create(ReviewModule module,
      Provider<ReviewFragment> provider) {
    return new ProvideNavigatorHostFactory(module, provider);
  }

  public static MainToolbarSet.ToolbarCallback2 proxyProvideNavigatorHost(ReviewModule instance,
      ReviewFragment view) {
    return Preconditions.checkNotNullFromProvides(instance.provideNavigatorHost(view));
  }
}
