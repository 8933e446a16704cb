/*
 * LinearLayout that only stores a minimum and maximum height for callers to read back; nothing in
 * this class applies them to measuring or layout, and both start at 0.
 */
package bbm.browse.product.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class DescriptionFeaturesView extends LinearLayout {
    private int minHeight;
    private int maxHeight;

    public DescriptionFeaturesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }
}
