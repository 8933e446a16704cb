/*
 * Binds a layout whose root may be any View type to its ErrorBannerView and FrameLayout children.
 * bind looks up the banner, then the frame, and builds the instance only when both exist.
 * Otherwise it throws a NullPointerException naming the first missing ID.
 */
package browse.layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bbm.browse.view.ErrorBannerView;

import browseres.BrowseIds;

public final class ErrorBannerBinding implements ViewBinding {
  /**
   * Kept as a plain View because bind never casts the root, unlike the RelativeLayout-rooted
   * bindings.
   */
  private final View rootView;

  public final FrameLayout contentFrame;

  public final ErrorBannerView errorBanner;

  private ErrorBannerBinding(@NonNull View rootView, @NonNull ErrorBannerView errorBanner,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.errorBanner = errorBanner;
    this.contentFrame = contentFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorBannerBinding bind(@NonNull View rootView) {
    int id;
    // errorBanner is checked before contentFrame, so when both are absent the message names
    // errorBanner.
    missingId: {
      ErrorBannerView errorBanner = (ErrorBannerView) ViewBindings.findChildViewById(rootView, BrowseIds.errorBanner);

      if (errorBanner == null) {
        id = BrowseIds.errorBanner;
        break missingId;
      }

      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, BrowseIds.contentFrame);

      if (contentFrame == null) {
        id = BrowseIds.contentFrame;
        break missingId;
      }

      return new ErrorBannerBinding(rootView, errorBanner, contentFrame);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
