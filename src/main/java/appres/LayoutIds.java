package appres;

import com.velnerix.bbm.R;

/**
 * The layouts the hand-written bindings of viewbinding inflate.
 */
public final class LayoutIds {
    public static final int itemText = R.layout.item_text;

    private LayoutIds() {
    }
}
