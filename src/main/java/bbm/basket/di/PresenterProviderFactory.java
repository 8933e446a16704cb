/*
 * Supplies an androidx.appcompat.app.c_2.a_2 by passing the BasketFragment from its provider to
 * BasketFragmentModule.provideAlertDialogBuilder. The static method takes the fragment directly,
 * so it can run without a provider.
 */
package bbm.basket.di;

import com.velnerix.bbm.basket.injector.BasketFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterProviderFactory implements Factory<androidx.appcompat.app.c_2.a_2> {
  private final BasketFragmentModule module;

  private final javax.inject.Provider<BasketFragment> provider;

  public PresenterProviderFactory(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public androidx.appcompat.app.c_2.a_2 get() {
    // The fragment is fetched from the provider every time, so each call asks the module for a
    // fresh result.
    return provideAlertDialogBuilder(module, provider.get());
  }

  public static PresenterProviderFactory create(BasketFragmentModule module,
      javax.inject.Provider<BasketFragment> provider) {
    return new PresenterProviderFactory(module, provider);
  }

  public static androidx.appcompat.app.c_2.a_2 provideAlertDialogBuilder(BasketFragmentModule module,
      BasketFragment activity) {
    // checkNotNull throws a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(module.provideAlertDialogBuilder(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
