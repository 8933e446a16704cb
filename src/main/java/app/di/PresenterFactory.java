package app.di;

import com.velnerix.bbm.meltalor.presenter.BqukMeltaLorPresenter;

import promo.BasketDiscountsPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for BasketDiscountsPresenter. Nothing is cached, so each get() calls the module
 * again.
 */
public final class PresenterFactory implements Factory<BasketDiscountsPresenter> {
  private final MeltaLorModule module;

  private final javax.inject.Provider provider;

  public PresenterFactory(MeltaLorModule module, javax.inject.Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PresenterFactory create(MeltaLorModule module, javax.inject.Provider provider) {
    return new PresenterFactory(module, provider);
  }

  public static BasketDiscountsPresenter providePresenter(MeltaLorModule module,
      BqukMeltaLorPresenter presenter) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
  }

  @Override
  public BasketDiscountsPresenter get() {
    // The provider's value is cast to BqukMeltaLorPresenter. Any other type throws
    // ClassCastException.
    return providePresenter(module, (BqukMeltaLorPresenter) provider.get());
  }
}
