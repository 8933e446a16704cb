package bbm.orderhistory.details.mapper;

import di.Provider2;
import dagger.internal.Factory;

/**
 * Builds an OrderDetailsItemMapper from nine providers, one per constructor argument. Nothing is
 * cached, so every get() makes a new mapper.
 */
public final class OrderDetailsScreenMapperFactory implements Factory<OrderDetailsItemMapper> {
  private final Provider2<FulfilmentGroupMapper> sessionProvider;

  private final Provider2<BasketSummaryMapper> addressProvider;

  private final Provider2<PaymentGroupMapper> cartProvider;

  private final Provider2<LoyaltyCardSchemeMapper> orderProvider;

  private final Provider2<ReturnRefundMapper> currencyProvider;

  private final Provider2<ReturnItemsMapper> localeProvider;

  private final Provider2<OrderDetailsResourceProvider> priceProvider;

  private final Provider2<InvoicesMapper> taxProvider;

  private final Provider2<DepositMapper> contextProvider;

  /**
   * Only stores the providers. None is called or null-checked until get(), so construction cannot
   * fail because of a bad provider.
   */
  public OrderDetailsScreenMapperFactory(Provider2<FulfilmentGroupMapper> sessionProvider,
      Provider2<BasketSummaryMapper> addressProvider,
      Provider2<PaymentGroupMapper> cartProvider,
      Provider2<LoyaltyCardSchemeMapper> orderProvider,
      Provider2<ReturnRefundMapper> currencyProvider,
      Provider2<ReturnItemsMapper> localeProvider,
      Provider2<OrderDetailsResourceProvider> priceProvider, Provider2<InvoicesMapper> taxProvider,
      Provider2<DepositMapper> contextProvider) {
    this.sessionProvider = sessionProvider;
    this.addressProvider = addressProvider;
    this.cartProvider = cartProvider;
    this.orderProvider = orderProvider;
    this.currencyProvider = currencyProvider;
    this.localeProvider = localeProvider;
    this.priceProvider = priceProvider;
    this.taxProvider = taxProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OrderDetailsItemMapper get() {
    return newInstance(sessionProvider.get(), addressProvider.get(), cartProvider.get(), orderProvider.get(), currencyProvider.get(), localeProvider.get(), priceProvider.get(), taxProvider.get(), contextProvider.get());
  }

  public static OrderDetailsScreenMapperFactory create(
      Provider2<FulfilmentGroupMapper> sessionProvider,
      Provider2<BasketSummaryMapper> addressProvider,
      Provider2<PaymentGroupMapper> cartProvider,
      Provider2<LoyaltyCardSchemeMapper> orderProvider,
      Provider2<ReturnRefundMapper> currencyProvider,
      Provider2<ReturnItemsMapper> localeProvider,
      Provider2<OrderDetailsResourceProvider> priceProvider, Provider2<InvoicesMapper> taxProvider,
      Provider2<DepositMapper> contextProvider) {
    return new OrderDetailsScreenMapperFactory(sessionProvider, addressProvider, cartProvider, orderProvider, currencyProvider, localeProvider, priceProvider, taxProvider, contextProvider);
  }

  /**
   * Builds the mapper directly from ready instances. The argument order must match the
   * OrderDetailsItemMapper constructor.
   */
  public static OrderDetailsItemMapper newInstance(FulfilmentGroupMapper session,
      BasketSummaryMapper address, PaymentGroupMapper cart, LoyaltyCardSchemeMapper order,
      ReturnRefundMapper currency, ReturnItemsMapper locale, OrderDetailsResourceProvider price,
      InvoicesMapper tax, DepositMapper context) {
    return new OrderDetailsItemMapper(session, address, cart, order, currency, locale, price, tax, context);
  }
}
