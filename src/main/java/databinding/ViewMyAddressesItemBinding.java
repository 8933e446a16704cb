/*
 * Binds one row of layout view_my_addresses_item: eight TextViews and two Buttons under a
 * LinearLayout root, exposed as public final fields. inflate inflates the row detached, optionally
 * adds the root to the parent, then calls bind. bind looks up the ten children in declaration
 * order and stops at the first one it cannot find, throwing a NullPointerException that names it.
 * Nothing here sets text or listeners; the caller receives the views exactly as found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velnerix.bbm.R;

/**
 * Typed view holder for view_my_addresses_item (one saved address). Every listed child is
 * required.
 */
public final class ViewMyAddressesItemBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns the same view that bind received.
   */
  private final LinearLayout rootView;
  public final TextView myAddressesName;
  public final TextView companyDetails;
  public final TextView companyNameTextView;
  public final TextView myAddressesAddress;
  public final TextView myAddressesContactTitle;
  public final TextView myAddressesContact;
  public final TextView myAddressesMobileNumberTitle;
  public final TextView myAddressesMobileNumber;
  public final Button myAddressesEdit;
  public final Button myAddressesDelete;

  /**
   * Only bind calls this, and only after all ten look-ups succeed, so none of the public fields is
   * null. The argument order matches the field order. Because eight arguments share the TextView
   * type, swapping two of them still compiles but puts data in the wrong view.
   */
  private ViewMyAddressesItemBinding(LinearLayout rootView,
      TextView myAddressesName,
      TextView companyDetails,
      TextView companyNameTextView,
      TextView myAddressesAddress,
      TextView myAddressesContactTitle,
      TextView myAddressesContact,
      TextView myAddressesMobileNumberTitle,
      TextView myAddressesMobileNumber,
      Button myAddressesEdit,
      Button myAddressesDelete) {
    this.rootView = rootView;
    this.myAddressesName = myAddressesName;
    this.companyDetails = companyDetails;
    this.companyNameTextView = companyNameTextView;
    this.myAddressesAddress = myAddressesAddress;
    this.myAddressesContactTitle = myAddressesContactTitle;
    this.myAddressesContact = myAddressesContact;
    this.myAddressesMobileNumberTitle = myAddressesMobileNumberTitle;
    this.myAddressesMobileNumber = myAddressesMobileNumber;
    this.myAddressesEdit = myAddressesEdit;
    this.myAddressesDelete = myAddressesDelete;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewMyAddressesItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added to the parent after inflating, so inflate returns the row itself and
    // parent only supplies layout params. A null parent with attachToParent true throws in
    // addView.
    View root = inflater.inflate(R.layout.view_my_addresses_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewMyAddressesItemBinding bind(View rootView) {
    // id is reassigned before each look-up, so a break reports the view that failed. For example,
    // if companyDetails is absent, id still holds R.id.companyDetails and the message names it,
    // even though myAddressesName was found.
    int id;
    missingId: {
      id = R.id.myAddressesName;
      TextView myAddressesName = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesName == null) {
        break missingId;
      }
      id = R.id.companyDetails;
      TextView companyDetails = ViewBindings.findChildViewById(rootView, id);
      if (companyDetails == null) {
        break missingId;
      }
      id = R.id.companyNameTextView;
      TextView companyNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (companyNameTextView == null) {
        break missingId;
      }
      id = R.id.myAddressesAddress;
      TextView myAddressesAddress = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesAddress == null) {
        break missingId;
      }
      id = R.id.myAddressesContactTitle;
      TextView myAddressesContactTitle = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesContactTitle == null) {
        break missingId;
      }
      id = R.id.myAddressesContact;
      TextView myAddressesContact = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesContact == null) {
        break missingId;
      }
      id = R.id.myAddressesMobileNumberTitle;
      TextView myAddressesMobileNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesMobileNumberTitle == null) {
        break missingId;
      }
      id = R.id.myAddressesMobileNumber;
      TextView myAddressesMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesMobileNumber == null) {
        break missingId;
      }
      // These two look-ups expect Buttons. findChildViewById is generic, so a view of another type
      // under this id fails with ClassCastException at the assignment, not with the missing-view
      // error.
      id = R.id.myAddressesEdit;
      Button myAddressesEdit = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesEdit == null) {
        break missingId;
      }
      id = R.id.myAddressesDelete;
      Button myAddressesDelete = ViewBindings.findChildViewById(rootView, id);
      if (myAddressesDelete == null) {
        break missingId;
      }
      // The layout's root must be a LinearLayout, or this cast throws.
      return new ViewMyAddressesItemBinding((LinearLayout) rootView, myAddressesName, companyDetails, companyNameTextView, myAddressesAddress, myAddressesContactTitle, myAddressesContact, myAddressesMobileNumberTitle, myAddressesMobileNumber, myAddressesEdit, myAddressesDelete);
    }
    // Reached only by a break, when one of the ten views was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
