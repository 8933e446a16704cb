/*
 * Holds typed references to a message TextView and a Button inside a ScrollView root. inflate
 * creates the tree detached, optionally adds it to parent and calls bind. bind finds both children
 * by R.id and, if one is missing, throws a NullPointerException naming it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

/**
 * View binding of scroll_detail.xml, the global banner dialog's content.
 */
public final class ScrollDetailBinding implements ViewBinding {
  private final ScrollView rootView;

  public final TextView globalBannerMessage;

  public final Button globalBannerButton;

  private ScrollDetailBinding(ScrollView rootView, TextView globalBannerMessage,
      Button globalBannerButton) {
    this.rootView = rootView;
    this.globalBannerMessage = globalBannerMessage;
    this.globalBannerButton = globalBannerButton;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static ScrollDetailBinding inflate(LayoutInflater inflater) {
    // With a null parent nothing supplies layout parameters, so LayoutInflater drops the root's
    // layout_ attributes; attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  public static ScrollDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.scroll_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ScrollDetailBinding bind(View rootView) {
    int id;
    // Leaving the labeled block by break skips the constructor and lands on the error path with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.globalBannerMessage;
      TextView globalBannerMessage = ViewBindings.findChildViewById(rootView, id);
      if (globalBannerMessage == null) {
        break missingId;
      }

      id = R.id.globalBannerButton;
      Button globalBannerButton = ViewBindings.findChildViewById(rootView, id);
      if (globalBannerButton == null) {
        break missingId;
      }

      return new ScrollDetailBinding((ScrollView) rootView, globalBannerMessage, globalBannerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
