/*
 * View contract to show or clear an error text, plus callbacks for its action and for cancel.
 */
package bbm.browse.view;

public interface ErrorView {

    public interface ErrorViewCallback {
        void onActionClicked(String str);

        void onCancelled();
    }

    void clearError();

    void showError(String str);
}
