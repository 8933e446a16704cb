/*
 * View contract for login and related screens: navigation targets, customer display, errors,
 * progress and dialogs. The nested DefaultCallbackImpls fills in omitted arguments for two of its
 * navigation methods before calling the real method on a given receiver.
 */
package app.onboarding.view;

import app.navigation3.Destination;
import app.webview.content.WebContentPath;

import com.velnerix.bbm.app.domain.model.CustomerData;

public interface LoginView {
    void showLoginScreen();
    void showHomeScreen();
    void showForgotPassword();
    void showTermsScreen();
    void showCustomer(CustomerData data);
    void updateCustomer(CustomerData data);
    void clearErrors();
    void showErrorMessage(int stringResId);
    void hideKeyboard();
    void showProgress();
    void showMessage(String text);
    void saveCustomer(CustomerData data);
    void navigateBack();
    void cancel();
    void dismiss();
    void showItems(Iterable<? extends Destination> items);
    void navigateToRegistration(String email, String reason, boolean isGuest);
    void onNavigateToLogin(boolean showConfirm);
    void showLoadingDialog();
    void hideLoadingDialog();
    void showSuccess();
    void showConfirmation();
    void openWebContent(WebContentPath path);

    /**
     * Holder of static bridges that apply default values to arguments a caller left out, then
     * dispatch to the receiver's interface method.
     */
    public static abstract class DefaultCallbackImpls {

        /**
         * Bit 0 of mask marks isReturn as omitted; for example, mask 1 turns any passed value into
         * false before the call.
         */
        public static void onNavigateToLogin$default(
                LoginView receiver, boolean isReturn, int mask, Object handler
        ) {
            // A non-null handler is refused with UnsupportedOperationException, so only plain
            // calls with defaults get through.
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, " +
                                "function: onNavigateToLogin"
                );
            }
            if ((mask & 1) != 0) {
                isReturn = false;
            }
            receiver.onNavigateToLogin(isReturn);
        }

        /**
         * Each mask bit stands for one argument: bit 0 for email, bit 1 for reason, bit 2 for
         * isGuest. For example, mask 5 (binary 101) makes email null and isGuest false but keeps
         * the given reason.
         */
        public static void navigateToRegistration$default(
                LoginView receiver,
                String email,
                String reason,
                boolean isGuest,
                int mask,
                Object handler
        ) {
            if (handler != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in " +
                                "this target, function: navigateToRegistration"
                );
            }
            if ((mask & 1) != 0) {
                email = null;
            }
            if ((mask & 2) != 0) {
                reason = null;
            }
            if ((mask & 4) != 0) {
                isGuest = false;
            }
            // Reached only after the handler check, with every masked argument already replaced by
            // its default.
            receiver.navigateToRegistration(email, reason, isGuest);
        }
    }
}
