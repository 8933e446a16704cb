/*
 * Declares the callbacks for a view that lists CustomerData: loading and refresh indicators, a
 * search hint, retry and error states, clearing the list, the empty case and showing one customer.
 */
package app.ui.contract;

import com.velnerix.bbm.app.domain.model.CustomerData;

import java.util.List;

public interface CustomerListView {
    void hideLoading();
    void setRefreshing(boolean isRefreshing);
    void showLoading();
    void showSearchHint(String hint);
    /**
     * The customer's saved addresses, one CustomerData each.
     */
    void showCustomers(List<CustomerData> customers);
    void showRetry();
    void showError();
    void clearList();
    void showNoCustomers();
    void showCustomer(CustomerData customer);
}
