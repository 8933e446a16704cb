/*
 * Dagger providers exposing the injected presenter and the video playback activity as their
 * injector interface types, unchanged.
 */
package app.injection.activity

import bbm.video.view.VideoPlaybackActivity
import dagger.Provides
import app.presenter.ViewPresenter

class VideoPresenterModule {

    @Provides
    fun providePresenter(presenter: ViewPresenter): BaseActivityInjector {
        return presenter
    }

    @Provides
    fun provideView(view: VideoPlaybackActivity): ActivityScopedInjector {
        return view
    }
}
