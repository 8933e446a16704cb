// Generated-style view binding for res/layout/fragment_product_search_results.xml.
package bbm.browse.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the views of the search results layout (a header with cover, title, price and badge, a
 * footer and a thumbnail list) under a LinearLayout root. Callers must inflate the layout
 * themselves.
 */
public final class FragmentProductSearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  /**
   * badgeLayout is typed TextView, so the view under that id must be a TextView even though its
   * name suggests a layout.
   */
  @NonNull
  public final TextView badgeLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView thumbnailList;

  private FragmentProductSearchResultsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout headerLayout, @NonNull ImageView coverImage,
      @NonNull TextView titleText, @NonNull TextView priceText, @NonNull TextView badgeLayout,
      @NonNull TextView footerText, @NonNull RecyclerView thumbnailList) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.priceText = priceText;
    this.badgeLayout = badgeLayout;
    this.footerText = footerText;
    this.thumbnailList = thumbnailList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerLayout;
      // findChildViewById is generic, so the declared local type chooses the cast. A view of
      // another class under this id fails with ClassCastException rather than the missing-id
      // error.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      id = R.id.coverImage;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }
      id = R.id.badgeLayout;
      TextView badgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (badgeLayout == null) {
        break missingId;
      }
      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.thumbnailList;
      RecyclerView thumbnailList = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailList == null) {
        break missingId;
      }
      return new FragmentProductSearchResultsBinding((LinearLayout) rootView, headerLayout,
          coverImage, titleText, priceText, badgeLayout, footerText, thumbnailList);
    }
    // Reached only by a break, when id holds the first missing child's id. It is turned into a
    // resource name for the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
