/*
 * Dagger factory that builds an InvoiceDownloadGate from a FeatureFlagRepository and an
 * AccountSettings drawn from two providers. It calls the InvoiceDownloadGate constructor directly
 * instead of going through a module, so each get() returns a new instance.
 */
package app.orderhistory;

import javax.inject.Provider;

import com.velnerix.bbm.app.repository.featureFlags.FeatureFlagRepository;

import app.config2.AccountSettings;

import dagger.internal.Factory;

public final class FeatureFlagsControllerFactory implements Factory<InvoiceDownloadGate> {
  private final Provider featureFlagsRepositoryProvider;

  private final Provider dataSourceProvider;

  public FeatureFlagsControllerFactory(
      Provider featureFlagsRepositoryProvider,
      Provider dataSourceProvider) {
    this.featureFlagsRepositoryProvider = featureFlagsRepositoryProvider;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public InvoiceDownloadGate get() {
    // The repository provider is read before the settings provider; each raw value is cast, so a
    // wrong type throws ClassCastException.
    return provideFeatureFlagsController((FeatureFlagRepository) featureFlagsRepositoryProvider.get(),
        (AccountSettings) dataSourceProvider.get());
  }

  public static FeatureFlagsControllerFactory create(
      Provider featureFlagsRepositoryProvider,
      Provider dataSourceProvider) {
    return new FeatureFlagsControllerFactory(featureFlagsRepositoryProvider, dataSourceProvider);
  }

  public static InvoiceDownloadGate provideFeatureFlagsController(
      final FeatureFlagRepository featureFlagsRepository, final AccountSettings dataSource) {
    // No null check is needed, as a constructor call cannot return null.
    return new InvoiceDownloadGate(featureFlagsRepository, dataSource);
  }
}
