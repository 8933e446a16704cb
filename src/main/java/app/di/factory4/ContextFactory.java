/*
 * Dagger factory that derives an Android Context from StoreStockLevelActivity through the module's
 * provideContext, asking the activity provider again each time get() runs.
 */
package app.di.factory4;

import android.content.Context;

import bbm.stock.view.StoreStockLevelActivity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final StoreStockModule module;

  private final Provider activityProvider;

  public ContextFactory(StoreStockModule module, Provider activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Context get() {
    return provideContext(module, (StoreStockLevelActivity) activityProvider.get());
  }

  public static ContextFactory create(StoreStockModule module, Provider activityProvider) {
    return new ContextFactory(module, activityProvider);
  }

  public static Context provideContext(StoreStockModule instance, StoreStockLevelActivity activity) {
    // Null results are rejected with NullPointerException, so every consumer injecting this
    // binding gets a non-null Context.
    return Preconditions.checkNotNullFromProvides(instance.provideContext(activity));
  }
}
