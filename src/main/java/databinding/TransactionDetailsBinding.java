/*
 * Wraps a receipt screen whose root is a ScrollView and looks up sixteen named views beneath it:
 * the content container, store and order details, the line-item, deposit, payment and tax lists,
 * and the totals. Callers get an instance either from inflate, which inflates the layout and
 * passes its root to bind, or by calling bind on a root they already hold. bind checks the views
 * one by one in a fixed order. It either builds the binding with all of them or throws, naming the
 * first id it could not find. The fields are final and public, so code filling in the receipt
 * reads them directly instead of looking views up again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;

/**
 * View binding of layout/transaction_details: an in-store receipt (store, lines, deposits, totals, payments, taxes).
 */
public final class TransactionDetailsBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ScrollView; getRoot returns it so the caller can place the
   * whole receipt.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * bind requires only that this view lies somewhere beneath the root, not that it is a direct
   * child.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView orderNumberText;

  @NonNull
  public final TextView purchaseDateText;

  @NonNull
  public final TextView storeNameText;

  @NonNull
  public final TextView storeAddressText;

  @NonNull
  public final TextView storeTelephoneText;

  @NonNull
  public final TextView loyaltyNumberText;

  @NonNull
  public final TextView lineItemsHeader;

  @NonNull
  public final RecyclerView lineItemsRecyclerView;

  /**
   * Typed as plain View, so any view kind with this id satisfies the lookup; bind checks only that
   * it exists.
   */
  @NonNull
  public final View depositsDivider;

  @NonNull
  public final RecyclerView depositsRecyclerView;

  @NonNull
  public final TextView subTotalText;

  @NonNull
  public final TextView totalText;

  @NonNull
  public final RecyclerView paymentsRecyclerView;

  @NonNull
  public final RecyclerView taxesRecyclerView;

  @NonNull
  public final TextView totalTaxText;

  /**
   * Private, and the argument order must match the order bind passes the found views. Most
   * parameters share the type TextView or RecyclerView, so a swapped pair would still compile and
   * fill the wrong fields.
   */
  private TransactionDetailsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout content, @NonNull TextView orderNumberText, @NonNull TextView purchaseDateText, @NonNull TextView storeNameText, @NonNull TextView storeAddressText, @NonNull TextView storeTelephoneText, @NonNull TextView loyaltyNumberText, @NonNull TextView lineItemsHeader, @NonNull RecyclerView lineItemsRecyclerView, @NonNull View depositsDivider, @NonNull RecyclerView depositsRecyclerView, @NonNull TextView subTotalText, @NonNull TextView totalText, @NonNull RecyclerView paymentsRecyclerView, @NonNull RecyclerView taxesRecyclerView, @NonNull TextView totalTaxText) {
    this.rootView = rootView;
    this.content = content;
    this.orderNumberText = orderNumberText;
    this.purchaseDateText = purchaseDateText;
    this.storeNameText = storeNameText;
    this.storeAddressText = storeAddressText;
    this.storeTelephoneText = storeTelephoneText;
    this.loyaltyNumberText = loyaltyNumberText;
    this.lineItemsHeader = lineItemsHeader;
    this.lineItemsRecyclerView = lineItemsRecyclerView;
    this.depositsDivider = depositsDivider;
    this.depositsRecyclerView = depositsRecyclerView;
    this.subTotalText = subTotalText;
    this.totalText = totalText;
    this.paymentsRecyclerView = paymentsRecyclerView;
    this.taxesRecyclerView = taxesRecyclerView;
    this.totalTaxText = totalTaxText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the ScrollView's layout_ attributes are not turned into layout
    // params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransactionDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach false makes inflate return the ScrollView itself; with attach true it would return
    // parent, and bind would search from there.
    View root = inflater.inflate(R.layout.transaction_details, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each of the sixteen lookups assigns id first, so a break leaves id on the failed entry.
      // For example, if storeAddressText and totalText are both absent, the message names only
      // storeAddressText, because it is checked earlier.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      id = R.id.orderNumberText;
      TextView orderNumberText = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberText == null) {
        break missingId;
      }
      id = R.id.purchaseDateText;
      TextView purchaseDateText = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDateText == null) {
        break missingId;
      }
      id = R.id.storeNameText;
      TextView storeNameText = ViewBindings.findChildViewById(rootView, id);
      if (storeNameText == null) {
        break missingId;
      }
      id = R.id.storeAddressText;
      TextView storeAddressText = ViewBindings.findChildViewById(rootView, id);
      if (storeAddressText == null) {
        break missingId;
      }
      id = R.id.storeTelephoneText;
      TextView storeTelephoneText = ViewBindings.findChildViewById(rootView, id);
      if (storeTelephoneText == null) {
        break missingId;
      }
      id = R.id.loyaltyNumberText;
      TextView loyaltyNumberText = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyNumberText == null) {
        break missingId;
      }
      id = R.id.lineItemsHeader;
      TextView lineItemsHeader = ViewBindings.findChildViewById(rootView, id);
      if (lineItemsHeader == null) {
        break missingId;
      }
      id = R.id.lineItemsRecyclerView;
      RecyclerView lineItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lineItemsRecyclerView == null) {
        break missingId;
      }
      id = R.id.depositsDivider;
      // Required like every other view here, even though it is only a plain View: a layout without
      // depositsDivider cannot be bound.
      View depositsDivider = ViewBindings.findChildViewById(rootView, id);
      if (depositsDivider == null) {
        break missingId;
      }
      id = R.id.depositsRecyclerView;
      RecyclerView depositsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (depositsRecyclerView == null) {
        break missingId;
      }
      id = R.id.subTotalText;
      TextView subTotalText = ViewBindings.findChildViewById(rootView, id);
      if (subTotalText == null) {
        break missingId;
      }
      id = R.id.totalText;
      TextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }
      id = R.id.paymentsRecyclerView;
      RecyclerView paymentsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentsRecyclerView == null) {
        break missingId;
      }
      id = R.id.taxesRecyclerView;
      RecyclerView taxesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (taxesRecyclerView == null) {
        break missingId;
      }
      id = R.id.totalTaxText;
      TextView totalTaxText = ViewBindings.findChildViewById(rootView, id);
      if (totalTaxText == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the ScrollView cast then throws
      // ClassCastException if the root is another type.
      return new TransactionDetailsBinding((ScrollView) rootView, content, orderNumberText, purchaseDateText, storeNameText, storeAddressText, storeTelephoneText, loyaltyNumberText, lineItemsHeader, lineItemsRecyclerView, depositsDivider, depositsRecyclerView, subTotalText, totalText, paymentsRecyclerView, taxesRecyclerView, totalTaxText);
    }
    // Converts the failed id to its package:id/name form for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
