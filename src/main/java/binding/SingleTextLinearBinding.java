/*
 * Binds a LinearLayout root to the one TextView it must contain, found by
 * R.id.singleTextLinearText. bind returns the binding when that TextView exists and otherwise
 * throws a NullPointerException naming the id's resource.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

public final class SingleTextLinearBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private SingleTextLinearBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleTextLinearBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.singleTextLinearText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookup, so a root of another type fails with
      // ClassCastException only once the text view was found.
      return new SingleTextLinearBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
