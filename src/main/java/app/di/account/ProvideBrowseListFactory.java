/*
 * Builds a MainToolbarSet from a ToolbarSetForwarder via
 * AccountFragmentModule.provideMainToolbarSetter. It depends on the forwarder rather than on the
 * fragment.
 */
package app.di.account;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseListFactory implements Factory<MainToolbarSet> {
  private final AccountFragmentModule module;

  private final Provider<ToolbarSetForwarder> forwarderProvider;

  public ProvideBrowseListFactory(AccountFragmentModule module,
      Provider<ToolbarSetForwarder> forwarderProvider) {
    this.module = module;
    this.forwarderProvider = forwarderProvider;
  }

  /**
   * The forwarder is requested on each call, so the module receives whichever forwarder instance
   * the provider yields at that time.
   */
  @Override
  public MainToolbarSet get() {
    return provideBrowseList(module, forwarderProvider.get());
  }

  public static ProvideBrowseListFactory create(AccountFragmentModule module,
      Provider<ToolbarSetForwarder> forwarderProvider) {
    return new ProvideBrowseListFactory(module, forwarderProvider);
  }

  /**
   * A null from provideMainToolbarSetter is turned into a NullPointerException.
   */
  public static MainToolbarSet provideBrowseList(AccountFragmentModule instance,
      ToolbarSetForwarder forwarder) {
    return Preconditions.checkNotNullFromProvides(instance.provideMainToolbarSetter(forwarder));
  }
}
