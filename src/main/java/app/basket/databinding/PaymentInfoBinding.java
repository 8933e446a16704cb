/*
 * Exposes one PaymentInfoView inside a FrameLayout root. inflate builds the layout from
 * BasketLayoutIds.paymentInfo and passes its root to bind, which finds the view by
 * ViewIds.paymentInfoView or throws a NullPointerException naming that ID.
 */
package app.basket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import basketres.BasketLayoutIds;
import basketres.ViewIds;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import com.velnerix.bbm.app.view.PaymentInfoView;

public final class PaymentInfoBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final PaymentInfoView paymentInfoView;

  private PaymentInfoBinding(FrameLayout rootView,
      PaymentInfoView paymentInfoView) {
    this.rootView = rootView;
    this.paymentInfoView = paymentInfoView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PaymentInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, then added to parent only when attachToParent is true; in
    // that case parent must be non-null.
    View root = inflater.inflate(BasketLayoutIds.paymentInfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PaymentInfoBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.paymentInfoView;
      PaymentInfoView paymentInfoView =
          (PaymentInfoView) ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child lookup succeeds.
      return new PaymentInfoBinding((FrameLayout) rootView, paymentInfoView);
    }
    // Converts the ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
