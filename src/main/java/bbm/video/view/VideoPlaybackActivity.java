/*
 * Full-screen video player launched through createIntent, which stores the URL under the extra key
 * that onCreate reads. onCreate measures the screen, builds a MediaController whose show and hide
 * also toggle the back button, registers the prepared and error listeners, and gives the VideoView
 * the URL with its size placeholders filled in. Once the video is prepared, the loading view goes
 * away and playback starts. A player error, or a missing intent, extras bundle or URL, shows a
 * toast and finishes the activity.
 */
package bbm.video.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.MediaController;
import android.widget.Toast;

import app.injection.activity.ActivityScopedInjector;
import app.injection.activity.BaseActivityInjector;

import bbm.video.R;

import com.velnerix.bbm.app.base.activity.ActivityView;
import com.velnerix.bbm.app.base.activity.BaseActivity;
import com.velnerix.bbm.app.utils.DisplayUtils;
import com.velnerix.bbm.app.utils.IntentUtils;

import ef.a_2;

import videoresources.VideoResources;

import videobinding.VideoBinding;

public class VideoPlaybackActivity extends BaseActivity implements ActivityScopedInjector {

    /**
     * Created in onCreate only when a URL is present, so it stays null on the error path;
     * showMediaController checks for that.
     */
    MediaController mediaController;
    /**
     * Written by VideoPlaybackMembersInjector.injectPresenter and returned unchanged by
     * createPresenter, which compiles only because BaseActivityInjector is assignable to
     * ActivityView.
     */
    BaseActivityInjector presenter;
    /**
     * Measured once in onCreate and used only to fill the URL's size placeholders;
     * onConfigurationChanged does not update them.
     */
    private int screenWidth;
    private int screenHeight;
    VideoBinding binding;

    // Reports the back click to the click tracer around the actual handling.
    private static void traceBackClick(VideoPlaybackActivity activity, View view) {
        // The finally block runs a_2.h() even when onBackClick throws.
        a_2.g(view);
        try {
            activity.onBackClick(view);
        } finally {
            a_2.h();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = VideoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        DisplayUtils.Companion displayHelper = DisplayUtils.Companion;
        screenWidth = displayHelper.getScreenWidth(this);
        screenHeight = displayHelper.getScreenHeight(this);
        getWindow().setBackgroundDrawableResource(VideoResources.videoBackground);
        // Captured so the anonymous controller and listeners below can reach the activity, because
        // inside them this refers to the anonymous object.
        VideoPlaybackActivity activity = this;
        // A null intent, a null extras bundle and a null URL all take the same toast-and-finish
        // path, and then the video view gets no listeners and no URI.
        if (getIntent() == null || getIntent().getExtras() == null) {
            showErrorAndFinish();
        } else {
            String stringExtra = getIntent().getExtras().getString("INTENT_EXTRA_VIDEO_URL");
            if (stringExtra == null) {
                showErrorAndFinish();
                return;
            }
            mediaController = new MediaController(this) {
                @Override
                public void hide() {
                    super.hide();
                    activity.binding.backButton.setVisibility(View.GONE);
                }

                @Override
                public void show() {
                    super.show();
                    activity.binding.backButton.setVisibility(View.VISIBLE);
                }
            };
            binding.videoView.setMediaController(this.mediaController);
            binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    onVideoPrepared(mediaPlayer);
                }
            });
            binding.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
                    return onVideoError(mediaPlayer, i, i2);
                }
            });
            // The URL's size placeholders are replaced using the width and height stored above
            // before the string is parsed into a Uri.
            binding.videoView.setVideoURI(Uri.parse(IntentUtils.replaceSizePlaceholders(this, screenWidth, screenHeight, stringExtra)));
            binding.backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    traceBackClick(activity, view);
                }
            });
        }
    }

    @Override
    public ActivityView createPresenter() {
        return presenter;
    }

    private void onVideoPrepared(MediaPlayer mediaPlayer) {
        binding.loadingView.setVisibility(View.GONE);
        // Hands the choice of orientation back to the system now that the video is ready.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        binding.videoView.start();
        showMediaController();
    }

    private boolean onVideoError(MediaPlayer mediaPlayer, int i, int i2) {
        showErrorAndFinish();
        // True marks the error as handled by this listener, since the activity is already
        // finishing.
        return true;
    }

    private void onBackClick(View view) {
        navigateBack();
    }

    private void showMediaController() {
        MediaController mediaController = this.mediaController;
        if (mediaController != null) {
            mediaController.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Only landscape turns on FLAG_FULLSCREEN; portrait and any other orientation value clear
        // it. The controller is then shown again so that the controls and the back button are
        // visible after the change.
        if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        showMediaController();
    }

    private void navigateBack() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Playback is stopped and the view hidden before super.onBackPressed, so the player halts
        // before the activity leaves the screen; the on-screen back button reaches this method as
        // well.
        binding.videoView.stopPlayback();
        binding.videoView.setVisibility(View.GONE);
        super.onBackPressed();
        supportFinishAfterTransition();
    }

    /**
     * A null URL is stored as a null extra, so the launched activity takes the error path in
     * onCreate.
     */
    public static Intent createIntent(Context context, String str) {
        Intent intent = new Intent(context, VideoPlaybackActivity.class);
        intent.putExtra("INTENT_EXTRA_VIDEO_URL", str);
        return intent;
    }

    /**
     * Shared failure path for missing input in onCreate and for any playback error reported
     * through onVideoError.
     */
    private void showErrorAndFinish() {
        Toast.makeText(this, R.string.errorMessage, Toast.LENGTH_SHORT).show();
        finish();
    }
}
