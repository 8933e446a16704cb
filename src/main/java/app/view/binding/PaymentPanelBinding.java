/*
 * Binds a payment panel layout whose root is a FrameLayout to typed fields. bind() finds eleven
 * children in a fixed order and gives up with a NullPointerException naming the first absent one.
 * The summary child is wrapped in its own LinearBinding, so its nested views are reached through
 * that object. The root is also stored as the frame field, so frame and getRoot() refer to one
 * view.
 */
package app.view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import bbm.browse.view.ErrorAlertView;

import binding.LinearBinding;

import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.app.view.MaterialEditText;
import com.velnerix.bbm.app.view.PaymentInfoView;

public final class PaymentPanelBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final Button button;

  public final ErrorAlertView errorAlert;

  public final FrameLayout contentFrame;

  public final Button footerButton;

  /**
   * Holds the root view itself, not a looked-up child.
   */
  public final FrameLayout frame;

  public final PaymentInfoView paymentInfo;

  public final MaterialEditText cardNumberField;

  public final ScrollView scrollView;

  public final TextView titleView;

  public final Button submitButton;

  public final MaterialEditText cvvField;

  /**
   * A binding for the nested summary layout rather than a View; its children are reached through
   * it.
   */
  public final LinearBinding paymentSummary;

  private PaymentPanelBinding(FrameLayout rootView, Button button,
      ErrorAlertView errorAlert, FrameLayout contentFrame,
      Button footerButton, FrameLayout frame,
      PaymentInfoView paymentInfo, MaterialEditText cardNumberField,
      ScrollView scrollView, TextView titleView, Button submitButton,
      MaterialEditText cvvField, LinearBinding paymentSummary) {
    this.rootView = rootView;
    this.button = button;
    this.errorAlert = errorAlert;
    this.contentFrame = contentFrame;
    this.footerButton = footerButton;
    this.frame = frame;
    this.paymentInfo = paymentInfo;
    this.cardNumberField = cardNumberField;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.submitButton = submitButton;
    this.cvvField = cvvField;
    this.paymentSummary = paymentSummary;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static PaymentPanelBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id always carries the ID of the lookup in progress, so the code after the block reports
    // exactly the view that broke out. For example, with cvvField missing, the message names the
    // resource for ResourceIds.cvvField.
    missingId: {
      id = ResourceIds.paymentButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.paymentInfo;
      PaymentInfoView paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      // The root cast runs after the button and paymentInfo lookups, so a root that is not a
      // FrameLayout raises ClassCastException only once both were found.
      FrameLayout frame = (FrameLayout) rootView;

      id = ResourceIds.footerButton;
      Button footerButton = ViewBindings.findChildViewById(rootView, id);
      if (footerButton == null) {
        break missingId;
      }

      id = ResourceIds.errorAlert;
      ErrorAlertView errorAlert = ViewBindings.findChildViewById(rootView, id);
      if (errorAlert == null) {
        break missingId;
      }

      id = ResourceIds.paymentTitleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = ResourceIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ResourceIds.cardNumberField;
      MaterialEditText cardNumberField = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberField == null) {
        break missingId;
      }

      id = ResourceIds.paymentScrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.cvvField;
      MaterialEditText cvvField = ViewBindings.findChildViewById(rootView, id);
      if (cvvField == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.paymentSummary;
      // Typed as a plain View because the summary is bound as a whole layout; the null check still
      // applies before it is wrapped.
      View paymentSummary = ViewBindings.findChildViewById(rootView, id);
      if (paymentSummary == null) {
        break missingId;
      }
      // The found child is passed as the root to LinearBinding.bind, and the panel keeps the
      // resulting binding, not the View.
      LinearBinding binding_paymentSummary = LinearBinding.bind(paymentSummary);

      return new PaymentPanelBinding((FrameLayout) rootView, button, errorAlert, contentFrame,
          footerButton, frame, paymentInfo, cardNumberField, scrollView, titleView, submitButton,
          cvvField, binding_paymentSummary);
    }
    // getResourceName turns the failing ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
