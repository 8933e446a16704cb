/*
 * Supplies a MainToolbarSet produced by JoinClubCardModule.provideMainToolbarSetter from a
 * ToolbarSetForwarder that the Provider resolves on each get(); create and the static
 * provideJoinClubView let callers skip the instance.
 */
package app.di.club;

import bbm.browse.view.MainToolbarSet;
import bbm.browse.view.ToolbarSetForwarder;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinClubViewFactory implements Factory<MainToolbarSet> {
  private final JoinClubCardModule module;

  private final Provider<ToolbarSetForwarder> forwarderProvider;

  public JoinClubViewFactory(
      JoinClubCardModule module, Provider<ToolbarSetForwarder> forwarderProvider) {
    this.module = module;
    this.forwarderProvider = forwarderProvider;
  }

  @Override
  public MainToolbarSet get() {
    return provideJoinClubView(module, forwarderProvider.get());
  }

  public static JoinClubViewFactory create(
      JoinClubCardModule module, Provider<ToolbarSetForwarder> forwarderProvider) {
    return new JoinClubViewFactory(module, forwarderProvider);
  }

  public static MainToolbarSet provideJoinClubView(
      JoinClubCardModule module, ToolbarSetForwarder forwarder) {
    // A null from the module raises NullPointerException rather than being returned.
    return Preconditions.checkNotNullFromProvides(module.provideMainToolbarSetter(forwarder));
  }
}
