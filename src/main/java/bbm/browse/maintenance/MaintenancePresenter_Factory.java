/*
 * Dagger factory for MaintenancePresenter. get delegates to newInstance, which takes a value from
 * each of the three providers and builds a new presenter on every call, so nothing is cached here.
 */
package bbm.browse.maintenance;

import bbm.browse.maintenance.model.builder.MaintenanceRequestBuilder;

import com.velnerix.bbm.app.domain.config.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaintenancePresenter_Factory implements Factory<MaintenancePresenter> {
  private final Provider<MaintenanceContract.View2> viewProvider;

  private final Provider<AppSettings> networkCheckerProvider;

  private final Provider<MaintenanceRequestBuilder> repositoryProvider;

  @Override
  public MaintenancePresenter get() {
    return newInstance();
  }

  public MaintenancePresenter_Factory(
      Provider<MaintenanceContract.View2> viewProvider,
      Provider<AppSettings> networkCheckerProvider,
      Provider<MaintenanceRequestBuilder> repositoryProvider) {
    this.viewProvider = viewProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public MaintenancePresenter newInstance() {
    // Arguments follow the constructor order: view, settings, then request builder.
    return new MaintenancePresenter(viewProvider.get(), networkCheckerProvider.get(), repositoryProvider.get());
  }

  /**
   * Static shorthand for the constructor, taking the same three providers.
   */
  public static MaintenancePresenter_Factory create(Provider<MaintenanceContract.View2> viewProvider, Provider<AppSettings> networkCheckerProvider, Provider<MaintenanceRequestBuilder> repositoryProvider) {
    return new MaintenancePresenter_Factory(viewProvider, networkCheckerProvider, repositoryProvider);
  }
}
