/*
 * ActivityView contract that adds a pause callback and an error display.
 */
package activityview;

import com.velnerix.bbm.app.base.activity.ActivityView;

public interface MessageView extends ActivityView {

    void onPause();

    void showError(String error);
}
