package app.browse.view;

import com.velnerix.bbm.app.base.activity.ActivityView;

/**
 * Interface defining the view.
 */
public interface BrowseActivityView extends ActivityView {

    /**
     * Display or hide the spinner
     * @param isSpinning whether to display or hide the spinner
     */
    void setRefreshing(boolean isSpinning);

    /**
     * Set the visible view
     * @param isWeb whether to display the web view
     */
    void setVisible(boolean isWeb);

    /**
     * Handle navigation button visibility
     * @param showBackButton whether to display the back button
     * @param visible whether to display the navigation buttons
     */
    void setNavigationState(boolean showBackButton, boolean visible);

    /**
     * Hide the spinner
     */
    void hideSpinner();
}
