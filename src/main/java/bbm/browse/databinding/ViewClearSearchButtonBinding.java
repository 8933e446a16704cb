// Generated-style view binding for res/layout/view_clear_search_button.xml.
package bbm.browse.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.browse.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the label of the clear-search button. FragmentProductSearchBinding.bind builds it from the
 * included button's root, so the label is searched only within that included subtree.
 */
public final class ViewClearSearchButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearSearchButtonLabel;

  private ViewClearSearchButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearSearchButtonLabel) {
    this.rootView = rootView;
    this.clearSearchButtonLabel = clearSearchButtonLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * There is no inflate method; the root comes from the enclosing search layout. It must be a
   * LinearLayout containing a TextView with the clearSearchButtonLabel id, or this throws.
   */
  @NonNull
  public static ViewClearSearchButtonBinding bind(@NonNull View rootView) {
    int id = R.id.clearSearchButtonLabel;
    TextView clearSearchButtonLabel = ViewBindings.findChildViewById(rootView, id);
    if (clearSearchButtonLabel == null) {
      // Gives the missing label's full resource name to the NullPointerException, the same message
      // format the enclosing binding uses.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ViewClearSearchButtonBinding((LinearLayout) rootView, clearSearchButtonLabel);
  }
}
