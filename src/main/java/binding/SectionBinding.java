/*
 * Wraps an already-built view rooted at a LinearLayout that contains a nested LinearLayout. bind
 * finds the inner layout by id, reuses the root as sectionLayout, and throws a
 * NullPointerException naming sectionInner if the inner layout is absent.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.bbm.ViewIds;

public final class SectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout innerLayout;

  /**
   * The same object as the root, set by cast.
   */
  @NonNull
  public final LinearLayout sectionLayout;

  private SectionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout innerLayout,
      @NonNull LinearLayout sectionLayout) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.sectionLayout = sectionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.sectionInner;
      LinearLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerLayout == null) {
        break missingId;
      }

      // The cast runs only after the inner layout is found, so a root of another type throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout sectionLayout = (LinearLayout) rootView;
      return new SectionBinding((LinearLayout) rootView, innerLayout, sectionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
