/*
 * Wraps the LinearLayout root of layout valte_van and exposes its RecyclerView and two TextViews
 * as typed fields. inflate inflates the layout without attaching it, optionally adds the root to
 * the parent itself, then passes it to bind. bind looks up each child by id in a fixed order and
 * builds the binding only when all three are found. The first missing child ends the search and
 * throws a NullPointerException that names that id's resource.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

/**
 * Binding for layout valte_van (the club card join incentives and their terms), as the view
 * binding generator writes it.
 */
public final class ValteVanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView termsConditionsAndHertzTextView;

  @NonNull
  public final TextView termsConditionsTextView;

  /**
   * Private, so bind is the only caller, and it passes each view only after its null check. The
   * public fields are therefore never null once the binding exists.
   */
  private ValteVanBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView,
      @NonNull TextView termsConditionsAndHertzTextView,
      @NonNull TextView termsConditionsTextView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.termsConditionsAndHertzTextView = termsConditionsAndHertzTextView;
    this.termsConditionsTextView = termsConditionsTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValteVanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding the view afterwards makes inflate return the layout's own root
    // rather than the parent, so bind receives the LinearLayout; parent only supplies layout
    // params. A null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.valte_van, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValteVanBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id that was not found, so the error names that view.
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.termsConditionsAndHertzTextView;
      TextView termsConditionsAndHertzTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsAndHertzTextView == null) {
        break missingId;
      }
      id = R.id.termsConditionsTextView;
      TextView termsConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionsTextView == null) {
        break missingId;
      }
      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ValteVanBinding((LinearLayout) rootView, recyclerView,
          termsConditionsAndHertzTextView, termsConditionsTextView);
    }
    // getResourceName gives the full name, such as package:id/recyclerView, which ends up in the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
