/*
 * Holds a module and a provider and, on each get(), fetches a value from the provider and passes
 * it through the static helper, which also serves callers that already hold both objects.
 */
package app.di.providers;

import submitpasswordcontract.SubmitPasswordPresenterContract;

import javax.inject.Provider;

import submitpassword.SubmitPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies SubmitPasswordPresenterContract from the module's provideSubmitPasswordPresenter, given
 * the provider's SubmitPasswordPresenter.
 */
public final class CouponProviderFactory implements Factory<SubmitPasswordPresenterContract> {
  private final ForgottenPasswordModule module;

  /**
   * The provider is queried only inside get(), never at construction, so creating the factory
   * builds no presenter.
   */
  private final Provider<SubmitPasswordPresenter> provider;

  public CouponProviderFactory(ForgottenPasswordModule module, Provider<SubmitPasswordPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SubmitPasswordPresenterContract get() {
    return provideCouponRepository(module, provider.get());
  }

  public static CouponProviderFactory create(ForgottenPasswordModule module, Provider<SubmitPasswordPresenter> provider) {
    return new CouponProviderFactory(module, provider);
  }

  public static SubmitPasswordPresenterContract provideCouponRepository(ForgottenPasswordModule instance,
      SubmitPasswordPresenter provider) {
    // A null returned by the module method is turned into a NullPointerException here, so get()
    // never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitPasswordPresenter(provider));
  }
}
