/*
 * Activity lifecycle callbacks that also hold the global banner's last shown time, index and
 * content, so that state lives beyond any single activity.
 */
package com.velnerix.bbm.app.base

import android.app.Application
import com.velnerix.bbm.app.domain.model.globalbanner.GlobalBannerContent

interface GlobalBannerState : Application.ActivityLifecycleCallbacks {
    fun getLastShownTime(): Long
    fun setLastShownTime(lastShownTime: Long)
    fun setBannerIndex(bannerIndex: Int)
    fun getBannerIndex(): Int
    fun setBanner(banner: GlobalBannerContent?)
    fun getBanner(): GlobalBannerContent?
}
