/*
 * Builds ContentMapper instances for Dagger from a Base64Decoder provider; create() wraps the
 * provider in a new factory, and get() resolves it and delegates to newInstance().
 */
package com.velnerix.bbm.app.mapper;

import com.velnerix.bbm.app.utils.Base64Decoder;
import javax.inject.Provider;

import dagger.internal.Factory;

public final class ProviderFactory implements Factory<ContentMapper> {
  private final Provider<Base64Decoder> base64DecoderProvider;

  public ProviderFactory(Provider<Base64Decoder> base64DecoderProvider) {
    this.base64DecoderProvider = base64DecoderProvider;
  }

  @Override
  public ContentMapper get() {
    // A new ContentMapper is constructed on every call, using whatever decoder the provider
    // returns.
    return newInstance(base64DecoderProvider.get());
  }

  public static ProviderFactory create(Provider<Base64Decoder> base64DecoderProvider) {
    return new ProviderFactory(base64DecoderProvider);
  }

  public static ContentMapper newInstance(Base64Decoder base64Decoder) {
    return new ContentMapper(base64Decoder);
  }
}
