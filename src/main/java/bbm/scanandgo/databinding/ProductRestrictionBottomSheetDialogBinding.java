// Generated-style view binding for res/layout/product_restriction_bottom_sheet_dialog.xml.
package bbm.scanandgo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding4.LabelValueBinding;
import app.binding4.TextBinding;
import bbm.scanandgo.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds the product restriction bottom sheet: a header and two info rows, each an included layout
 * held as its own binding, plus an action button, all under a LinearLayout root.
 */
public final class ProductRestrictionBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextBinding headerBinding;

  @NonNull
  public final LabelValueBinding firstInfoLayout;

  @NonNull
  public final LabelValueBinding secondInfoLayout;

  @NonNull
  public final Button actionButton;

  private ProductRestrictionBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextBinding headerBinding, @NonNull LabelValueBinding firstInfoLayout,
      @NonNull LabelValueBinding secondInfoLayout, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.firstInfoLayout = firstInfoLayout;
    this.secondInfoLayout = secondInfoLayout;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductRestrictionBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids are scan_and_go_restriction_header, _first, _second and _ok, checked in that
      // order. The first one absent is the one named in the exception.
      id = R.id.scan_and_go_restriction_header;
      // The include is found as a plain View that shares the field's name, then wrapped by
      // TextBinding.bind. That call does its own lookups and may throw for a view missing inside
      // the header before the rows here are checked.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      TextBinding binding_headerBinding = TextBinding.bind(headerBinding);

      id = R.id.scan_and_go_restriction_first;
      View firstInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstInfoLayout == null) {
        break missingId;
      }
      // Both info rows are wrapped by LabelValueBinding, so they share one binding type and differ
      // only in which include in this layout they come from.
      LabelValueBinding binding_firstInfoLayout = LabelValueBinding.bind(firstInfoLayout);

      id = R.id.scan_and_go_restriction_second;
      View secondInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondInfoLayout == null) {
        break missingId;
      }
      LabelValueBinding binding_secondInfoLayout = LabelValueBinding.bind(secondInfoLayout);

      id = R.id.scan_and_go_restriction_ok;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The constructor gets the wrapped bindings rather than the found views, together with the
      // root cast to LinearLayout.
      return new ProductRestrictionBottomSheetDialogBinding((LinearLayout) rootView,
          binding_headerBinding, binding_firstInfoLayout, binding_secondInfoLayout, actionButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
