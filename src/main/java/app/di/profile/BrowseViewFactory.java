/*
 * Supplies a MainToolbarSet by passing the ToolbarSetForwarder from its provider to
 * PersonalDetailsModule.provideMainToolbarSetter. Each get() resolves the forwarder again and
 * calls the static provideBrowseView, which holds this file's only call into the module.
 */
package app.di.profile;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BrowseViewFactory implements Factory<MainToolbarSet> {
  private final PersonalDetailsModule module;

  private final Provider<ToolbarSetForwarder> browseProvider;

  public BrowseViewFactory(PersonalDetailsModule module,
      Provider<ToolbarSetForwarder> browseProvider) {
    this.module = module;
    this.browseProvider = browseProvider;
  }

  public static BrowseViewFactory create(PersonalDetailsModule module,
      Provider<ToolbarSetForwarder> browseProvider) {
    return new BrowseViewFactory(module, browseProvider);
  }

  public static MainToolbarSet provideBrowseView(PersonalDetailsModule instance,
      ToolbarSetForwarder browseSubView) {
    // Throws NullPointerException if the module method returns null, instead of handing null to
    // injected classes.
    return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarSetter(browseSubView));
  }

  @Override
  public MainToolbarSet get() {
    return provideBrowseView(module, browseProvider.get());
  }
}
