/*
 * Supplies a DialogLauncher by handing the app.di.presenter.DialogRouter from its provider to
 * BrowseModule.provideDialogRouter. Nothing is cached, so each get call repeats the provider
 * lookup and the module call.
 */
package app.browse.di;

import app.di.presenter.DialogRouter;
import javax.inject.Provider;
import com.velnerix.bbm.router.dialog.DialogLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideDialogRouterFactory implements Factory<DialogLauncher> {
  private final BrowseModule module;

  private final Provider<DialogRouter> dialogArgsProvider;

  public ProvideDialogRouterFactory(BrowseModule module,
      Provider<DialogRouter> dialogArgsProvider) {
    this.module = module;
    this.dialogArgsProvider = dialogArgsProvider;
  }

  @Override
  public DialogLauncher get() {
    return provideDialogRouter(module, this.dialogArgsProvider.get());
  }

  public static ProvideDialogRouterFactory create(BrowseModule module,
      Provider<DialogRouter> dialogArgsProvider) {
    return new ProvideDialogRouterFactory(module, dialogArgsProvider);
  }

  /**
   * The module's result passes through checkNotNullFromProvides, which throws on null rather than
   * letting null reach the injection site.
   */
  public static DialogLauncher provideDialogRouter(BrowseModule instance,
      DialogRouter extraDialogRouter) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogRouter(extraDialogRouter));
  }
}
