/*
 * Binds a form layout with a LinearLayout root to typed public fields: text inputs, a checkbox, a
 * PelvaZaPanelView, buttons and container layouts. bind() looks up fifteen children one at a time
 * and stops at the first that is absent, throwing NullPointerException with that view's resource
 * name. Only when every child is found does it build the holder. The root itself serves as
 * detailsRow, so that field and getRoot() return the same object.
 */
package app.view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnerix.bbm.app.view.MaterialEditText;
import com.velnerix.bbm.marketing.widget.PelvaZaPanelView;

import res.ResourceIds;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MarketingFormBinding implements ViewBinding {

  private final LinearLayout rootView;

  /**
   * Filled from the view with ResourceIds.submitButton, not from an ID named after saving.
   */
  public final Button saveButton;

  public final FrameLayout postcodeFrame;

  public final PelvaZaPanelView channelsPanel;

  /**
   * Found under ResourceIds.marketingScrollView.
   */
  public final NestedScrollView scrollView;

  public final TextInputEditText emailInput;

  public final Button nextButton;

  public final LinearLayout buttonRow;

  public final MaterialEditText addressField;

  public final FrameLayout addressFrame;

  public final MaterialEditText postcodeField;

  public final FrameLayout optInFrame;

  /**
   * Not a child lookup: bind() assigns the root view itself here.
   */
  public final LinearLayout detailsRow;

  public final TextInputLayout emailLayout;

  public final TextView helpText;

  public final LinearLayout footerLayout;

  public final CheckBox marketingCheckBox;

  /**
   * Arguments are positional and several share a type: two Buttons, three FrameLayouts, four
   * LinearLayouts and two MaterialEditTexts. Swapping two of the same type still compiles but
   * wires the wrong view to a field.
   */
  private MarketingFormBinding(LinearLayout rootView, Button saveButton,
      FrameLayout postcodeFrame, PelvaZaPanelView channelsPanel,
      NestedScrollView scrollView, TextInputEditText emailInput,
      Button nextButton, LinearLayout buttonRow,
      MaterialEditText addressField, FrameLayout addressFrame,
      MaterialEditText postcodeField, FrameLayout optInFrame,
      LinearLayout detailsRow, TextInputLayout emailLayout,
      TextView helpText, LinearLayout footerLayout,
      CheckBox marketingCheckBox) {
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.postcodeFrame = postcodeFrame;
    this.channelsPanel = channelsPanel;
    this.scrollView = scrollView;
    this.emailInput = emailInput;
    this.nextButton = nextButton;
    this.buttonRow = buttonRow;
    this.addressField = addressField;
    this.addressFrame = addressFrame;
    this.postcodeField = postcodeField;
    this.optInFrame = optInFrame;
    this.detailsRow = detailsRow;
    this.emailLayout = emailLayout;
    this.helpText = helpText;
    this.footerLayout = footerLayout;
    this.marketingCheckBox = marketingCheckBox;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MarketingFormBinding bind(View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is set before each search, so after a break it names the view that was missing. The order
    // below fixes which view is reported when several are absent; if helpText and nextButton are
    // both gone, the message names helpText.
    missingId: {
      id = ResourceIds.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = ResourceIds.emailLayout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ResourceIds.postcodeFrame;
      FrameLayout postcodeFrame = ViewBindings.findChildViewById(rootView, id);
      if (postcodeFrame == null) {
        break missingId;
      }

      id = ResourceIds.marketingCheckBox;
      CheckBox marketingCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (marketingCheckBox == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = ResourceIds.addressFrame;
      FrameLayout addressFrame = ViewBindings.findChildViewById(rootView, id);
      if (addressFrame == null) {
        break missingId;
      }

      id = ResourceIds.addressField;
      MaterialEditText addressField = ViewBindings.findChildViewById(rootView, id);
      if (addressField == null) {
        break missingId;
      }

      // The cast comes after the first seven lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once those seven views are found. If one of them is absent, the
      // missing-view error comes first.
      LinearLayout detailsRow = (LinearLayout) rootView;

      id = ResourceIds.postcodeField;
      MaterialEditText postcodeField = ViewBindings.findChildViewById(rootView, id);
      if (postcodeField == null) {
        break missingId;
      }

      id = ResourceIds.optInFrame;
      FrameLayout optInFrame = ViewBindings.findChildViewById(rootView, id);
      if (optInFrame == null) {
        break missingId;
      }

      id = ResourceIds.buttonRow;
      LinearLayout buttonRow = ViewBindings.findChildViewById(rootView, id);
      if (buttonRow == null) {
        break missingId;
      }

      id = ResourceIds.marketingScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.helpText;
      TextView helpText = ViewBindings.findChildViewById(rootView, id);
      if (helpText == null) {
        break missingId;
      }

      id = ResourceIds.channelsPanel;
      PelvaZaPanelView channelsPanel = ViewBindings.findChildViewById(rootView, id);
      if (channelsPanel == null) {
        break missingId;
      }

      id = ResourceIds.footerLayout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = ResourceIds.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The constructor's argument order differs from the lookup order above. Each value is passed
      // by its variable, so the two orders need not match.
      return new MarketingFormBinding((LinearLayout) rootView, saveButton, postcodeFrame,
          channelsPanel, scrollView, emailInput, nextButton, buttonRow, addressField, addressFrame,
          postcodeField, optInFrame, detailsRow, emailLayout, helpText, footerLayout,
          marketingCheckBox);
    }
    // Reached only through a break; the failing ID is resolved to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
