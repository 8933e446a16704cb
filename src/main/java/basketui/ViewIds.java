package basketui;

import com.velnerix.bbm.R;

/**
 * The view ids the hand-written bindings of app.binding2 look their children up by.
 */
public final class ViewIds {
    public static final int itemImage = R.id.itemImage;
    public static final int itemTitle = R.id.itemTitle;

    private ViewIds() {
    }
}
