/*
 * Exposes an AddMobileNumberBottomSheet as an ErrorView.ErrorViewCallback through
 * AddMobileNumberModule.provideErrorDispatcherCallback. It yields the same type as
 * ProvideBrowseItemFactory, but from a different module and source object.
 */
package app.di.account;

import bbm.browse.view.ErrorView;
import com.velnerix.bbm.account.view.AddMobileNumberBottomSheet;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideBrowseViewFromAccountFactory implements Factory<ErrorView.ErrorViewCallback> {
  private final AddMobileNumberModule module;

  private final Provider<AddMobileNumberBottomSheet> bottomSheetProvider;

  public ProvideBrowseViewFromAccountFactory(AddMobileNumberModule module,
      Provider<AddMobileNumberBottomSheet> bottomSheetProvider) {
    this.module = module;
    this.bottomSheetProvider = bottomSheetProvider;
  }

  /**
   * Resolves the bottom sheet at call time and runs the module method each time, so no callback is
   * reused between calls.
   */
  @Override
  public ErrorView.ErrorViewCallback get() {
    return provideBrowseViewFromAccount(module, bottomSheetProvider.get());
  }

  public static ProvideBrowseViewFromAccountFactory create(AddMobileNumberModule module,
      Provider<AddMobileNumberBottomSheet> bottomSheetProvider) {
    return new ProvideBrowseViewFromAccountFactory(module, bottomSheetProvider);
  }

  /**
   * Static variant taking the bottom sheet directly. checkNotNullFromProvides throws a
   * NullPointerException when the module returns null.
   */
  public static ErrorView.ErrorViewCallback provideBrowseViewFromAccount(AddMobileNumberModule instance,
      AddMobileNumberBottomSheet bottomSheet) {
    return Preconditions.checkNotNullFromProvides(instance.provideErrorDispatcherCallback(bottomSheet));
  }
}
