/*
 * get() fetches the presenter from the stored provider at call time and hands it to the module.
 * The static provideFendeMexPresenterContract does the same for a presenter the caller already
 * has. On either path, checkNotNullFromProvides throws NullPointerException when the module yields
 * null.
 */
package fendemex;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import scanandgobasket.FendeMexPresenterContract;

import app.di.factory6.FendeMexPresenter;

/**
 * Exposes a FendeMexPresenter through the FendeMexPresenterContract returned by FendeMexModule.
 */
public final class ReceiptFactory implements Factory<FendeMexPresenterContract> {
  private final FendeMexModule module;

  /**
   * Resolved in get() rather than in the constructor, so building this factory does not fetch a
   * presenter.
   */
  private final javax.inject.Provider<FendeMexPresenter> providerProvider;

  public ReceiptFactory(FendeMexModule module,
      javax.inject.Provider<FendeMexPresenter> provider) {
    this.module = module;
    this.providerProvider = provider;
  }

  @Override
  public FendeMexPresenterContract get() {
    return Preconditions.checkNotNullFromProvides(module
        .provideFendeMexPresenterContract(providerProvider.get()));
  }

  public static ReceiptFactory create(FendeMexModule module,
      javax.inject.Provider<FendeMexPresenter> provider) {
    return new ReceiptFactory(module, provider);
  }

  public static FendeMexPresenterContract provideFendeMexPresenterContract(FendeMexModule module,
      FendeMexPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(module
        .provideFendeMexPresenterContract(presenter));
  }
}
