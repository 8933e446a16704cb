/*
 * Supplies an IntentFilter from BrowseModule.provideConnectivityIntentFilter with no other
 * dependencies; each get call asks the module again, and a null result raises an exception.
 */
package app.browse.di;

import android.content.IntentFilter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideIntentFilterFactory implements Factory<IntentFilter> {
  private final BrowseModule module;

  public ProvideIntentFilterFactory(BrowseModule module) {
    this.module = module;
  }

  @Override
  public IntentFilter get() {
    return provideIntentFilter(module);
  }

  public static ProvideIntentFilterFactory create(BrowseModule module) {
    return new ProvideIntentFilterFactory(module);
  }

  public static IntentFilter provideIntentFilter(BrowseModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityIntentFilter());
  }
}
