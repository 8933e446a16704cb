/*
 * View binding for a web page layout with a ConstraintLayout root that holds a toolbar header
 * sub-layout, a FrameLayout container and a WebView. Both inflate overloads funnel into bind().
 * bind() looks the children up in the fixed order header, container, web view and throws
 * NullPointerException naming the first absent id. A returned binding therefore has all three
 * fields non-null.
 */
package app.view.webpage;

import webresources.WebPageIds;
import webresources.WebPageLayouts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.AppBarToolbarBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout container;

  public final AppBarToolbarBinding header;

  public final WebView webView;

  /**
   * The parameter order (header before container) differs from the field declaration order, so
   * callers must match this signature.
   */
  private WebPageBinding(ConstraintLayout rootView, AppBarToolbarBinding header,
      FrameLayout container, WebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.header = header;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent: the root receives no parent layout params and is never attached.
   */
  public static WebPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebPageBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached so that attachment is an explicit step. When attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(WebPageLayouts.web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WebPageBinding bind(View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = WebPageIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is a nested layout and gets its own binding wrapper instead of being kept as a
      // plain View.
      AppBarToolbarBinding binding_header = AppBarToolbarBinding.bind(header);

      id = WebPageIds.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // For example, if the container and the WebView are both missing, id still holds the
      // container id when the block exits, so the WebView is never checked.
      id = WebPageIds.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout, and any other root type throws
      // ClassCastException.
      return new WebPageBinding((ConstraintLayout) rootView, binding_header, container, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
