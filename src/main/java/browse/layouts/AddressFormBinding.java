/*
 * Holds typed references to the views of an address form whose root is a RelativeLayout, so
 * callers reach each field without repeated lookups. The static bind method looks up every
 * required child by ID in a fixed order and, on success, passes them to the private constructor;
 * the first child not found ends the lookup with a NullPointerException naming its resource. An
 * instance only keeps the references it was given, and getRoot returns the same root view that
 * bind received.
 */
package browse.layouts;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import browseres.BrowseIds;

public final class AddressFormBinding implements ViewBinding {
  /**
   * The view that bind received; formContainer below holds this same object.
   */
  private final RelativeLayout rootView;

  public final RelativeLayout formContainer;

  public final AppCompatEditText addressInput;

  public final TextInputLayout cityLayout;

  public final TextInputLayout emailLayout;

  public final TextInputLayout nameLayout;

  public final AppCompatEditText nameInput;

  public final AppCompatEditText phoneInput;

  public final TextInputLayout stateLayout;

  public final TextView statusText;

  public final AppCompatEditText zipInput;

  /**
   * Parameter order differs from field declaration order, and bind passes arguments in this
   * constructor's order. nameInput, phoneInput and zipInput share a type, so swapping two of them
   * would still compile but bind the wrong views.
   */
  private AddressFormBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout formContainer,
      @NonNull AppCompatEditText addressInput, @NonNull TextInputLayout cityLayout,
      @NonNull TextInputLayout emailLayout, @NonNull AppCompatEditText nameInput,
      @NonNull AppCompatEditText phoneInput, @NonNull AppCompatEditText zipInput,
      @NonNull TextView statusText, @NonNull TextInputLayout nameLayout,
      @NonNull TextInputLayout stateLayout) {
    this.rootView = rootView;
    this.formContainer = formContainer;
    this.addressInput = addressInput;
    this.cityLayout = cityLayout;
    this.emailLayout = emailLayout;
    this.nameLayout = nameLayout;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.stateLayout = stateLayout;
    this.statusText = statusText;
    this.zipInput = zipInput;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a RelativeLayout fails with
    // ClassCastException rather than the missing-view message.
    RelativeLayout formContainer = (RelativeLayout) rootView;
    int id;
    // Each failed lookup sets id and breaks out of this block to the throw below; only a complete
    // set of views reaches the return. The check order decides which ID is reported: if cityLayout
    // and zipInput are both absent, the message names cityLayout, because it is checked second.
    missingId: {
      AppCompatEditText addressInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, BrowseIds.addressInput);

      if (addressInput == null) {
        id = BrowseIds.addressInput;
        break missingId;
      }

      TextInputLayout cityLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, BrowseIds.cityLayout);

      if (cityLayout == null) {
        id = BrowseIds.cityLayout;
        break missingId;
      }

      TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, BrowseIds.emailLayout);

      if (emailLayout == null) {
        id = BrowseIds.emailLayout;
        break missingId;
      }

      AppCompatEditText nameInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, BrowseIds.nameInput);

      if (nameInput == null) {
        id = BrowseIds.nameInput;
        break missingId;
      }

      AppCompatEditText phoneInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, BrowseIds.phoneInput);

      if (phoneInput == null) {
        id = BrowseIds.phoneInput;
        break missingId;
      }

      AppCompatEditText zipInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, BrowseIds.zipInput);

      if (zipInput == null) {
        id = BrowseIds.zipInput;
        break missingId;
      }

      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, BrowseIds.statusText);

      if (statusText == null) {
        id = BrowseIds.statusText;
        break missingId;
      }

      TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, BrowseIds.nameLayout);

      if (nameLayout == null) {
        id = BrowseIds.nameLayout;
        break missingId;
      }

      TextInputLayout stateLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, BrowseIds.stateLayout);

      if (stateLayout == null) {
        id = BrowseIds.stateLayout;
        break missingId;
      }

      // formContainer is passed twice, once as the root and once as the public container field.
      return new AddressFormBinding(formContainer, formContainer, addressInput, cityLayout, emailLayout, nameInput, phoneInput, zipInput, statusText, nameLayout, stateLayout);
    }
    // getResourceName turns the numeric ID into its resource name for the message, which needs the
    // ID to resolve in the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
