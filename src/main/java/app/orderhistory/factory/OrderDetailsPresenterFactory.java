/*
 * Builds an OrderDetailsPresenter from seven Providers. The constructor and create only store
 * them; get reads each provider, casts its value and passes all seven in one fixed order through
 * newInstance to the presenter constructor, so a new presenter is made on every get call.
 */
package app.orderhistory.factory;

import app.analytics.orderdetails.OrderDetailsTracker;
import app.config2.AccountSettings;
import app.navigation3.FragmentNavigationHandler;
import app.orderhistory.InvoiceDownloadGate;

import bbm.orderhistory.details.mapper.OrderDetailsItemMapper;

import javax.inject.Provider;

import mapper.ReviewMapper;

import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderDetailsUseCase;

import dagger.internal.Factory;

public final class OrderDetailsPresenterFactory implements Factory<OrderDetailsPresenter> {
  /**
   * Raw Provider, like the six below; each must yield the type get casts it to, or get throws
   * ClassCastException.
   */
  private final Provider repositoryProvider;

  private final Provider useCaseProvider;

  private final Provider mapperProvider;

  private final Provider formatterProvider;

  private final Provider gatewayProvider;

  private final Provider analyticsProvider;

  private final Provider schedulerProvider;

  public OrderDetailsPresenterFactory(Provider repositoryProvider,
      Provider useCaseProvider,
      Provider mapperProvider,
      Provider formatterProvider,
      Provider gatewayProvider,
      Provider analyticsProvider,
      Provider schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.formatterProvider = formatterProvider;
    this.gatewayProvider = gatewayProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static OrderDetailsPresenterFactory create(
      Provider repositoryProvider,
      Provider useCaseProvider,
      Provider mapperProvider,
      Provider formatterProvider,
      Provider gatewayProvider,
      Provider analyticsProvider,
      Provider schedulerProvider) {
    // Argument order must match the constructor's, since every parameter has the same raw Provider
    // type and a swap would still compile.
    return new OrderDetailsPresenterFactory(repositoryProvider, useCaseProvider, mapperProvider, formatterProvider, gatewayProvider, analyticsProvider, schedulerProvider);
  }

  public static OrderDetailsPresenter newInstance(ReviewMapper repository,
      OrderDetailsUseCase useCase, OrderDetailsItemMapper mapper,
      OrderDetailsTracker formatter, AccountSettings gateway, InvoiceDownloadGate analytics,
      FragmentNavigationHandler scheduler) {
    // Arguments reach the presenter constructor in the same order they arrive here.
    return new OrderDetailsPresenter(repository, useCase, mapper, formatter, gateway, analytics, scheduler);
  }

  @Override
  public OrderDetailsPresenter get() {
    // Cast targets by field: repositoryProvider to ReviewMapper, useCaseProvider to
    // OrderDetailsUseCase, mapperProvider to OrderDetailsItemMapper, formatterProvider to
    // OrderDetailsTracker, gatewayProvider to AccountSettings, analyticsProvider to
    // InvoiceDownloadGate, schedulerProvider to FragmentNavigationHandler.
    return newInstance((ReviewMapper) repositoryProvider.get(), (OrderDetailsUseCase) useCaseProvider.get(), (OrderDetailsItemMapper) mapperProvider.get(), (OrderDetailsTracker) formatterProvider.get(), (AccountSettings) gatewayProvider.get(), (InvoiceDownloadGate) analyticsProvider.get(), (FragmentNavigationHandler) schedulerProvider.get());
  }
}
