/*
 * Groups error and message display, loading state, refresh, single-value input validation and
 * pause handling.
 */
package app.ui;

/**
 * A general presenter view interface
 */
public interface PresenterView {

    void showError(final String error);

    void showMessage(final String message);

    void showLoading();

    void hideLoading();

    void refresh();

    boolean validateInput(String value);

    void onPause();
}
