// Generated-style view binding for res/layout/manual_name.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds the manual-name layout's FrameLayout root and its one text view; only the three-argument
 * inflate exists here.
 */
public final class ManualNameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nameText;

  private ManualNameBinding(@NonNull FrameLayout rootView, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and id constants are qualified in full because this file imports no R class.
    View root = inflater.inflate(com.velnerix.bbm.R.layout.manual_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.velnerix.bbm.R.id.manualNameText;
      // findChildViewById searches beneath rootView, so a null means the layout lacks
      // manualNameText or the root holds no children.
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      // The cast throws ClassCastException unless the root is a FrameLayout, so bind only fits
      // roots of this layout's kind.
      return new ManualNameBinding((FrameLayout) rootView, nameText);
    }
    // Runs only after the break, when id still holds manualNameText's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
