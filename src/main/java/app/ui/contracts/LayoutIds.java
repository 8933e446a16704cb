/*
 * Exposes three row layout ids from com.velnerix.bbm.R.layout under camelCase names; the private
 * constructor stops instantiation.
 */
package app.ui.contracts;

import com.velnerix.bbm.R;

/**
 * The row layouts app.list.holder's view holders inflate.
 */
public final class LayoutIds {
    public static final int layoutItem = R.layout.layout_item;
    public static final int secondLayoutItem = R.layout.second_layout_item;
    public static final int thirdLayoutItem = R.layout.third_layout_item;

    private LayoutIds() {
    }
}
