package basketui;

import com.velnerix.bbm.R;

/**
 * The layouts the hand-written bindings of app.binding2 inflate.
 */
public final class LayoutIds {
    public static final int itemImage = R.layout.item_image;

    private LayoutIds() {
    }
}
