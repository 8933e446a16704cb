/*
 * Exposes an AddMobileNumberBottomSheet as a TextNotifier.TextNotifierCallback through
 * AddMobileNumberModule.provideSuccessDispatcherCallback. ProvideBrowseRouterFactory supplies
 * TextNotifier from the same module.
 */
package app.di.account;

import bbm.browse.view.TextNotifier;
import com.velnerix.bbm.account.view.AddMobileNumberBottomSheet;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseViewModelFactory implements Factory<TextNotifier.TextNotifierCallback> {
  private final AddMobileNumberModule module;

  private final Provider<AddMobileNumberBottomSheet> bottomSheetProvider;

  public ProvideBrowseViewModelFactory(AddMobileNumberModule module,
      Provider<AddMobileNumberBottomSheet> bottomSheetProvider) {
    this.module = module;
    this.bottomSheetProvider = bottomSheetProvider;
  }

  /**
   * Looks up the bottom sheet and calls the module on each request, and keeps no reference between
   * calls.
   */
  @Override
  public TextNotifier.TextNotifierCallback get() {
    return provideBrowseViewModel(module, bottomSheetProvider.get());
  }

  public static ProvideBrowseViewModelFactory create(AddMobileNumberModule module,
      Provider<AddMobileNumberBottomSheet> bottomSheetProvider) {
    return new ProvideBrowseViewModelFactory(module, bottomSheetProvider);
  }

  /**
   * Usable without a Provider when the bottom sheet is already in hand. If the module returns
   * null, a NullPointerException is thrown here.
   */
  public static TextNotifier.TextNotifierCallback provideBrowseViewModel(AddMobileNumberModule instance,
      AddMobileNumberBottomSheet bottomSheet) {
    return Preconditions.checkNotNullFromProvides(instance.provideSuccessDispatcherCallback(bottomSheet));
  }
}
