// Generated-style view binding for res/layout/product_miniature_item.xml.
package bbm.browse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the product picture of a product miniature item under a FrameLayout root.
 */
public final class ProductMiniatureItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView productPicture;

  private ProductMiniatureItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView productPicture) {
    this.rootView = rootView;
    this.productPicture = productPicture;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductMiniatureItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so root is the item's FrameLayout, which bind then receives.
    // attachToParent true then adds it to parent, and a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.product_miniature_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductMiniatureItemBinding bind(@NonNull View rootView) {
    // The only required child. If it is absent, the exception names productPicture by its full
    // resource name.
    int id = R.id.productPicture;
    ImageView productPicture = ViewBindings.findChildViewById(rootView, id);
    if (productPicture == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A root other than a FrameLayout fails this cast with ClassCastException even when the
    // picture is present.
    return new ProductMiniatureItemBinding((FrameLayout) rootView, productPicture);
  }
}
