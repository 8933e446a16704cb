/*
 * Supplies a QueryRelay by handing the QueryRelayImpl from its provider to
 * BrowseModule.provideSearchBusContract. The factory keeps no result, so each get call asks the
 * provider again and runs the module method again.
 */
package app.browse.di;

import app.query.stream.QueryRelay;
import app.query.stream.QueryRelayImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAnalyticsFactory implements Factory<QueryRelay> {
  private final BrowseModule module;

  private final Provider<QueryRelayImpl> analyticsArgsProvider;

  public ProvideAnalyticsFactory(BrowseModule module,
      Provider<QueryRelayImpl> analyticsArgsProvider) {
    this.module = module;
    this.analyticsArgsProvider = analyticsArgsProvider;
  }

  @Override
  public QueryRelay get() {
    return provideAnalytics(module, this.analyticsArgsProvider.get());
  }

  public static ProvideAnalyticsFactory create(BrowseModule module,
      Provider<QueryRelayImpl> analyticsArgsProvider) {
    return new ProvideAnalyticsFactory(module, analyticsArgsProvider);
  }

  /**
   * Callers that already hold a module and a relay can call this directly.
   * Preconditions.checkNotNullFromProvides throws if the module method returns null.
   */
  public static QueryRelay provideAnalytics(BrowseModule instance, QueryRelayImpl relay) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchBusContract(relay));
  }
}
