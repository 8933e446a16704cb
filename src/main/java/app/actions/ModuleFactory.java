/*
 * Dagger Factory that builds a ViewActionPresenter around a callbacks.RetryCallback taken from its
 * provider. Every get() runs the constructor again, so each call returns a new presenter, and
 * newInstance lets a caller build one from a callback it already holds.
 */
package app.actions;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class ModuleFactory implements Factory<ViewActionPresenter> {
  private final Provider<callbacks.RetryCallback> contextProvider;

  public ModuleFactory(Provider<callbacks.RetryCallback> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ModuleFactory create(Provider<callbacks.RetryCallback> contextProvider) {
    return new ModuleFactory(contextProvider);
  }

  public static ViewActionPresenter newInstance(callbacks.RetryCallback retryCallback) {
    return new ViewActionPresenter(retryCallback);
  }

  @Override
  public ViewActionPresenter get() {
    return newInstance(contextProvider.get());
  }
}
