/*
 * Inflates or binds the privacy policy layout and keeps its LinearLayout root, its loader and its
 * web view together. inflate builds the tree and always goes through bind. bind looks up the
 * loader before the web view and throws, naming the first one absent, if either is missing. The
 * private constructor is reached only after both are found.
 */
package bbm.privacypolicy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

/**
 * View binding of activity_privacy_policy: the policy's web view and its loader.
 */
public final class ActivityPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar privacyPolicyLoader;

  @NonNull
  public final WebView privacyPolicyWebView;

  private ActivityPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar privacyPolicyLoader, @NonNull WebView privacyPolicyWebView) {
    this.rootView = rootView;
    this.privacyPolicyLoader = privacyPolicyLoader;
    this.privacyPolicyWebView = privacyPolicyWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and no parent supplies
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_privacy_policy, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException. The
    // inflater itself never attaches, so the view is added at most once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.privacyPolicyLoader;
      ProgressBar privacyPolicyLoader = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLoader == null) {
        break missingId;
      }
      id = R.id.privacyPolicyWebView;
      WebView privacyPolicyWebView = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyWebView == null) {
        break missingId;
      }
      return new ActivityPrivacyPolicyBinding((LinearLayout) rootView, privacyPolicyLoader,
          privacyPolicyWebView);
    }
    // id is the one whose lookup failed, because each step assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
