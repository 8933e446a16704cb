/*
 * Binds the two-child layout LayoutIds2.fbtProduct. inflate builds it and hands the root to bind,
 * which finds the total text by ViewIds.fbtTotal and the button by ViewIds.fbtAddToBasket and
 * keeps both with the root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.bbm.LayoutIds2;
import app.bbm.ViewIds;

/**
 * The frequently-bought-together total and its add-to-basket button (FbtProductViewHolder).
 */
public final class FbtProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final Button button;

  private FbtProductBinding(@NonNull LinearLayout rootView, @NonNull TextView priceText, @NonNull Button button) {
    this.rootView = rootView;
    this.priceText = priceText;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FbtProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true the view is added on
    // the next line, so parent must then not be null.
    View root = inflater.inflate(LayoutIds2.fbtProduct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FbtProductBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the failure path after the block reports the view that was
    // missing. The button is searched only once the total has been found.
    int id;
    missingId: {
      id = ViewIds.fbtTotal;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.fbtAddToBasket;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new FbtProductBinding((LinearLayout) rootView, priceText, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
