/*
 * Builds TransactionsHistoryMapper instances for Dagger from a DateFormatter2 provider; create()
 * wraps the provider in a new factory, and get() resolves it and delegates to newInstance().
 */
package com.velnerix.bbm.app.mapper;

import com.velnerix.bbm.app.utils.DateFormatter2;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class MapperProviderFactory implements Factory<TransactionsHistoryMapper> {
  private final Provider<DateFormatter2> dateFormatterProvider;

  public MapperProviderFactory(Provider<DateFormatter2> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public TransactionsHistoryMapper get() {
    // The provider is asked again on every call, so each get() constructs a separate mapper.
    return newInstance(dateFormatterProvider.get());
  }

  public static MapperProviderFactory create(Provider<DateFormatter2> dateFormatterProvider) {
    return new MapperProviderFactory(dateFormatterProvider);
  }

  public static TransactionsHistoryMapper newInstance(DateFormatter2 dateFormatter2) {
    return new TransactionsHistoryMapper(dateFormatter2);
  }
}
