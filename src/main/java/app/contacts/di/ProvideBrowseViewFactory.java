/*
 * Dagger factory that produces a MainToolbarSet. On each call, get() resolves a
 * ToolbarSetForwarder from the stored provider and passes it to the module's provideToolbarSetter.
 * The static provideBrowseView lets generated code call the module directly.
 */
package app.contacts.di;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseViewFactory implements Factory<MainToolbarSet> {
  private final ContactPreferencesToolbarModule component;

  private final Provider provider;

  public ProvideBrowseViewFactory(ContactPreferencesToolbarModule component, Provider provider) {
    this.component = component;
    this.provider = provider;
  }

  public static ProvideBrowseViewFactory create(ContactPreferencesToolbarModule component,
      Provider provider) {
    return new ProvideBrowseViewFactory(component, provider);
  }

  public static MainToolbarSet provideBrowseView(ContactPreferencesToolbarModule component,
      ToolbarSetForwarder toolbarSetter) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // here instead of being injected.
    return Preconditions.checkNotNullFromProvides(component.provideToolbarSetter(toolbarSetter));
  }

  @Override
  public MainToolbarSet get() {
    return provideBrowseView(this.component, (ToolbarSetForwarder)this.provider.get());
  }
}
