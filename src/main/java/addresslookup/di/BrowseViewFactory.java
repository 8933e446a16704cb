/*
 * Builds a MainToolbarSet on request by taking a ToolbarSetForwarder from its provider and handing
 * it to AppModule.provideBrowseView.
 */
package addresslookup.di;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
"unchecked",
"rawtypes"
})
public final class BrowseViewFactory implements Factory<MainToolbarSet> {
  private final AppModule module;

  private final Provider<ToolbarSetForwarder> providerProvider;

  public BrowseViewFactory(AppModule module, Provider<ToolbarSetForwarder> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public MainToolbarSet get() {
    return provideBrowseView(module, providerProvider.get());
  }

  public static BrowseViewFactory create(AppModule module,
      Provider<ToolbarSetForwarder> provider) {
    return new BrowseViewFactory(module, provider);
  }

  // Static entry point usable without a factory instance. The module result is null-checked, so a
  // null from provideBrowseView surfaces here as a NullPointerException instead of being injected.
  public static MainToolbarSet provideBrowseView(AppModule instance,
      ToolbarSetForwarder provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrowseView(provider));
  }
}
