/*
 * Supplies a new EndlessScrollListener on each get(), built from the ActivityCallbacks the
 * injected Provider returns at that moment; provideViewModel does the same construction for
 * callers that already hold the callbacks.
 */
package app.adapter;

import javax.inject.Provider;

import app.click.ActivityCallbacks;

import dagger.internal.Factory;

public final class ViewModelFactory implements Factory<EndlessScrollListener> {
  private final Provider<ActivityCallbacks> provider;

  public ViewModelFactory(Provider<ActivityCallbacks> provider) {
    this.provider = provider;
  }

  @Override
  public EndlessScrollListener get() {
    return provideViewModel(provider.get());
  }

  public static ViewModelFactory create(Provider<ActivityCallbacks> provider) {
    return new ViewModelFactory(provider);
  }

  public static EndlessScrollListener provideViewModel(ActivityCallbacks callbacks) {
    return new EndlessScrollListener(callbacks);
  }
}
