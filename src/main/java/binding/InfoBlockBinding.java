package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The info block of a product row (ProductItemBinding.infoBlock): the product info binder fills its views by id.
 */
public final class InfoBlockBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private InfoBlockBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoBlockBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new InfoBlockBinding((View) rootView);
  }
}
