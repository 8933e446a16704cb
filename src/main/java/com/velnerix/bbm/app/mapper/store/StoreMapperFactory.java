/*
 * Dagger factory that builds a SimpleClickAndCollectMapper from a DateFormatter2 and a
 * Base64Decoder. Both are held as providers and resolved on every get() call, so each call yields
 * a new mapper built from whatever instances the providers return at that moment.
 */
package com.velnerix.bbm.app.mapper.store;

import com.velnerix.bbm.app.utils.Base64Decoder;
import com.velnerix.bbm.app.utils.DateFormatter2;

import dagger.internal.Factory;

public final class StoreMapperFactory implements Factory {
  
  private final javax.inject.Provider dateFormatterProvider;
  
  private final javax.inject.Provider base64DecoderProvider;
  
  public StoreMapperFactory(final javax.inject.Provider dateFormatterProvider,
      final javax.inject.Provider base64DecoderProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.base64DecoderProvider = base64DecoderProvider;
  }
  
  public static StoreMapperFactory create(final javax.inject.Provider dateFormatterProvider,
      final javax.inject.Provider base64DecoderProvider) {
    return new StoreMapperFactory(dateFormatterProvider, base64DecoderProvider);
  }
  
  @Override
  public SimpleClickAndCollectMapper get() {
    // The casts must match the provider wiring. Because Provider is raw, swapping the two
    // arguments passed to create still compiles, but it throws ClassCastException here at runtime.
    return newInstance((DateFormatter2) dateFormatterProvider.get(),
        (Base64Decoder) base64DecoderProvider.get());
  }
  
  public static SimpleClickAndCollectMapper newInstance(
      final com.velnerix.bbm.app.utils.DateFormatter2 dateFormatter,
      final com.velnerix.bbm.app.utils.Base64Decoder base64Decoder) {
    return new SimpleClickAndCollectMapper(dateFormatter, base64Decoder);
  }
}
