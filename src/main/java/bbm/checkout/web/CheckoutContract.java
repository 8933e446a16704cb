/*
 * Declares the two halves of the checkout screen's contract. Navigator takes the commands for
 * errors, messages, URL opening and navigation, back, refresh and progress. CheckoutScreen is the
 * view side, exposing form and payment submission, store and amount display, coupon handling,
 * dialogs, basket states and spinner or summary toggles.
 */
package bbm.checkout.web;

import bbm.checkout.web.view.webviewbridge.WebViewBridge;

import com.velnerix.bbm.app.base.injection.BaseContract;
import com.velnerix.bbm.app.domain.model.Store;

import java.util.Map;

public interface CheckoutContract {

    /**
     * Because Navigator also extends WebViewBridge.BridgeListener, any implementation must handle
     * the bridge's callbacks as well as these navigation commands and the base presenter methods.
     */
    interface Navigator extends WebViewBridge.BridgeListener, BaseContract.Presenter {
        void showError(String message);

        void showEmpty();
        void showMessage(String message);

        void openUrl(String url);

        void navigateTo(String url);

        void onSuccess4();
        void goBack();
        void refresh();
        void clearInput();

        void finishScreen();

        void hideProgress();
    }

    interface CheckoutScreen extends BaseContract.View2 {
        void setLoading(boolean loading);

        void submitForm(String id, String url, String refId, String[] params);

        /**
         * Parameter names are kept as declared, including gatway; the map carries string pairs
         * next to the separate checkout string.
         */
        void submitPayment(String ecom, String gatway, String refId, Map<String, String> map, String checkout);

        void showStore(Store store);

        void applyCoupon(String code);

        /**
         * The total arrives as a String rather than a number, paired with a long queryId.
         */
        void showAmount(String total, long queryId);

        void showWarning(String message);

        void clearCoupon();

        void closeDialog();

        void showBasket();

        void retry();

        void showEmptyState();

        void showNotice(String basketOfferNotice);

        void showConfirmation();

        void showSpinner();
        void hideSpinner();

        void expandSummary();
        void collapseSummary();

        void reloadBasket();
    }

}
