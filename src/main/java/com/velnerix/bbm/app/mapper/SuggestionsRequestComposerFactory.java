package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

/**
 * Needs no dependencies, so create() shares one factory while every get() builds a separate
 * UrlBuilder (the suggestions request composer).
 */
public final class SuggestionsRequestComposerFactory implements Factory<com.velnerix.bbm.app.mapper.UrlBuilder> {
  @Override
  public com.velnerix.bbm.app.mapper.UrlBuilder get() {
    return newSuggestionsRequestComposer();
  }

  public static SuggestionsRequestComposerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static com.velnerix.bbm.app.mapper.UrlBuilder newSuggestionsRequestComposer(
      ) {
    return new com.velnerix.bbm.app.mapper.UrlBuilder();
  }

  private static final class InstanceHolder {
    private static final SuggestionsRequestComposerFactory INSTANCE = new SuggestionsRequestComposerFactory();
  }
}
