/*
 * Declares screen callbacks for dialogs, progress, back navigation, field clearing, scrolling and
 * toasts.
 */
package app.ui;

public interface ScreenListener {

    void showDialog();

    void navigateBack();

    void refreshView();

    void clearFields();

    void showProgress();

    void hideLoading();

    void dismissDialog();

    void scrollToTop();

    void onBackPressed();

    void showToast(String message);
}
