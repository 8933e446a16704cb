/*
 * Supplies an ErrorDisplayMode by passing the AccountSettings from its provider to
 * BrowseModule.provideBannerType. Nothing is cached, so each get call repeats both the provider
 * lookup and the module call.
 */
package app.browse.di;

import app.config2.AccountSettings;
import javax.inject.Provider;
import com.velnerix.bbm.app.view.ErrorDisplayMode;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAppViewFactory implements Factory<ErrorDisplayMode> {
  private final BrowseModule module;

  private final Provider<AccountSettings> appArgsProvider;

  public ProvideAppViewFactory(BrowseModule module,
      Provider<AccountSettings> appArgsProvider) {
    this.module = module;
    this.appArgsProvider = appArgsProvider;
  }

  @Override
  public ErrorDisplayMode get() {
    return provideAppView(module, this.appArgsProvider.get());
  }

  public static ProvideAppViewFactory create(BrowseModule module,
      Provider<AccountSettings> appArgsProvider) {
    return new ProvideAppViewFactory(module, appArgsProvider);
  }

  /**
   * If provideBannerType returns null, checkNotNullFromProvides throws an exception instead of
   * returning it.
   */
  public static ErrorDisplayMode provideAppView(BrowseModule instance,
      AccountSettings settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideBannerType(settings));
  }
}
