/*
 * Dagger factory that turns a ClubCardFragment2 into an ErrorView.ErrorViewCallback through
 * FragmentModule.provideFragmentContract; create and the constructor only store the module and
 * provider, and nothing is resolved until get().
 */
package app.di4;

import bbm.browse.view.ErrorView;
import loyalty.view.ClubCardFragment2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseItemFactory implements Factory<ErrorView.ErrorViewCallback> {
  private final FragmentModule module;

  private final javax.inject.Provider viewProvider2;

  public BrowseItemFactory(FragmentModule module,
      javax.inject.Provider viewProvider2) {
    this.module = module;
    this.viewProvider2 = viewProvider2;
  }

  @Override
  public ErrorView.ErrorViewCallback get() {
    return provideBrowseItem(module, (ClubCardFragment2) viewProvider2.get());
  }

  public static BrowseItemFactory create(FragmentModule module,
      javax.inject.Provider view) {
    return new BrowseItemFactory(module, view);
  }

  public static ErrorView.ErrorViewCallback provideBrowseItem(FragmentModule instance, ClubCardFragment2 view) {
    // Throws NullPointerException when the module returns null instead of passing it on.
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentContract(view));
  }
}
