/*
 * Bridges Material slider change events to PriceFilterView: each value change is passed, together
 * with the view this listener was created for, to PriceFilterView.dispatchSliderChange.
 */
package bbm.filtering.pricefilterview;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.RangeSlider;

public final class PriceFilterSliderListener implements BaseOnChangeListener {
    public final PriceFilterView view;

    public PriceFilterSliderListener(PriceFilterView priceFilterView) {
        this.view = priceFilterView;
    }

    @Override
    public final void onValueChange(Object obj, float f, boolean z) {
        onRangeChanged((RangeSlider) obj, f, z);
    }

    public final void onRangeChanged(RangeSlider rangeSlider, float f, boolean z) {
        PriceFilterView.dispatchSliderChange(this.view, rangeSlider, f, z);
    }
}
