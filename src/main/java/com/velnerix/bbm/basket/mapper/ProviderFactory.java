/*
 * Dagger factory that builds a new BasketListItemsMapper on each get call. It passes the mapper
 * the SessionStore that the stored provider returns at that moment. create is a static shorthand
 * for the constructor.
 */
package com.velnerix.bbm.basket.mapper;

import javax.inject.Provider;

import com.velnerix.bbm.app.l.SessionStore;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<BasketListItemsMapper> {
  private final Provider<SessionStore> provider;

  public ProviderFactory(Provider<SessionStore> provider) {
    this.provider = provider;
  }

  @Override
  public BasketListItemsMapper get() {
    return createInstance();
  }

  public BasketListItemsMapper createInstance() {
    return new BasketListItemsMapper(provider.get());
  }

  public static ProviderFactory create(Provider<SessionStore> provider) {
    return new ProviderFactory(provider);
  }
}
