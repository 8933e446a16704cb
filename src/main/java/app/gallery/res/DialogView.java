/*
 * View contract extending QueueItView with a method that shows a title string and a close method.
 */
package app.gallery.res;

import com.velnerix.bbm.app.base.activity.QueueItView;

public interface DialogView extends QueueItView {
    void showTitle(String title);

    void close();
}
