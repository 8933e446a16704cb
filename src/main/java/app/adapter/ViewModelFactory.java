package app.adapter;

import app.provider.Provider2;

import app.click.ActivityCallbacks;

import dagger.internal.Factory;

/**
 * Supplies a new EndlessScrollListener around the callbacks on every get(); nothing is cached.
 */
public final class ViewModelFactory implements Factory<EndlessScrollListener> {
  private final Provider2<ActivityCallbacks> provider;

  public ViewModelFactory(Provider2<ActivityCallbacks> provider) {
    this.provider = provider;
  }

  @Override
  public EndlessScrollListener get() {
    return provideViewModel(provider.get());
  }

  public static ViewModelFactory create(Provider2<ActivityCallbacks> provider) {
    return new ViewModelFactory(provider);
  }

  /**
   * Static so callers already holding the callbacks can skip the factory.
   */
  public static EndlessScrollListener provideViewModel(ActivityCallbacks callbacks) {
    return new EndlessScrollListener(callbacks);
  }
}
