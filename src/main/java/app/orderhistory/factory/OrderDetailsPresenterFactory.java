package app.orderhistory.factory;

import app.analytics.orderdetails.OrderDetailsTracker;
import app.config2.AccountSettings;
import app.navigation3.FragmentNavigationHandler;
import app.orderhistory.InvoiceDownloadGate;

import bbm.orderhistory.details.mapper.OrderDetailsItemMapper;

import br.a_2;

import mapper.ReviewMapper;

import com.velnerix.bbm.app.domain.usecase.orderhistory.OrderDetailsUseCase;

import dagger.internal.Factory;

/**
 * Every get() builds a new OrderDetailsPresenter; this factory caches nothing.
 */
public final class OrderDetailsPresenterFactory implements Factory<OrderDetailsPresenter> {
  private final a_2 repositoryProvider;

  private final a_2 useCaseProvider;

  private final a_2 mapperProvider;

  private final a_2 formatterProvider;

  private final a_2 gatewayProvider;

  private final a_2 analyticsProvider;

  private final a_2 schedulerProvider;

  /**
   * Providers are matched by position only. get() casts them in this order to ReviewMapper,
   * OrderDetailsUseCase, OrderDetailsItemMapper, OrderDetailsTracker, AccountSettings,
   * InvoiceDownloadGate and FragmentNavigationHandler.
   */
  public OrderDetailsPresenterFactory(a_2 repositoryProvider,
      a_2 useCaseProvider,
      a_2 mapperProvider,
      a_2 formatterProvider,
      a_2 gatewayProvider,
      a_2 analyticsProvider,
      a_2 schedulerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
    this.mapperProvider = mapperProvider;
    this.formatterProvider = formatterProvider;
    this.gatewayProvider = gatewayProvider;
    this.analyticsProvider = analyticsProvider;
    this.schedulerProvider = schedulerProvider;
  }

  public static OrderDetailsPresenterFactory create(
      a_2 repositoryProvider,
      a_2 useCaseProvider,
      a_2 mapperProvider,
      a_2 formatterProvider,
      a_2 gatewayProvider,
      a_2 analyticsProvider,
      a_2 schedulerProvider) {
    return new OrderDetailsPresenterFactory(repositoryProvider, useCaseProvider, mapperProvider, formatterProvider, gatewayProvider, analyticsProvider, schedulerProvider);
  }

  /**
   * The parameter types, not their names, decide what each argument is. The order must match the
   * OrderDetailsPresenter constructor.
   */
  public static OrderDetailsPresenter newInstance(ReviewMapper repository,
      OrderDetailsUseCase useCase, OrderDetailsItemMapper mapper,
      OrderDetailsTracker formatter, AccountSettings gateway, InvoiceDownloadGate analytics,
      FragmentNavigationHandler scheduler) {
    return new OrderDetailsPresenter(repository, useCase, mapper, formatter, gateway, analytics, scheduler);
  }

  @Override
  public OrderDetailsPresenter get() {
    // Providers are read in field order. One that yields the wrong type fails here with
    // ClassCastException, not at construction.
    return newInstance((ReviewMapper) repositoryProvider.get(), (OrderDetailsUseCase) useCaseProvider.get(), (OrderDetailsItemMapper) mapperProvider.get(), (OrderDetailsTracker) formatterProvider.get(), (AccountSettings) gatewayProvider.get(), (InvoiceDownloadGate) analyticsProvider.get(), (FragmentNavigationHandler) schedulerProvider.get());
  }
}
