/*
 * Supplies a PermissionHandler by handing the StoreFinderFragment from its provider to
 * FragmentModule.providePermissionHandler; the static method does the same when the fragment is
 * already resolved. Because of checkNotNullFromProvides, a null from the module throws rather than
 * reaching callers.
 */
package app.di5;

import bbm.storefinder.view.StoreFinderFragment;

import com.velnerix.bbm.app.permission.PermissionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidePermissionManagerFactory implements Factory<PermissionHandler> {
  private final FragmentModule module;

  private final javax.inject.Provider<StoreFinderFragment> provider;

  public ProvidePermissionManagerFactory(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvidePermissionManagerFactory create(FragmentModule module,
      javax.inject.Provider<StoreFinderFragment> provider) {
    return new ProvidePermissionManagerFactory(module, provider);
  }

  public static PermissionHandler providePermissionManager(FragmentModule module,
      StoreFinderFragment provider) {
    return Preconditions.checkNotNullFromProvides(module.providePermissionHandler(provider));
  }

  /**
   * Each call resolves the fragment and runs the module method again.
   */
  @Override
  public PermissionHandler get() {
    return providePermissionManager(module, provider.get());
  }
}
