/*
 * Binds a layout whose root is a PromotionView with a TextView child under R.id.promotionText,
 * exposing both through typed fields; bind is the only way to create an instance.
 */
package app.productdetails.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.R;

import bbm.browse.product.details.view.PromotionView;

public final class PromotionBinding implements ViewBinding {
  @NonNull
  private final PromotionView rootView;

  @NonNull
  public final TextView label;

  /**
   * Same object as rootView: it is the cast root, not a looked-up child.
   */
  @NonNull
  public final PromotionView promotionView;
  private PromotionBinding(@NonNull PromotionView rootView, @NonNull TextView label,
      @NonNull PromotionView promotionView) {
    this.rootView = rootView;
    this.label = label;
    this.promotionView = promotionView;
  }

  @Override
  @NonNull
  public PromotionView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.promotionText;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The cast comes after the label lookup, so a missing label is reported before a root of the
      // wrong type throws ClassCastException.
      PromotionView promotionView = (PromotionView) rootView;

      return new PromotionBinding((PromotionView) rootView, label, promotionView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
