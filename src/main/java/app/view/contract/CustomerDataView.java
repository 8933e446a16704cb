/*
 * Extends ActivityView with the calls made on a customer data screen. These cover progress,
 * loading and refresh indicators; dialogs; info, error, toast and snackbar messages; form reset
 * and input clearing; tab and item selection; lifecycle callbacks; titles; and display of
 * CustomerData or a ToolbarMode.
 */
package app.view.contract;

import bbm.browse.view.ToolbarMode;

import com.velnerix.bbm.app.base.activity.ActivityView;
import com.velnerix.bbm.app.domain.model.CustomerData;

public interface CustomerDataView extends ActivityView {

    void setCount(int count);

    void dismissDialog();

    void hideProgress();

    void showInfo(String errorMessage);

    void showDialog();

    void showEmptyState();

    void resetForm();

    void openUrl(String url);

    void showCustomerData(CustomerData customerData);

    void onPause();

    void refreshScreen();

    void setSubtitle(String subtitle);

    void showTitle(String itemCount);

    void clearInput();

    void onResume();

    void setRefreshing(boolean refresh);

    void showErrorMessage(String errorResponse);

    void onCreate();

    void setTabPosition(int position);

    /**
     * Takes an explicit boolean, so the same call can set or clear a position's selection.
     */
    void setItemSelected(int position, boolean select);

    void showProgress();

    void showMessage(String adsLoading);

    void showToast(String ok);

    void finishView();

    void showSnackbar(String snackbarMessage);

    void hideLoading();

    void showBrowseData(ToolbarMode toolbarMode);
}
