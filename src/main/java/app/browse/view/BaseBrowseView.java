package app.browse.view;

import com.velnerix.bbm.app.base.activity.QueueItView;

/**
 * Interface defining the view.
 */
public interface BaseBrowseView extends QueueItView {

    /**
     * Shows the loaded content.
     */
    void showContent();

    /**
     * Refreshes the page.
     */
    void refreshPage();

    /**
     * Shows the error state.
     */
    void showError();

    /**
     * Ensures the progress view is not visible.
     */
    void hideProgress();

    /**
     * Clears the current search.
     */
    void clearSearch();

}
