/*
 * Three state callbacks: loading, content shown, and error.
 */
package app.presenter.contract;

public interface LoadingView {
    void showLoading();

    void showContent();

    void showError();
}
