/*
 * Static setter for Dagger member injection that writes the BaseActivityInjector into
 * VideoPlaybackActivity's presenter field, which createPresenter returns.
 */
package bbm.video.view;

import app.injection.activity.BaseActivityInjector;

import dagger.MembersInjector;

public abstract class VideoPlaybackMembersInjector implements MembersInjector<VideoPlaybackActivity> {
    public static void injectPresenter(VideoPlaybackActivity activity, BaseActivityInjector presenter) {
        activity.presenter = presenter;
    }
}
