// Generated-style view binding.
package bbm.account.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.account.R;

public final class AccountButtonsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  private AccountButtonsBinding(ScrollView rootView, Button primaryButton, Button secondaryButton) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Looks up primaryButton and then secondaryButton under rootView, and both are required.
   * rootView must itself be a ScrollView, or the cast on return throws ClassCastException.
   */
  @NonNull
  public static AccountButtonsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break out of this labeled block leaves the id
    // of the first missing view for the message below.
    missingId: {
      id = R.id.primaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }
      id = R.id.secondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }
      return new AccountButtonsBinding((ScrollView) rootView, primaryButton, secondaryButton);
    }
    // getResourceName gives the id's full resource name, for example secondaryButton's name when
    // only that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
