/*
 * Dagger factory that maps the VideoPlaybackActivity to an ActivityScopedInjector through the
 * module's provideView. The activity is resolved from the provider on each get().
 */
package app.injection.activity;

import bbm.video.view.VideoPlaybackActivity;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideVideoPlaybackFactory implements Factory<ActivityScopedInjector> {
  private final VideoPresenterModule module;

  private final Provider provider;

  public ProvideVideoPlaybackFactory(VideoPresenterModule module, Provider provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideVideoPlaybackFactory create(VideoPresenterModule module, Provider provider) {
    return new ProvideVideoPlaybackFactory(module, provider);
  }

  public static ActivityScopedInjector provideVideoPlayback(VideoPresenterModule module,
      VideoPlaybackActivity view) {
    // checkNotNullFromProvides turns a null from provideView into an exception at injection time.
    return Preconditions.checkNotNullFromProvides(module.provideView(view));
  }

  @Override
  public ActivityScopedInjector get() {
    // The provider must yield the VideoPlaybackActivity, and the cast enforces this.
    return provideVideoPlayback(this.module, (VideoPlaybackActivity)this.provider.get());
  }
}
