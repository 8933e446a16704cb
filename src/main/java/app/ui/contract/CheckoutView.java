/*
 * Declares the callbacks a view implements to show loading, progress, messages, a title, customer
 * data, an empty state or a Destination.Back state, and to hide content or dismiss.
 */
package app.ui.contract;

import com.velnerix.bbm.app.domain.model.CustomerData;

import app.navigation3.Destination;

public interface CheckoutView {
    void setLoading(boolean isLoading);
    void showMessage(String message);
    void showCustomerData(CustomerData customerData);
    void showEmpty();
    void dismiss();
    void showScanState(Destination.Back backDestination);
    void hideContent();
    void showProgress();
    void showTitle(String title);
}
