/*
 * Dagger factory for PromotionsMapper: create hands out one shared factory, and each get builds a
 * new mapper, which has no dependencies.
 */
package com.velnerix.bbm.product.details.promotions.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PromotionsMapper_Factory implements Factory<PromotionsMapper> {
  @Override
  public PromotionsMapper get() {
    // Nothing is cached, so every call returns a distinct mapper.
    return newInstance();
  }

  public static PromotionsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotionsMapper newInstance() {
    return new PromotionsMapper();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and JVM class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    private static final PromotionsMapper_Factory INSTANCE = new PromotionsMapper_Factory();
  }
}
