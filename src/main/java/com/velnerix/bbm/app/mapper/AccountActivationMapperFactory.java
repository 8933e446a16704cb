/*
 * Supplies AccountActivationMapper without dependencies; create() returns one shared factory, and
 * every get() builds a new mapper.
 */
package com.velnerix.bbm.app.mapper;

import dagger.internal.Factory;

public final class AccountActivationMapperFactory implements Factory<AccountActivationMapper> {
  @Override
  public AccountActivationMapper get() {
    return newAccountActivationMapper();
  }

  public static AccountActivationMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountActivationMapper newAccountActivationMapper() {
    return new AccountActivationMapper();
  }

  /**
   * The holder class defers creating INSTANCE until create() first touches it, and JVM class
   * initialization runs that creation once.
   */
  private static final class InstanceHolder {
    private static final AccountActivationMapperFactory INSTANCE = new AccountActivationMapperFactory();
  }
}
