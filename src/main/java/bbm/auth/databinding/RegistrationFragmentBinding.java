// Generated-style view binding for res/layout/registration_fragment.xml (the registration form: e-mail and
// password fields, the trade account box with its company name, the marketing channels panel, the
// club card form, the disclaimer and the register buttons).
package bbm.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import bbm.auth.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnerix.bbm.app.view.MaterialEditText;
import com.velnerix.bbm.marketing.widget.PelvaZaPanelView;
import java.lang.NullPointerException;
import java.lang.Override;

/**
 * Holds the registration screen's fifteen required views plus the root. One of them is a nested
 * RegistrationClubCardBinding rather than a raw view. bind succeeds only when every lookup finds
 * its view, including the nested section's own lookups.
 */
public final class RegistrationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout registrationContentLayout;

  @NonNull
  public final MaterialEditText postcodeField;

  @NonNull
  public final MaterialEditText registerPasswordMaterialEditText;

  @NonNull
  public final CheckBox professionalAccountCheckBox;

  @NonNull
  public final TextInputLayout companyNameLayout;

  @NonNull
  public final TextInputEditText companyNameEdit;

  @NonNull
  public final PelvaZaPanelView channelsPanel;

  /**
   * A binding, not a view. Its views are reached through marketingForm's own fields, and
   * marketingForm.getRoot() returns the club card section's root.
   */
  @NonNull
  public final RegistrationClubCardBinding marketingForm;

  @NonNull
  public final TextView registrationDisclaimerTextView;

  /**
   * Two register buttons are bound, one under scrollable_register_button and one under
   * register_button below. Both must exist for bind to succeed.
   */
  @NonNull
  public final Button scrollableRegisterButton;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final LinearLayout registerButtonLayout;

  @NonNull
  public final Button registerButton;

  /**
   * Typed only as View, so any view class placed under R.id.loader satisfies the lookup. It is the
   * last view checked.
   */
  @NonNull
  public final View loader;

  private RegistrationFragmentBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView, @NonNull LinearLayout registrationContentLayout, @NonNull MaterialEditText postcodeField, @NonNull MaterialEditText registerPasswordMaterialEditText, @NonNull CheckBox professionalAccountCheckBox, @NonNull TextInputLayout companyNameLayout, @NonNull TextInputEditText companyNameEdit, @NonNull PelvaZaPanelView channelsPanel, @NonNull RegistrationClubCardBinding marketingForm, @NonNull TextView registrationDisclaimerTextView, @NonNull Button scrollableRegisterButton, @NonNull LinearLayout footerLayout, @NonNull LinearLayout registerButtonLayout, @NonNull Button registerButton, @NonNull View loader) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.registrationContentLayout = registrationContentLayout;
    this.postcodeField = postcodeField;
    this.registerPasswordMaterialEditText = registerPasswordMaterialEditText;
    this.professionalAccountCheckBox = professionalAccountCheckBox;
    this.companyNameLayout = companyNameLayout;
    this.companyNameEdit = companyNameEdit;
    this.channelsPanel = channelsPanel;
    this.marketingForm = marketingForm;
    this.registrationDisclaimerTextView = registrationDisclaimerTextView;
    this.scrollableRegisterButton = scrollableRegisterButton;
    this.footerLayout = footerLayout;
    this.registerButtonLayout = registerButtonLayout;
    this.registerButton = registerButton;
    this.loader = loader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form; the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root that bind needs instead of the parent.
    // Attaching is done separately, and addView throws NullPointerException if attachToParent is
    // true with a null parent.
    View root = inflater.inflate(R.layout.registration_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the field order, and the block is left at the first null with id holding that
    // view's ID. So a form missing both company_name_edit and loader reports only
    // company_name_edit.
    missingId: {
      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }
      id = R.id.registration_content_layout;
      LinearLayout registrationContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (registrationContentLayout == null) {
        break missingId;
      }
      // Cast to MaterialEditText on assignment. A view of a different type under postcode_field
      // throws ClassCastException here rather than the missing-view error.
      id = R.id.postcode_field;
      MaterialEditText postcodeField = ViewBindings.findChildViewById(rootView, id);
      if (postcodeField == null) {
        break missingId;
      }
      id = R.id.register_password_material_edit_text;
      MaterialEditText registerPasswordMaterialEditText = ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordMaterialEditText == null) {
        break missingId;
      }
      id = R.id.professional_account_check_box;
      CheckBox professionalAccountCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (professionalAccountCheckBox == null) {
        break missingId;
      }
      id = R.id.company_name_layout;
      TextInputLayout companyNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyNameLayout == null) {
        break missingId;
      }
      id = R.id.company_name_edit;
      TextInputEditText companyNameEdit = ViewBindings.findChildViewById(rootView, id);
      if (companyNameEdit == null) {
        break missingId;
      }
      id = R.id.channels_panel;
      PelvaZaPanelView channelsPanel = ViewBindings.findChildViewById(rootView, id);
      if (channelsPanel == null) {
        break missingId;
      }
      id = R.id.marketing_form;
      // Found as a plain View because it is the root of the club card section, which is then
      // handed to the nested binding.
      View marketingForm = ViewBindings.findChildViewById(rootView, id);
      if (marketingForm == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups and searches only beneath marketingForm.
      // If that section lacks one of its own views, its NullPointerException names that inner ID
      // and propagates out of this method, and the later views here are never checked.
      RegistrationClubCardBinding binding_marketingForm = RegistrationClubCardBinding.bind(marketingForm);
      // Lookup resumes in this layout. id has stayed at marketing_form through the nested call and
      // is overwritten before the next search.
      id = R.id.registration_disclaimer_text_view;
      TextView registrationDisclaimerTextView = ViewBindings.findChildViewById(rootView, id);
      if (registrationDisclaimerTextView == null) {
        break missingId;
      }
      id = R.id.scrollable_register_button;
      Button scrollableRegisterButton = ViewBindings.findChildViewById(rootView, id);
      if (scrollableRegisterButton == null) {
        break missingId;
      }
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }
      id = R.id.register_button_layout;
      LinearLayout registerButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerButtonLayout == null) {
        break missingId;
      }
      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // rootView is cast only at construction, so a root of another type passes every lookup and
      // then throws ClassCastException.
      return new RegistrationFragmentBinding((LinearLayout) rootView, scrollView, registrationContentLayout, postcodeField, registerPasswordMaterialEditText, professionalAccountCheckBox, companyNameLayout, companyNameEdit, channelsPanel, binding_marketingForm, registrationDisclaimerTextView, scrollableRegisterButton, footerLayout, registerButtonLayout, registerButton, loader);
    }
    // Reached only by a break from this method's own lookups. Failures inside the nested bind
    // never arrive here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
