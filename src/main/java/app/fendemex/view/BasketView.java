/*
 * View contract adding error, message and progress-hiding calls to BasketCallbacks.
 */
package app.fendemex.view;

import app.dialog.host.BasketCallbacks;

public interface BasketView extends BasketCallbacks {

    void showError(String error);
    void hideProgress();
    void showMessage(String message);
}
