package com.velnerix.bbm.app.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * {@link LinearLayoutManager} subtype with the ability to anchor scrolling to the center of the
 * list.
 *
 */
public class CenterScrollLayoutManager extends LinearLayoutManager {

    /**
     * @param context  As with the default constructor
     * @param attrs    As with the default constructor
     * @param defStyle As with the default constructor
     * @param defaultRes As with the default constructor
     */
    public CenterScrollLayoutManager(
        Context context,
        AttributeSet attrs,
        int defStyle,
        int defaultRes
    ) {
        super(context, attrs, defStyle, defaultRes);
    }

    /**
     * Each call uses a new scroller that centres the target position rather than aligning it to an
     * edge.
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());

        smoothScroller.setTargetPosition(position);

        startSmoothScroll(smoothScroller);
    }

    /**
     * Internal {@link LinearSmoothScroller} implementation that centers
     * items as they scroll into view.
     */
    private static class CenterSmoothScroller extends LinearSmoothScroller {

        /**
         * @param context As with the constructor for {@link LinearSmoothScroller}
         */
        CenterSmoothScroller(Context context) {
            super(context);
        }

        @Override
        public int calculateDtToFit(
            int viewStart,
            int viewEnd,
            int boxStart,
            int boxEnd,
            int snapPreference
        ) {
            // Moves the view's midpoint onto the box's midpoint, and snapPreference is ignored.
            // For example, box 0..1000 and view 1200..1400 give 500 - 1300 = -800.
            return (boxStart + (boxEnd - boxStart) / 2)
                - (viewStart + (viewEnd - viewStart) / 2);
        }
    }
}
