/*
 * Dagger factory that assembles an OrderDetailsMapper from four collaborators: a BasketMapper, a
 * ReturnOrderMapper, a PaymentMapper and a FulfilmentGroupMapper. The constructor only stores the
 * four providers, and they are resolved only when get() runs. Each get() resolves all four and
 * passes them to newInstance, so every call builds a new OrderDetailsMapper.
 */
package com.velnerix.bbm.app.mapper.order;

import com.velnerix.bbm.app.mapper.BasketMapper;
import com.velnerix.bbm.app.mapper.payment.PaymentMapper;

import dagger.internal.Factory;

public final class OrderDetailsFactory implements Factory {
  
  private final javax.inject.Provider basketMapperFactoryProvider;
  
  private final javax.inject.Provider returnOrderMapperFactoryProvider;
  
  private final javax.inject.Provider paymentMapperFactoryProvider;
  
  private final javax.inject.Provider fulfilmentGroupMapperFactoryProvider;
  
  public OrderDetailsFactory(final javax.inject.Provider basketMapperFactoryProvider,
      final javax.inject.Provider returnOrderMapperFactoryProvider,
      final javax.inject.Provider paymentMapperFactoryProvider,
      final javax.inject.Provider fulfilmentGroupMapperFactoryProvider) {
    this.basketMapperFactoryProvider = basketMapperFactoryProvider;
    this.returnOrderMapperFactoryProvider = returnOrderMapperFactoryProvider;
    this.paymentMapperFactoryProvider = paymentMapperFactoryProvider;
    this.fulfilmentGroupMapperFactoryProvider = fulfilmentGroupMapperFactoryProvider;
  }
  
  public static OrderDetailsFactory create(final javax.inject.Provider basketMapperFactoryProvider,
      final javax.inject.Provider returnOrderMapperFactoryProvider,
      final javax.inject.Provider paymentMapperFactoryProvider,
      final javax.inject.Provider fulfilmentGroupMapperFactoryProvider) {
    return new OrderDetailsFactory(basketMapperFactoryProvider, returnOrderMapperFactoryProvider,
        paymentMapperFactoryProvider, fulfilmentGroupMapperFactoryProvider);
  }
  
  @Override
  public OrderDetailsMapper get() {
    // Providers are resolved in constructor order: basket, return order, payment, then fulfilment
    // group. Because Provider is raw, passing the providers to create in a different order still
    // compiles but throws ClassCastException at one of these casts.
    return newInstance((BasketMapper) basketMapperFactoryProvider.get(),
        (ReturnOrderMapper) returnOrderMapperFactoryProvider.get(),
        (PaymentMapper) paymentMapperFactoryProvider.get(),
        (FulfilmentGroupMapper) fulfilmentGroupMapperFactoryProvider.get());
  }
  
  /**
   * Static so code that already holds the four mappers can build one without providers; fGMapper
   * is passed as the fulfilment group mapper.
   */
  public static OrderDetailsMapper newInstance(
      final com.velnerix.bbm.app.mapper.BasketMapper basketMapper,
      final com.velnerix.bbm.app.mapper.order.ReturnOrderMapper returnOrderMapper,
      final com.velnerix.bbm.app.mapper.payment.PaymentMapper paymentMapper,
      final com.velnerix.bbm.app.mapper.order.FulfilmentGroupMapper fGMapper) {
    return new OrderDetailsMapper(basketMapper, returnOrderMapper, paymentMapper, fGMapper);
  }
}
