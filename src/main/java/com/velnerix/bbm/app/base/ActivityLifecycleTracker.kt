/*
 * Counts how many of the app's activities are started and keeps the banner values that the
 * GlobalBannerState interface exposes. onActivityStarted and onActivityStopped maintain the count.
 * When the count falls to zero, the current day of week and time are recorded through
 * setBannerHeight and setBannerTimestamp. When an activity is created while the count is zero, the
 * banner content is cleared.
 */
package com.velnerix.bbm.app.base

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.velnerix.bbm.app.domain.model.globalbanner.GlobalBannerContent
import com.velnerix.bbm.app.utils.Clock
import java.util.Calendar

class ActivityLifecycleTracker(
    private val dateTimeProvider: Clock
) : Application.ActivityLifecycleCallbacks, GlobalBannerState  {

    /**
     * Number of activities started and not yet stopped. For example, two starts and one stop leave
     * 1, and 0 means none is started.
     */
    private var startedActivityCount = 0
    private var lastStopTime: Long = 0
    private var globalBannerContent: GlobalBannerContent? = null

    /**
     * Starts as the Calendar day-of-week constant at construction time; setBannerHeight replaces
     * it and getBannerHeight returns it.
     */
    private var dayOfWeek: Int = dateTimeProvider.getCalendar().get(Calendar.DAY_OF_WEEK)

    override fun setBannerContent(content: GlobalBannerContent?) {
        this.globalBannerContent = content
    }

    override fun getBannerTimestamp(): Long {
        return this.lastStopTime
    }

    override fun setBannerHeight(next: Int) {
        this.dayOfWeek = next
    }

    override fun setBannerTimestamp(lastStopTime: Long) {
        this.lastStopTime = lastStopTime
    }

    override fun getBannerContent(): GlobalBannerContent? {
        return this.globalBannerContent
    }

    override fun getBannerHeight(): Int {
        return this.dayOfWeek
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only a creation with nothing started, such as a fresh launch or a return after every
        // activity stopped, drops the banner content; creating an activity over a started one
        // keeps it.
        if(startedActivityCount == 0){
            setBannerContent(null)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedActivityCount += 1
    }

    override fun onActivityResumed(activity: Activity) {
        // Does nothing.
    }

    override fun onActivityPaused(activity: Activity) {
        // Does nothing.
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivityCount -= 1
        // Zero means the last started activity just stopped, so day and time are recorded once per
        // such moment rather than on every stop.
        if(startedActivityCount == 0){
            setBannerHeight(dateTimeProvider.getCalendar().get(Calendar.DAY_OF_WEEK))
            setBannerTimestamp(dateTimeProvider.getTimeMillis())
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Does nothing.
    }

}
