// Generated-style view binding for res/layout/view_payment_info.xml (PaymentInfoView's texts: the
// customer support and privacy links, the payment limitations note, and the instalment icon).
// The first commit's import names binding.ThreeTextBinding, which is another layout's binding.
package com.velnerix.bbm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.velnerix.bbm.R;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Binds a merge layout whose four views are inflated straight into the caller's ViewGroup. The
 * binding's root is therefore that parent, typed only as View.
 */
public final class ViewPaymentInfoBinding implements ViewBinding {
  /**
   * This holds the parent passed to inflate or bind, not a view that belongs to this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView customerSupportText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final TextView paymentLimitationsTextView;

  @NonNull
  public final ImageView instalmentIcon;

  private ViewPaymentInfoBinding(@NonNull View rootView, @NonNull TextView customerSupportText,
      @NonNull TextView privacyPolicyText, @NonNull TextView paymentLimitationsTextView,
      @NonNull ImageView instalmentIcon) {
    this.rootView = rootView;
    this.customerSupportText = customerSupportText;
    this.privacyPolicyText = privacyPolicyText;
    this.paymentLimitationsTextView = paymentLimitationsTextView;
    this.instalmentIcon = instalmentIcon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /** The layout is a merge: its views go into parent, which is the binding's root. */
  @NonNull
  public static ViewPaymentInfoBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The null check reports the missing parent by name before inflation, since the merged views
    // need a ViewGroup to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the merged views to it, which is
    // why bind is given parent and not the value that inflate returns.
    inflater.inflate(R.layout.view_payment_info, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPaymentInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups search every child of parent. If parent already holds a view with one of these
      // IDs earlier in its child order, that earlier view is the one bound.
      id = R.id.customerSupportText;
      TextView customerSupportText = ViewBindings.findChildViewById(rootView, id);
      if (customerSupportText == null) {
        break missingId;
      }

      id = R.id.privacyPolicyText;
      TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.paymentLimitationsTextView;
      TextView paymentLimitationsTextView = ViewBindings.findChildViewById(rootView, id);
      if (paymentLimitationsTextView == null) {
        break missingId;
      }

      // instalmentIcon is found under an ID whose name differs from the field, so a missing icon
      // is reported under that ID's name and not the field's.
      id = R.id.sofinco_3xcb;
      ImageView instalmentIcon = ViewBindings.findChildViewById(rootView, id);
      if (instalmentIcon == null) {
        break missingId;
      }

      // The root is kept as a plain View without a cast, so any ViewGroup can serve as the parent.
      return new ViewPaymentInfoBinding(rootView, customerSupportText, privacyPolicyText,
          paymentLimitationsTextView, instalmentIcon);
    }
    // The exception names whichever of the four IDs failed first in the lookup order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
