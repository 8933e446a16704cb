/*
 * View contract for an address and customer-data form. It shows the form and fills it from
 * CustomerData or AddressDetails. Selection and save calls carry a CustomerDataAction, and it also
 * declares load, clear and validate hooks.
 */
package app.ui.res;

import app.field.types.CustomerDataAction;

import com.velnerix.bbm.app.domain.model.AddressDetails;
import com.velnerix.bbm.app.domain.model.CustomerData;

public interface AddressView {
    void showAddressForm();

    void onAddressSelected(String addressId, CustomerDataAction customerDataAction);

    void showCustomerData();

    void fillCustomerData(CustomerData customerData);

    void onSaveAddress(CustomerDataAction customerDataAction);

    void fillAddressDetails(AddressDetails addressDetails);

    void showAddressError();

    void onLoad();

    void onClear();

    void validate();
}
