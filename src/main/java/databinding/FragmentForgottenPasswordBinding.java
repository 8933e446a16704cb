// Generated-style view binding for res/layout/fragment_forgotten_password.xml (the e-mailed-link password
// reset's e-mail step: the e-mail field and send button, then the result section, the footer and the cancel button).
package databinding;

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
import bbm.forgottenpassword.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binding with a LinearLayout root and eight required views: two section layouts, a text input
 * layout with its edit text, a save button, two text views and a delete button. All of them are
 * found in bind.
 */
public final class FragmentForgottenPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sectionOne;

  @NonNull
  public final TextInputLayout priceLayout;

  @NonNull
  public final TextInputEditText codeInput;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final LinearLayout sectionTwo;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final Button deleteButton;

  private FragmentForgottenPasswordBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sectionOne, @NonNull TextInputLayout priceLayout, @NonNull TextInputEditText codeInput, @NonNull Button saveButton, @NonNull LinearLayout sectionTwo, @NonNull TextView summaryText, @NonNull TextView footerText, @NonNull Button deleteButton) {
    this.rootView = rootView;
    this.sectionOne = sectionOne;
    this.priceLayout = priceLayout;
    this.codeInput = codeInput;
    this.saveButton = saveButton;
    this.sectionTwo = sectionTwo;
    this.summaryText = summaryText;
    this.footerText = footerText;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so the root gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgottenPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. The root is attached by the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_forgotten_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgottenPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go section by section in field order. id is assigned before each one, so on leaving
    // the block it names the first missing view.
    missingId: {
      id = R.id.section_one;
      // sectionOne and sectionTwo are found like any other view. The other fields may sit inside
      // them, because findChildViewById matches views at any depth below the root.
      LinearLayout sectionOne = ViewBindings.findChildViewById(rootView, id);
      if (sectionOne == null) {
        break missingId;
      }
      id = R.id.price_layout;
      TextInputLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }
      id = R.id.code_input;
      // codeInput and priceLayout are separate lookups from the root, not parent and child, so
      // each id must be found under the root on its own.
      TextInputEditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }
      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.section_two;
      LinearLayout sectionTwo = ViewBindings.findChildViewById(rootView, id);
      if (sectionTwo == null) {
        break missingId;
      }
      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }
      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      id = R.id.delete_button;
      Button deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }
      // Reached only when all eight lookups return views. The root cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new FragmentForgottenPasswordBinding((LinearLayout) rootView, sectionOne, priceLayout, codeInput, saveButton, sectionTwo, summaryText, footerText, deleteButton);
    }
    // If section one's views are all found but section_two is not, the message ends with
    // "<package>:id/section_two". getResourceName throws its own NotFoundException if the id has
    // no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
