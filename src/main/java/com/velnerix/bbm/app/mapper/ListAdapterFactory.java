/*
 * Supplies AuthResultMapper objects; create() returns one shared factory, and both get() and
 * newListAdapter() construct a new mapper per call.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class ListAdapterFactory implements Factory<AuthResultMapper> {
  @Override
  public AuthResultMapper get() {
    return newListAdapter();
  }

  public static ListAdapterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AuthResultMapper newListAdapter() {
    return new AuthResultMapper();
  }

  private static final class InstanceHolder {
    private static final ListAdapterFactory INSTANCE = new ListAdapterFactory();
  }
}
