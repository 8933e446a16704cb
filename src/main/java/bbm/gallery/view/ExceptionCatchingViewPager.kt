package bbm.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager
import logging.Logger2

class ExceptionCatchingViewPager(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {

    // Swallows and logs exceptions thrown while ViewPager intercepts touch events
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            Logger2.logger.e(e,"Exception on Intercept touch event")
            // Returning false leaves the gesture with the child views, so a failed intercept never
            // starts a page drag.
            false // skip processing event
        }
    }
}
