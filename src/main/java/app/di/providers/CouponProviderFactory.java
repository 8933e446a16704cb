package app.di.providers;

import passwordreset.CouponRepository;

import javax.inject.Provider;

import passwordsubmit.SubmitPasswordPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies passwordreset.CouponRepository from the module's provideSubmitPasswordPresenter, given
 * the provider's SubmitPasswordPresenter.
 */
public final class CouponProviderFactory implements Factory<passwordreset.CouponRepository> {
  private final ForgottenPasswordModule module;

  private final Provider<SubmitPasswordPresenter> provider;

  public CouponProviderFactory(ForgottenPasswordModule module, Provider<SubmitPasswordPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public passwordreset.CouponRepository get() {
    // The provider is queried on every call; nothing is cached here.
    return provideCouponRepository(module, provider.get());
  }

  public static CouponProviderFactory create(ForgottenPasswordModule module, Provider<SubmitPasswordPresenter> provider) {
    return new CouponProviderFactory(module, provider);
  }

  public static passwordreset.CouponRepository provideCouponRepository(ForgottenPasswordModule instance,
      passwordsubmit.SubmitPasswordPresenter provider) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideSubmitPasswordPresenter(provider));
  }
}
