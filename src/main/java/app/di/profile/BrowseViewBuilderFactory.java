/*
 * Dagger Factory that turns the EditPersonalDetailsFragment from its provider into a
 * MainToolbarSet.ToolbarCallback2 through PersonalDetailsModule.provideMainToolbarCallback. The
 * provider field supplies the fragment itself. get() fetches it on every call and delegates to the
 * static provideBrowseViewBuilder, which outside callers can use when they already have the
 * fragment.
 */
package app.di.profile;

import bbm.browse.view.MainToolbarSet;
import bbm.editpersonaldetails.view.EditPersonalDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BrowseViewBuilderFactory implements Factory<MainToolbarSet.ToolbarCallback2> {
  private final PersonalDetailsModule module;

  private final Provider<EditPersonalDetailsFragment> builderProvider;

  public BrowseViewBuilderFactory(PersonalDetailsModule module,
      Provider<EditPersonalDetailsFragment> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  public static BrowseViewBuilderFactory create(PersonalDetailsModule module,
      Provider<EditPersonalDetailsFragment> builderProvider) {
    return new BrowseViewBuilderFactory(module, builderProvider);
  }

  public static MainToolbarSet.ToolbarCallback2 provideBrowseViewBuilder(PersonalDetailsModule instance,
      EditPersonalDetailsFragment browseSubView) {
    // A null from the module method raises NullPointerException here, so the bound callback is
    // never null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarCallback(browseSubView));
  }

  @Override
  public MainToolbarSet.ToolbarCallback2 get() {
    return provideBrowseViewBuilder(module, builderProvider.get());
  }
}
