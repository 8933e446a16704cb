/*
 * Counts started activities to detect when the whole app leaves the foreground, and records banner
 * state at that moment. When the count falls to zero in onActivityStopped, the day of week and the
 * current seconds are stored. When an activity is created while none are started, the stored
 * banner content is cleared.
 */
package com.velnerix.bbm.app.base

import android.app.Activity
import android.os.Bundle
import com.velnerix.bbm.app.domain.model.globalbanner.GlobalBannerContent
import com.velnerix.bbm.app.utils.Clock
import java.util.Calendar

/**
 * Tracks when the app goes to the background.
 */
class GlobalBannerTracker(private val dateTimeProvider: Clock) : GlobalBannerState {

    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero means no activity
     * of the app is visible.
     */
    private var startedCount = 0
    /**
     * Last time the app was closed.
     */
    private var lastShownTime: Long = 0L
    private var bannerIndex = 0
    private var banner: GlobalBannerContent? = null

    override fun getBannerTimestamp() = lastShownTime

    override fun setBannerTimestamp(lastShownTime: Long) {
        this.lastShownTime = lastShownTime
    }

    override fun setBannerHeight(bannerIndex: Int) {
        this.bannerIndex = bannerIndex
    }

    override fun getBannerHeight() = bannerIndex

    override fun setBannerContent(banner: GlobalBannerContent?) {
        this.banner = banner
    }

    override fun getBannerContent() = banner

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Zero here means this is the first activity after startup or after the app went to the
        // background, so the cached banner is dropped.
        if (startedCount == 0) {
            setBannerContent(null)
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {

        // When the app enters the background, record the day of week and the time.
        if (--startedCount == 0) {
            setBannerHeight(dateTimeProvider.calendar.get(Calendar.DAY_OF_WEEK))
            setBannerTimestamp(dateTimeProvider.currentSeconds())
        }
    }

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}
}
