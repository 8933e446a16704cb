// Generated-style view binding for res/layout/registration_club_card.xml (the club card part of the
// registration form: the join box, its disclaimer, and the membership number field it shows).
package bbm.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.auth.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the club card section's views. Besides being inflated on its own, it is bound by
 * RegistrationFragmentBinding against that section's root, so its required IDs must be present
 * wherever the section appears.
 */
public final class RegistrationClubCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final TextView inputFiledHeaderTitleTextView;

  @NonNull
  public final TextView inputFiledHeaderBodyTextView;

  @NonNull
  public final TextView inputFiledTitleTextView;

  /**
   * The wrapper and the edit text inside it are separate required lookups. The wrapper is checked
   * first, so if both are missing the error names membership_number_layout.
   */
  @NonNull
  public final TextInputLayout membershipNumberLayout;

  @NonNull
  public final TextInputEditText membershipNumberEdit;

  private RegistrationClubCardBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull TextView valueView, @NonNull TextView inputFiledHeaderTitleTextView, @NonNull TextView inputFiledHeaderBodyTextView, @NonNull TextView inputFiledTitleTextView, @NonNull TextInputLayout membershipNumberLayout, @NonNull TextInputEditText membershipNumberEdit) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.valueView = valueView;
    this.inputFiledHeaderTitleTextView = inputFiledHeaderTitleTextView;
    this.inputFiledHeaderBodyTextView = inputFiledHeaderBodyTextView;
    this.inputFiledTitleTextView = inputFiledTitleTextView;
    this.membershipNumberLayout = membershipNumberLayout;
    this.membershipNumberEdit = membershipNumberEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationClubCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationClubCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return the section root that bind expects, with parent
    // used only for layout parameters. The later addView throws NullPointerException when
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.registration_club_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationClubCardBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in declaration order, and the first null leaves the block. Because id
    // is reassigned before each search, the error path always holds the ID that failed. For
    // example, a missing value_view is reported even if later views are also absent.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = R.id.value_view;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }
      // The input_filed IDs are used exactly as the layout spells them. Renaming them in the
      // layout without changing these references leaves the constants unresolved at build time.
      id = R.id.input_filed_header_title_text_view;
      TextView inputFiledHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputFiledHeaderTitleTextView == null) {
        break missingId;
      }
      id = R.id.input_filed_header_body_text_view;
      TextView inputFiledHeaderBodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputFiledHeaderBodyTextView == null) {
        break missingId;
      }
      id = R.id.input_filed_title_text_view;
      TextView inputFiledTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (inputFiledTitleTextView == null) {
        break missingId;
      }
      id = R.id.membership_number_layout;
      TextInputLayout membershipNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (membershipNumberLayout == null) {
        break missingId;
      }
      id = R.id.membership_number_edit;
      TextInputEditText membershipNumberEdit = ViewBindings.findChildViewById(rootView, id);
      if (membershipNumberEdit == null) {
        break missingId;
      }
      // The cast happens here, after all the lookups. When this class is bound from the
      // registration form, a section root that is not a LinearLayout throws ClassCastException out
      // of that form's bind.
      return new RegistrationClubCardBinding((LinearLayout) rootView, checkBox, valueView, inputFiledHeaderTitleTextView, inputFiledHeaderBodyTextView, inputFiledTitleTextView, membershipNumberLayout, membershipNumberEdit);
    }
    // Reached only by a break. The message carries the resource name of the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
