package app.exit.presenter;

import dagger.internal.Factory;

import exitview.ExitView;

import app.navigation3.FragmentNavigationHandler;

/**
 * Builds a new ExitPresenterImpl on every get(); no instance is kept here.
 */
public final class SessionFactory implements Factory<ExitPresenterImpl> {
  private final providers.Provider2<ExitView> exitViewProvider;

  private final providers.Provider2<FragmentNavigationHandler> navigationHandlerProvider;

  public SessionFactory(providers.Provider2<ExitView> exitViewProvider,
      providers.Provider2<FragmentNavigationHandler> navigationHandlerProvider) {
    this.exitViewProvider = exitViewProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
  }

  /**
   * Resolves the view first and then the navigation handler, in constructor order.
   */
  @Override
  public ExitPresenterImpl get() {
    return newSession(exitViewProvider.get(), navigationHandlerProvider.get());
  }

  public static SessionFactory create(providers.Provider2<ExitView> exitViewProvider,
      providers.Provider2<FragmentNavigationHandler> navigationHandlerProvider) {
    return new SessionFactory(exitViewProvider, navigationHandlerProvider);
  }

  /**
   * Passes both arguments straight through with no null check, unlike the module-backed factories.
   */
  public static ExitPresenterImpl newSession(ExitView exitView, FragmentNavigationHandler navigationHandler) {
    return new ExitPresenterImpl(exitView, navigationHandler);
  }
}
