/*
 * View contract extending QueueItView that switches between progress, empty, content and retry
 * states, and shows messages.
 */
package activityview;

import com.velnerix.bbm.app.base.activity.QueueItView;

public interface ContentView extends QueueItView {

    void showProgress();

    void hideProgress();

    void showEmpty();

    void clearItems();

    void showContent();

    void showRetry();

    void finishView();

    void showMessage(String error);

}
