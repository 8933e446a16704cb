// Stand-in for PhotoView 2.x's com.github.chrisbanes.photoview.PhotoView (2.x is not served): the
// served PhotoView 1.2.4 (uk.co.senab.photoview) does the zooming and panning. As in 2.x, a click
// listener also hears a single tap on the photo (1.2.4's attacher takes the touches).
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        super.setOnClickListener(listener);
        setOnViewTapListener(listener == null ? null : (view, x, y) -> listener.onClick(this));
    }
}
