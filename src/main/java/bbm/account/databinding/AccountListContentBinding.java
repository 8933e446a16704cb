// Generated-style view binding.
package bbm.account.databinding;

import android.view.View;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.account.R;

public final class AccountListContentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AccountPanelBinding titleHolder;

  /**
   * Kept as a plain View: unlike the three holders, listItem gets no nested binding and may be any
   * view type.
   */
  @NonNull
  public final View listItem;

  @NonNull
  public final AccountPanelBinding footerHolder;

  @NonNull
  public final AccountPanelBinding badgeHolder;

  private AccountListContentBinding(ScrollView rootView, AccountPanelBinding titleHolder, View listItem, AccountPanelBinding footerHolder, AccountPanelBinding badgeHolder) {
    this.rootView = rootView;
    this.titleHolder = titleHolder;
    this.listItem = listItem;
    this.footerHolder = footerHolder;
    this.badgeHolder = badgeHolder;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Requires four children, checked in the order titleHolder, listItem, footerHolder, badgeHolder,
   * and stops at the first missing one. Each holder is bound as an AccountPanelBinding as soon as
   * it is found. A holder that lacks its labelText therefore throws from AccountPanelBinding.bind,
   * with that inner id in the message, before later siblings are checked.
   */
  @NonNull
  public static AccountListContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.titleHolder;
      View titleHolderView = ViewBindings.findChildViewById(rootView, id);
      if (titleHolderView == null) {
        break missingId;
      }
      // Because this bind happens before the later lookups, a broken titleHolder is reported even
      // if listItem is also missing.
      AccountPanelBinding titleHolder = AccountPanelBinding.bind(titleHolderView);
      id = R.id.listItem;
      View listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }
      id = R.id.footerHolder;
      View footerHolderView = ViewBindings.findChildViewById(rootView, id);
      if (footerHolderView == null) {
        break missingId;
      }
      AccountPanelBinding footerHolder = AccountPanelBinding.bind(footerHolderView);
      id = R.id.badgeHolder;
      View badgeHolderView = ViewBindings.findChildViewById(rootView, id);
      if (badgeHolderView == null) {
        break missingId;
      }
      AccountPanelBinding badgeHolder = AccountPanelBinding.bind(badgeHolderView);
      return new AccountListContentBinding((ScrollView) rootView, titleHolder, listItem, footerHolder, badgeHolder);
    }
    // Reached only through a break, with id naming the missing top-level child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
