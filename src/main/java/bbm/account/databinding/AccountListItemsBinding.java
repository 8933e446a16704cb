// Generated-style view binding.
package bbm.account.databinding;

import android.view.View;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.app.view.SimpleListItemView;
import bbm.account.R;

public final class AccountListItemsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * item1 through item8 are a fixed set of eight rows. Adding or removing a row in the layout
   * needs a matching field, constructor parameter and lookup here.
   */
  @NonNull
  public final SimpleListItemView item1;

  @NonNull
  public final SimpleListItemView item2;

  @NonNull
  public final SimpleListItemView item3;

  @NonNull
  public final SimpleListItemView item4;

  @NonNull
  public final SimpleListItemView item5;

  @NonNull
  public final SimpleListItemView item6;

  @NonNull
  public final SimpleListItemView item7;

  @NonNull
  public final SimpleListItemView item8;

  private AccountListItemsBinding(ScrollView rootView, SimpleListItemView item1, SimpleListItemView item2, SimpleListItemView item3, SimpleListItemView item4, SimpleListItemView item5, SimpleListItemView item6, SimpleListItemView item7, SimpleListItemView item8) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.item5 = item5;
    this.item6 = item6;
    this.item7 = item7;
    this.item8 = item8;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Requires all eight items and checks them in numeric order, starting with item1. Only the first
   * missing id is reported: if item3 and item6 are both absent, the exception names item3 and
   * item6 is never looked up.
   */
  @NonNull
  public static AccountListItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item1;
      // findChildViewById is generic, so the result is typed as a SimpleListItemView by the
      // declared variable. A view of another class carrying this id fails with ClassCastException
      // at this assignment rather than through the missing-id path.
      SimpleListItemView item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }
      id = R.id.item2;
      SimpleListItemView item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }
      id = R.id.item3;
      SimpleListItemView item3 = ViewBindings.findChildViewById(rootView, id);
      if (item3 == null) {
        break missingId;
      }
      id = R.id.item4;
      SimpleListItemView item4 = ViewBindings.findChildViewById(rootView, id);
      if (item4 == null) {
        break missingId;
      }
      id = R.id.item5;
      SimpleListItemView item5 = ViewBindings.findChildViewById(rootView, id);
      if (item5 == null) {
        break missingId;
      }
      id = R.id.item6;
      SimpleListItemView item6 = ViewBindings.findChildViewById(rootView, id);
      if (item6 == null) {
        break missingId;
      }
      id = R.id.item7;
      SimpleListItemView item7 = ViewBindings.findChildViewById(rootView, id);
      if (item7 == null) {
        break missingId;
      }
      id = R.id.item8;
      SimpleListItemView item8 = ViewBindings.findChildViewById(rootView, id);
      if (item8 == null) {
        break missingId;
      }
      // rootView must be a ScrollView. The items are passed in field order, so swapping two
      // arguments would silently swap the rows.
      return new AccountListItemsBinding((ScrollView) rootView, item1, item2, item3, item4, item5, item6, item7, item8);
    }
    // The message gives the resource name of whichever item broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
