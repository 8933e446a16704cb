/*
 * The ProgressView bound here is app.onboarding.view.ProgressView, a different type from the
 * bbm.browse.view.ProgressView produced by ProvideBrowseViewFactory.
 */
package app.di.account;

import app.onboarding.view.ProgressView;
import com.velnerix.bbm.account.view.AddMobileNumberBottomSheet;
import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the bottom sheet as ProgressView via provideAddMobileNumberView on AddMobileNumberModule.
 */
public final class ProvideServiceFactory implements Factory<ProgressView> {
  private final AddMobileNumberModule module;

  private final Provider<AddMobileNumberBottomSheet> bottomSheetProvider;

  public ProvideServiceFactory(AddMobileNumberModule module,
      Provider<AddMobileNumberBottomSheet> bottomSheetProvider) {
    this.module = module;
    this.bottomSheetProvider = bottomSheetProvider;
  }

  /**
   * Fetches the bottom sheet when called, not when constructed, and asks the module for a new
   * ProgressView each time.
   */
  @Override
  public ProgressView get() {
    return provideService(module, bottomSheetProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry point.
   */
  public static ProvideServiceFactory create(AddMobileNumberModule module,
      Provider<AddMobileNumberBottomSheet> bottomSheetProvider) {
    return new ProvideServiceFactory(module, bottomSheetProvider);
  }

  /**
   * Takes the bottom sheet directly. A null from provideAddMobileNumberView raises a
   * NullPointerException.
   */
  public static ProgressView provideService(AddMobileNumberModule instance,
      AddMobileNumberBottomSheet bottomSheet) {
    return Preconditions.checkNotNullFromProvides(instance.provideAddMobileNumberView(bottomSheet));
  }
}
