/*
 * Binds the four text views of one in-store purchase row to typed fields. Either inflate overload
 * inflates the row layout unattached, adds it to the parent only when asked, and passes the root
 * to bind. bind looks each view up by id in a fixed order and builds the binding only when all
 * four are found; otherwise it throws for the first missing id.
 */
package transactions.history.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;

/**
 * View binding of layout/transaction_history_item: one in-store purchase (receipt number, date, store, amount).
 */
public final class TransactionHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView transactionNumber;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final TextView store;

  @NonNull
  public final TextView amount;

  /**
   * Private: instances come only from bind, which has already checked that each view was found.
   */
  private TransactionHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView transactionNumber, @NonNull TextView purchaseDate, @NonNull TextView store, @NonNull TextView amount) {
    this.rootView = rootView;
    this.transactionNumber = transactionNumber;
    this.purchaseDate = purchaseDate;
    this.store = store;
    this.amount = amount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false and adding the view afterwards keeps the returned root
    // the row itself. Passing true to inflate would return the parent instead, and bind could not
    // cast that to the row's root.
    View root = inflater.inflate(R.layout.transaction_history_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true. The one-argument overload passes null
      // with false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being looked up, so a break out of this block leaves the first missing id
    // for the message below. For example, a layout lacking R.id.store breaks at the third lookup,
    // and the exception names store.
    missingId: {
      id = R.id.transactionNumber;
      TextView transactionNumber = ViewBindings.findChildViewById(rootView, id);
      if (transactionNumber == null) {
        break missingId;
      }
      id = R.id.purchaseDate;
      TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }
      id = R.id.store;
      TextView store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TransactionHistoryItemBinding((LinearLayout) rootView, transactionNumber, purchaseDate, store, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
