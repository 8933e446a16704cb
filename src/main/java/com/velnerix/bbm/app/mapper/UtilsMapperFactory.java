/*
 * Builds MarketingChannelMapper instances for Dagger from a Clock provider; create() wraps the
 * provider in a new factory, and get() resolves it and delegates to newInstance().
 */
package com.velnerix.bbm.app.mapper;

import com.velnerix.bbm.app.utils.Clock;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class UtilsMapperFactory implements Factory<MarketingChannelMapper> {
  private final Provider<Clock> clockProvider;

  public UtilsMapperFactory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  @Override
  public MarketingChannelMapper get() {
    // Every call constructs a new MarketingChannelMapper with the clock the provider currently
    // returns.
    return newInstance(clockProvider.get());
  }

  public static UtilsMapperFactory create(Provider<Clock> clockProvider) {
    return new UtilsMapperFactory(clockProvider);
  }

  public static MarketingChannelMapper newInstance(Clock clock) {
    return new MarketingChannelMapper(clock);
  }
}
