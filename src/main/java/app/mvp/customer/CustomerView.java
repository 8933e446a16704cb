/*
 * Contract a customer screen implements to show or hide progress, display error text, a title and
 * CustomerData, and receive onPause.
 */
package app.mvp.customer;

import com.velnerix.bbm.app.domain.model.CustomerData;

public interface CustomerView {

    void showError(String error);

    void hideProgress();

    void showProgress();

    void showTitle(String title);

    void showCustomer(CustomerData customer);

    void onPause();
}
