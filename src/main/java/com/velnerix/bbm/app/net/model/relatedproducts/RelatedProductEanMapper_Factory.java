/*
 * Dagger factory for a RelatedProductEanMapper that needs no dependencies. create() always returns
 * one shared factory, held in a nested class that is initialised on first use, while get() builds
 * a new mapper on every call.
 */
package com.velnerix.bbm.app.net.model.relatedproducts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RelatedProductEanMapper_Factory implements Factory<RelatedProductEanMapper> {
  @Override
  public RelatedProductEanMapper get() {
    return newInstance();
  }

  public static RelatedProductEanMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RelatedProductEanMapper newInstance() {
    return new RelatedProductEanMapper();
  }

  private static final class InstanceHolder {
    private static final RelatedProductEanMapper_Factory INSTANCE = new RelatedProductEanMapper_Factory();
  }
}
