/*
 * Holds only a static helper that turns a ProtectionInitializerDelegate into an ApiGuardStarter
 * through AppModule2.provideProtectionUseCase, rejecting a null result.
 */
package com.velnerix.bbm.app.di;

import com.velnerix.bbm.app.net.protection.ApiGuardStarter;
import com.velnerix.bbm.app.net.protection.ProtectionInitializerDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ProtectionFactory implements Factory<ApiGuardStarter> {
  public static ApiGuardStarter provideProtection(AppModule2 instance,
      ProtectionInitializerDelegate delegate) {
    return Preconditions.checkNotNullFromProvides(instance.provideProtectionUseCase(delegate));
  }
}
