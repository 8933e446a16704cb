// Generated-style view binding for res/layout/scan_and_go_basket_total_item.xml.
package app.binding4;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.scanandgo.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the basket total row's LinearLayout root and its three text views; the private constructor
 * leaves bind as the only way to build one.
 */
public final class TotalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView basketTotal;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView emptyBasket;

  private TotalItemBinding(@NonNull LinearLayout rootView, @NonNull TextView basketTotal,
      @NonNull TextView itemCount, @NonNull TextView emptyBasket) {
    this.rootView = rootView;
    this.basketTotal = basketTotal;
    this.itemCount = itemCount;
    this.emptyBasket = emptyBasket;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalItemBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup underway, so after a failed lookup breaks out of missingId,
    // the code below names the absent view.
    int id;
    missingId: {
      id = R.id.scan_and_go_basket_total;
      TextView basketTotal = ViewBindings.findChildViewById(rootView, id);
      if (basketTotal == null) {
        break missingId;
      }

      id = R.id.scan_and_go_basket_item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.scan_and_go_basket_empty;
      TextView emptyBasket = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasket == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new TotalItemBinding((LinearLayout) rootView, basketTotal, itemCount, emptyBasket);
    }
    // With no scan_and_go_basket_empty child, id still holds that id, so the message names it in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
