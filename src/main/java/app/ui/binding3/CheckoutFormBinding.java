/*
 * View binding for a checkout form whose root is a LinearLayout: bind looks up seven child views
 * by resource id, fails with NullPointerException naming the first one missing, and otherwise
 * stores them with the root in public final fields. getRoot returns the root, and
 * checkoutContainer holds that same root object, so both refer to one view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import views.ResourceIds;

import com.velnerix.bbm.app.view.MaterialEditText;
import com.velnerix.bbm.app.view.PaymentInfoView;
import com.velnerix.bbm.marketing.widget.PelvaZaPanelView;

public final class CheckoutFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final LinearLayout promoContainer;

  @NonNull
  public final MaterialEditText couponField;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final LinearLayout marketingContainer;

  @NonNull
  public final PelvaZaPanelView pelvaZaPanel;

  @NonNull
  public final PaymentInfoView paymentInfo;

  /**
   * Holds the same LinearLayout as rootView; bind makes no child lookup for it.
   */
  @NonNull
  public final LinearLayout checkoutContainer;

  private CheckoutFormBinding(@NonNull LinearLayout rootView, @NonNull Button applyButton,
      @NonNull LinearLayout promoContainer, @NonNull MaterialEditText couponField,
      @NonNull Button continueButton, @NonNull LinearLayout marketingContainer,
      @NonNull PelvaZaPanelView pelvaZaPanel,
      @NonNull PaymentInfoView paymentInfo, @NonNull LinearLayout checkoutContainer) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.promoContainer = promoContainer;
    this.couponField = couponField;
    this.continueButton = continueButton;
    this.marketingContainer = marketingContainer;
    this.pelvaZaPanel = pelvaZaPanel;
    this.paymentInfo = paymentInfo;
    this.checkoutContainer = checkoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * bind expects rootView to be inflated from the matching layout and to be a LinearLayout; a root
   * of another type throws ClassCastException at the casts below, and only after all seven lookups
   * succeed.
   */
  @NonNull
  public static CheckoutFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing
    int id;
    // Lookups run in a fixed order and id is set before each one, so when a lookup returns null,
    // id names that view; for example, with applyButton and promoContainer present but couponField
    // absent, the error names couponField.
    missingId: {
      id = ResourceIds.applyButton;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = ResourceIds.promoContainer;
      LinearLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = ResourceIds.couponField;
      MaterialEditText couponField = ViewBindings.findChildViewById(rootView, id);
      if (couponField == null) {
        break missingId;
      }

      id = ResourceIds.continueButton;
      Button continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = ResourceIds.marketingContainer;
      LinearLayout marketingContainer = ViewBindings.findChildViewById(rootView, id);
      if (marketingContainer == null) {
        break missingId;
      }

      id = ResourceIds.pelvaZaPanel;
      PelvaZaPanelView pelvaZaPanel = ViewBindings.findChildViewById(rootView, id);
      if (pelvaZaPanel == null) {
        break missingId;
      }

      id = ResourceIds.paymentInfo;
      PaymentInfoView paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      LinearLayout checkoutContainer = (LinearLayout) rootView;

      return new CheckoutFormBinding((LinearLayout) rootView, applyButton, promoContainer,
          couponField, continueButton, marketingContainer, pelvaZaPanel, paymentInfo,
          checkoutContainer);
    }
    // Reached only through break; getResourceName turns the numeric id into its resource name for
    // the message, and it throws if the id is not found in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
