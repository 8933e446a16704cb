package com.velnerix.bbm.app.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

import app.bbm.StyleableRes;

/**
 * {@link CardView} type that provides the ability to define a ratio to anchor the measured height
 * against the measured width. This calculation is then used as the basis for determining the final
 * height for the view.
 *
 */
public class ProportionalHeightCardView extends CardView {

    private final float heightRatio;

    public ProportionalHeightCardView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Pull custom values from XML
        TypedArray array = getContext()
            .obtainStyledAttributes(attrs, StyleableRes.ProportionalHeightCardView);

        // Defaults to 1, which gives a height equal to the width.
        heightRatio = array.getFloat(StyleableRes.ProportionalHeightCardView_heightRatio, 1f);

        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The incoming height spec is ignored and replaced with an exact width × ratio, truncated.
        // For example, width 300 and ratio 0.75 give 225.
        int newHeightSpec = MeasureSpec.makeMeasureSpec(
            (int)(MeasureSpec.getSize(widthMeasureSpec) * heightRatio),
            MeasureSpec.EXACTLY
        );
        super.onMeasure(widthMeasureSpec, newHeightSpec);
    }
}
