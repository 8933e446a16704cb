/*
 * Wraps an already inflated view without reading any of its children, so bind succeeds for any
 * non-null view and getRoot returns that same view.
 */
package app.productdetails.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The product page's returns include (ProductDetailsBinding.returnsSection); no caller reads a child of it.
 */
public final class PriceResolver implements ViewBinding {
  @NonNull
  private final View rootView;

  private PriceResolver(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceResolver bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check throws a NullPointerException naming the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new PriceResolver((View) rootView);
  }
}
