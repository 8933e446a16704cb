// Generated-style view binding for res/layout/fragment_account.xml.
package bbm.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.account.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AccountHeaderBinding headerBinding;

  @NonNull
  public final AccountButtonsBinding buttonsBinding;

  private FragmentAccountBinding(FrameLayout rootView, AccountHeaderBinding headerBinding, AccountButtonsBinding buttonsBinding) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.buttonsBinding = buttonsBinding;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates with attachToRoot false and, when asked, attaches by hand with addView.
   * Passing parent still lets the inflater build layout params for it. If attachToParent is true
   * and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout missing a required child has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Requires headerBinding and then buttonsBinding, and binds each to its own nested binding right
   * after it is found. The root must be a FrameLayout.
   */
  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerBinding;
      View headerBindingView = ViewBindings.findChildViewById(rootView, id);
      if (headerBindingView == null) {
        break missingId;
      }
      // This step fails only if the header view is not a ScrollView, or if it has a results holder
      // that lacks a text child.
      AccountHeaderBinding headerBinding = AccountHeaderBinding.bind(headerBindingView);
      id = R.id.buttonsBinding;
      View buttonsBindingView = ViewBindings.findChildViewById(rootView, id);
      if (buttonsBindingView == null) {
        break missingId;
      }
      AccountButtonsBinding buttonsBinding = AccountButtonsBinding.bind(buttonsBindingView);
      return new FragmentAccountBinding((FrameLayout) rootView, headerBinding, buttonsBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
