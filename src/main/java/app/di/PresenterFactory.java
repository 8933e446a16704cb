package app.di;

import bbm.meltalor.di.MeltaLorModule;
import com.velnerix.bbm.meltalor.presenter.MeltaLorPresenter;

import contract.MeltaLorPresenterContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for MeltaLorPresenterContract. Nothing is cached, so each get() calls the module
 * again.
 */
public final class PresenterFactory implements Factory<MeltaLorPresenterContract> {
  private final MeltaLorModule module;

  private final javax.inject.Provider provider;

  public PresenterFactory(MeltaLorModule module, javax.inject.Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PresenterFactory create(MeltaLorModule module, javax.inject.Provider provider) {
    return new PresenterFactory(module, provider);
  }

  public static MeltaLorPresenterContract providePresenter(MeltaLorModule module,
      MeltaLorPresenter presenter) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.providePresenter(presenter));
  }

  @Override
  public MeltaLorPresenterContract get() {
    // The provider's value is cast to MeltaLorPresenter. Any other type throws
    // ClassCastException.
    return providePresenter(module, (MeltaLorPresenter) provider.get());
  }
}
