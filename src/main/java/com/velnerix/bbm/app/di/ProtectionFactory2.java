/*
 * Dagger factory that exposes ApiGuardProxy by passing an ApiGuardWrapperImpl to the module's
 * provideApiGuard.
 */
package com.velnerix.bbm.app.di;

import javax.inject.Provider;

import com.velnerix.bbm.app.net.protection.ApiGuardProxy;
import com.velnerix.bbm.app.net.protection.ApiGuardWrapperImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProtectionFactory2 implements Factory<ApiGuardProxy> {
  private final NetworkModule2 module;

  /**
   * Supplies the concrete wrapper. Consumers of this binding receive whatever ApiGuardProxy the
   * module builds from it.
   */
  private final Provider<ApiGuardWrapperImpl> inputProvider;

  public ProtectionFactory2(NetworkModule2 module,
      Provider<ApiGuardWrapperImpl> inputProvider) {
    this.module = module;
    this.inputProvider = inputProvider;
  }

  @Override
  public ApiGuardProxy get() {
    return provideProtection(module, inputProvider.get());
  }

  public static ProtectionFactory2 create(NetworkModule2 module,
      Provider<ApiGuardWrapperImpl> inputProvider) {
    return new ProtectionFactory2(module, inputProvider);
  }

  public static ApiGuardProxy provideProtection(NetworkModule2 instance,
      ApiGuardWrapperImpl useCase) {
    // A null return from provideApiGuard throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideApiGuard(useCase));
  }
}
