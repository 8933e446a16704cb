/*
 * Gives typed access to the back button, loading spinner and video player of the video playback
 * layout. The inflate overloads inflate the layout without attaching it, optionally add it to a
 * parent, and hand the root to bind. bind finds the three views in order and fails on the first
 * missing one.
 */
package videobinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** View binding of layout/activity_video_playback. */
public final class VideoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageButton backButton;

  public final ProgressBar loadingView;

  public final VideoView videoView;

  private VideoBinding(FrameLayout rootView, ImageButton backButton, ProgressBar loadingView,
      VideoView videoView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.loadingView = loadingView;
    this.videoView = videoView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static VideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Needs a non-null parent whenever attachToParent is true. The root is added after inflation, so
   * the returned binding wraps the playback layout, not the parent.
   */
  public static VideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VideoBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view it sought, so the exception
    // below names that view. For example, a layout without loadingView reports loadingView.
    missingId: {
      id = R.id.backButton;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new VideoBinding((FrameLayout) rootView, backButton, loadingView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
