// Generated-style view binding for res/layout/view_categories_loader.xml.
package com.velnerix.bbm.categories.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.categories.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds a LinearLayout that holds a loader and an error block made of a heading, a sub-heading and
 * a retry button. All four are required, so a returned binding never holds null views.
 */
public final class ViewCategoriesLoaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView errorHeadingTextView;

  @NonNull
  public final Button errorRetryButton;

  @NonNull
  public final TextView errorSubHeadingTextView;

  @NonNull
  public final ProgressBar loader;

  private ViewCategoriesLoaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorHeadingTextView, @NonNull Button errorRetryButton,
      @NonNull TextView errorSubHeadingTextView, @NonNull ProgressBar loader) {
    this.rootView = rootView;
    this.errorHeadingTextView = errorHeadingTextView;
    this.errorRetryButton = errorRetryButton;
    this.errorSubHeadingTextView = errorSubHeadingTextView;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCategoriesLoaderBinding bind(@NonNull View rootView) {
    // id is set to the ID of each lookup before it runs, so when a lookup fails the code after the
    // labeled block knows which view was missing.
    int id;
    // Each break skips the return and jumps to the throw below, so a binding is built only when
    // all four lookups succeed.
    missingId: {
      // The lookups run in this order, and only the first missing ID is reported; if both the
      // heading and the loader are absent, the message names errorHeadingTextView.
      id = R.id.errorHeadingTextView;
      TextView errorHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorHeadingTextView == null) {
        break missingId;
      }
      id = R.id.errorRetryButton;
      Button errorRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (errorRetryButton == null) {
        break missingId;
      }
      id = R.id.errorSubHeadingTextView;
      TextView errorSubHeadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorSubHeadingTextView == null) {
        break missingId;
      }
      id = R.id.loader;
      ProgressBar loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ViewCategoriesLoaderBinding((LinearLayout) rootView, errorHeadingTextView,
          errorRetryButton, errorSubHeadingTextView, loader);
    }
    // getResourceName turns the failed ID into its resource name for the message; an ID that the
    // resources do not define would make this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
