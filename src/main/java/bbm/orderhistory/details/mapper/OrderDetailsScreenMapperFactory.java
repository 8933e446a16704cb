/*
 * Builds OrderDetailsItemMapper for Dagger from nine parts, each of a type that another factory in
 * this package produces, such as PaymentGroupMapper from OrderDetailsLineMapperFactory. The
 * constructor and create only keep the providers. get asks each of the nine once, in constructor
 * order, and passes the results to newInstance. No result is cached, so every get returns a new
 * OrderDetailsItemMapper; whether its parts are fresh or shared depends on the providers.
 */
package bbm.orderhistory.details.mapper;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class OrderDetailsScreenMapperFactory implements Factory<OrderDetailsItemMapper> {
  private final Provider<FulfilmentGroupMapper> sessionProvider;

  private final Provider<BasketSummaryMapper> addressProvider;

  private final Provider<PaymentGroupMapper> cartProvider;

  private final Provider<LoyaltyCardSchemeMapper> orderProvider;

  private final Provider<ReturnRefundMapper> currencyProvider;

  private final Provider<ReturnItemsMapper> localeProvider;

  /**
   * Yields the OrderDetailsResourceProvider, the seventh constructor argument, whose getFormatter
   * returns HelpFooterItem.INSTANCE.
   */
  private final Provider<OrderDetailsResourceProvider> priceProvider;

  private final Provider<InvoicesMapper> taxProvider;

  private final Provider<DepositMapper> contextProvider;

  public OrderDetailsScreenMapperFactory(Provider<FulfilmentGroupMapper> sessionProvider,
      Provider<BasketSummaryMapper> addressProvider,
      Provider<PaymentGroupMapper> cartProvider,
      Provider<LoyaltyCardSchemeMapper> orderProvider,
      Provider<ReturnRefundMapper> currencyProvider,
      Provider<ReturnItemsMapper> localeProvider,
      Provider<OrderDetailsResourceProvider> priceProvider, Provider<InvoicesMapper> taxProvider,
      Provider<DepositMapper> contextProvider) {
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
    // With this package's factories behind these providers, all nine parts are new objects on each
    // call, and building PaymentGroupMapper also asks for AccountSettings again.
    return newInstance(sessionProvider.get(), addressProvider.get(), cartProvider.get(), orderProvider.get(), currencyProvider.get(), localeProvider.get(), priceProvider.get(), taxProvider.get(), contextProvider.get());
  }

  public static OrderDetailsScreenMapperFactory create(
      Provider<FulfilmentGroupMapper> sessionProvider,
      Provider<BasketSummaryMapper> addressProvider,
      Provider<PaymentGroupMapper> cartProvider,
      Provider<LoyaltyCardSchemeMapper> orderProvider,
      Provider<ReturnRefundMapper> currencyProvider,
      Provider<ReturnItemsMapper> localeProvider,
      Provider<OrderDetailsResourceProvider> priceProvider, Provider<InvoicesMapper> taxProvider,
      Provider<DepositMapper> contextProvider) {
    return new OrderDetailsScreenMapperFactory(sessionProvider, addressProvider, cartProvider, orderProvider, currencyProvider, localeProvider, priceProvider, taxProvider, contextProvider);
  }

  /**
   * Builds the mapper from ready parts, passing them to the constructor in the order received.
   */
  public static OrderDetailsItemMapper newInstance(FulfilmentGroupMapper session,
      BasketSummaryMapper address, PaymentGroupMapper cart, LoyaltyCardSchemeMapper order,
      ReturnRefundMapper currency, ReturnItemsMapper locale, OrderDetailsResourceProvider price,
      InvoicesMapper tax, DepositMapper context) {
    return new OrderDetailsItemMapper(session, address, cart, order, currency, locale, price, tax, context);
  }
}
