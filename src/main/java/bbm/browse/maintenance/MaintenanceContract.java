/*
 * Pairs the maintenance presenter with its view: the activity calls Presenter on lifecycle and
 * receiver events, and the presenter answers through View2.
 */
package bbm.browse.maintenance;

public interface MaintenanceContract {
    interface Presenter {

        void onStart();

        void showMessage(String url);

        void openBrowse();

        void load();
    }

    interface View2 {
        void hideErrorButton();

        void showMessage(String url);

        void showError(String messageTitle, String messageBody);

        void goToBrowse();

        void showRetryButton(String buttonText, String buttonUrl);
    }
}
