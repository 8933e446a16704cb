/*
 * Builds an ExitPresenterImpl from an ExitView and a FragmentNavigationHandler by calling its
 * constructor directly, with no module involved.
 */
package app.exit.presenter;

import dagger.internal.Factory;

import app.exit.ExitView;

import app.navigation3.FragmentNavigationHandler;

public final class SessionFactory implements Factory<ExitPresenterImpl> {
  private final javax.inject.Provider<ExitView> exitViewProvider;

  private final javax.inject.Provider<FragmentNavigationHandler> navigationHandlerProvider;

  public SessionFactory(javax.inject.Provider<ExitView> exitViewProvider,
      javax.inject.Provider<FragmentNavigationHandler> navigationHandlerProvider) {
    this.exitViewProvider = exitViewProvider;
    this.navigationHandlerProvider = navigationHandlerProvider;
  }

  @Override
  public ExitPresenterImpl get() {
    // Fetches the view first and then the navigation handler from their providers. Each call
    // creates a new ExitPresenterImpl, never a cached one.
    return newSession(exitViewProvider.get(), navigationHandlerProvider.get());
  }

  public static SessionFactory create(javax.inject.Provider<ExitView> exitViewProvider,
      javax.inject.Provider<FragmentNavigationHandler> navigationHandlerProvider) {
    return new SessionFactory(exitViewProvider, navigationHandlerProvider);
  }

  /**
   * Static, so callers holding both dependencies need no factory instance.
   */
  public static ExitPresenterImpl newSession(ExitView exitView, FragmentNavigationHandler navigationHandler) {
    return new ExitPresenterImpl(exitView, navigationHandler);
  }
}
