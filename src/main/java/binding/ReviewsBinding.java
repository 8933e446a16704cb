package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The product page's reviews include (ProductDetailsBinding.reviewsSection); no caller reads a child of it.
 */
public final class ReviewsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ReviewsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ReviewsBinding((View) rootView);
  }
}
