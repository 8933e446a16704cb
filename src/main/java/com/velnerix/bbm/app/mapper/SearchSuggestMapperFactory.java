/*
 * Supplies SearchSuggestMapper with no dependencies. create() returns one shared factory, and
 * get() delegates to newSearchSuggestMapper(), which builds a new mapper per call.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class SearchSuggestMapperFactory implements Factory<com.velnerix.bbm.app.mapper.SearchSuggestMapper> {
  @Override
  public com.velnerix.bbm.app.mapper.SearchSuggestMapper get() {
    return newSearchSuggestMapper();
  }

  public static SearchSuggestMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static com.velnerix.bbm.app.mapper.SearchSuggestMapper newSearchSuggestMapper() {
    return new com.velnerix.bbm.app.mapper.SearchSuggestMapper();
  }

  /**
   * JVM class initialization creates INSTANCE once, on the first create() call.
   */
  private static final class InstanceHolder {
    private static final SearchSuggestMapperFactory INSTANCE = new SearchSuggestMapperFactory();
  }
}
