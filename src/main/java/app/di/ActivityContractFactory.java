/*
 * Adapts MeltaLorModule.provideView to Dagger's Factory interface. get() pulls the activity from
 * the raw provider, casts it to BqukMeltaLorActivity and passes it to the module. The static
 * provideActivityContract does the same step for a caller that already holds the activity.
 */
package app.di;

import bbm.meltalor.di.MeltaLorModule;
import app.promo.MeltaLorView;

import bbm.meltalor.view.BqukMeltaLorActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that exposes the activity as MeltaLorView. Nothing is cached, so each
 * get() calls the module again.
 */
public final class ActivityContractFactory implements Factory<MeltaLorView> {
  private final MeltaLorModule module;

  private final javax.inject.Provider provider;

  public ActivityContractFactory(MeltaLorModule module, javax.inject.Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ActivityContractFactory create(MeltaLorModule module,
      javax.inject.Provider provider) {
    return new ActivityContractFactory(module, provider);
  }

  public static MeltaLorView provideActivityContract(MeltaLorModule module,
      BqukMeltaLorActivity activity) {
    // checkNotNullFromProvides throws NullPointerException when provideView returns null, so a
    // caller never receives null.
    return Preconditions.checkNotNullFromProvides(module.provideView(activity));
  }

  @Override
  public MeltaLorView get() {
    return provideActivityContract(module, (BqukMeltaLorActivity) provider.get());
  }
}
