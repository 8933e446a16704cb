/*
 * Dagger injector for VideoPlaybackActivity members, with a factory that takes the activity
 * instance.
 */
package app.injection.activity;

import bbm.video.view.VideoPlaybackActivity;

import dagger.android.AndroidInjector;

public interface ActivityInjector extends AndroidInjector<VideoPlaybackActivity> {
    interface Builder extends AndroidInjector.Factory<VideoPlaybackActivity> {
    }
}
