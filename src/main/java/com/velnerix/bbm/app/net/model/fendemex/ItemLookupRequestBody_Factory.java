/*
 * Dagger factory that builds an ItemLookupRequestBody by taking an ItemLookupRequest from the
 * injected provider and passing it to the body's constructor. get() asks the provider again on
 * every call, so each call yields a new body.
 */
package com.velnerix.bbm.app.net.model.fendemex;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemLookupRequestBody_Factory implements Factory<ItemLookupRequestBody> {
  /**
   * Provider is untyped, so get() casts its value. Binding anything but an ItemLookupRequest
   * fails with ClassCastException when get() is called.
   */
  private final Provider itemLookupRequestProvider;

  public ItemLookupRequestBody_Factory(
      Provider itemLookupRequestProvider) {
    this.itemLookupRequestProvider = itemLookupRequestProvider;
  }

  @Override
  public ItemLookupRequestBody get() {
    return newInstance((ItemLookupRequestBody.ItemLookupRequest) itemLookupRequestProvider.get());
  }

  public static ItemLookupRequestBody_Factory create(
      Provider itemLookupRequestProvider) {
    return new ItemLookupRequestBody_Factory(itemLookupRequestProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold the request object.
   */
  public static ItemLookupRequestBody newInstance(
      ItemLookupRequestBody.ItemLookupRequest itemLookupRequest) {
    return new ItemLookupRequestBody(itemLookupRequest);
  }
}
