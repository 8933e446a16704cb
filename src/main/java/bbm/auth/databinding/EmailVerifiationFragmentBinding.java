// Generated-style view binding for res/layout/email_verification.xml (the e-mail verification screen:
// the message naming the address, and the note for a customer processed as migrated).
package bbm.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.auth.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the two text views of the e-mail verification screen. Both are required, so a layout
 * missing either one cannot be bound.
 */
public final class EmailVerifiationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView coldStorageMessageTextView;

  private EmailVerifiationFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView secondLabel, @NonNull TextView coldStorageMessageTextView) {
    this.rootView = rootView;
    this.secondLabel = secondLabel;
    this.coldStorageMessageTextView = coldStorageMessageTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailVerifiationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent form: the root is returned unattached and without layout parameters taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailVerifiationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the layout root that bind needs. Attaching, when
    // requested, happens afterwards through addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.email_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailVerifiationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // second_label is checked before cold_storage_message_text_view. If both are absent, the
    // exception names only second_label, because the block is left at the first null.
    missingId: {
      id = R.id.second_label;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }
      id = R.id.cold_storage_message_text_view;
      TextView coldStorageMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (coldStorageMessageTextView == null) {
        break missingId;
      }
      // The root is cast rather than looked up, so it must itself be a LinearLayout, or this
      // throws ClassCastException.
      return new EmailVerifiationFragmentBinding((LinearLayout) rootView, secondLabel, coldStorageMessageTextView);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
