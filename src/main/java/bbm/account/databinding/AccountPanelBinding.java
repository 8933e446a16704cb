// Generated-style view binding.
package bbm.account.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.account.R;

/**
 * Binds a FrameLayout holding one required labelText. AccountListContentBinding uses it for each
 * of its three holders, so every holder must carry its own labelText child.
 */
public final class AccountPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView labelText;

  private AccountPanelBinding(FrameLayout rootView, TextView labelText) {
    this.rootView = rootView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming labelText if that child is missing, and ClassCastException
   * if rootView is not a FrameLayout.
   */
  @NonNull
  public static AccountPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      return new AccountPanelBinding((FrameLayout) rootView, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
