/*
 * Extends BasketCallbacks with screen callbacks for progress, error, empty state, going back and
 * refreshing.
 */
package app.location.view;

import app.dialog.host.BasketCallbacks;

public interface StoreLocatorView extends BasketCallbacks {

    void showProgress();

    void hideProgress();

    void showError();

    void showEmptyState();

    void navigateBack();

    void refresh();
}
