/*
 * Provides a TextNotifier.TextNotifierCallback by passing the EditPersonalDetailsFragment from its
 * provider to PersonalDetailsModule.provideSuccessDispatcherCallback. get() resolves the fragment
 * on each call and delegates to the static method, which a component may also call with a fragment
 * it has already resolved.
 */
package app.di.profile;

import bbm.browse.view.TextNotifier;
import bbm.editpersonaldetails.view.EditPersonalDetailsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class BrowseSubviewFactory implements Factory<TextNotifier.TextNotifierCallback> {
  private final PersonalDetailsModule module;

  private final Provider<EditPersonalDetailsFragment> viewProvider;

  public BrowseSubviewFactory(PersonalDetailsModule module,
      Provider<EditPersonalDetailsFragment> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  public static BrowseSubviewFactory create(PersonalDetailsModule module,
      Provider<EditPersonalDetailsFragment> viewProvider) {
    return new BrowseSubviewFactory(module, viewProvider);
  }

  public static TextNotifier.TextNotifierCallback provideBrowseSubview(PersonalDetailsModule instance,
      EditPersonalDetailsFragment view) {
    // Throws NullPointerException when the module returns null, so the failure happens at
    // provision time and not when the callback is first used.
    return Preconditions.checkNotNullFromProvides(instance.provideSuccessDispatcherCallback(view));
  }

  @Override
  public TextNotifier.TextNotifierCallback get() {
    return provideBrowseSubview(module, viewProvider.get());
  }
}
