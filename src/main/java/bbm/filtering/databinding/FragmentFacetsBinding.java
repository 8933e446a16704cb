// Generated-style view binding for res/layout/fragment_facets.xml.
package bbm.filtering.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.filtering.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the four views of one inflated layout plus its LinearLayout root; instances come only from
 * bind, since the constructor is private.
 */
public final class FragmentFacetsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final Button button;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentFacetsBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull Button button, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up each required view in a fixed order (title, subtitle, button, list) and returns a
   * binding only when all four are found; it inflates nothing, so the caller must pass a view that
   * already holds this layout.
   */
  @NonNull
  public static FragmentFacetsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup jumps out of this block with id still set to the ID that failed; e.g. if
    // subtitleView is absent, id is R.id.subtitleView and the exception names that entry.
    missingId: {
      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.subtitleView;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFacetsBinding((LinearLayout) rootView, titleView, subtitleView, button,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
