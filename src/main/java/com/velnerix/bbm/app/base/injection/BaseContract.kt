package com.velnerix.bbm.app.base.injection

import com.velnerix.bbm.app.domain.model.globalbanner.GlobalBannerContent
import com.queue_it.androidsdk.e_2

interface BaseContract {

    /**
     * A screen's view, as the screen contracts (club card typing, password reset, ...) extend it.
     */
    interface View

    /**
     * Driven by the activity: onCreate, onStart, onStop, onDestroy, menu home and both receivers.
     */
    interface Presenter {
        fun onStart()
        fun onThemeRequested()
        fun onCheckMaintenance()
        fun onHomeUp()
        fun onUpgradeRequired()
        fun onFeatureFlagsChanged()
        fun onStop()
        fun onDestroy() {}
        fun suppressNextStart()
    }

    /**
     * Callbacks the presenter uses to change screens, receivers, theme and the queue.
     */
    interface View2 {
        fun suppressStartRefresh()
        fun registerReceivers()
        fun unregisterReceivers()
        fun closeScreen()
        fun applyTheme()
        fun openMaintenanceScreen()
        fun openQueueScreen()
        fun showGlobalBanner(globalBannerContent: GlobalBannerContent, baseUrl:String)
        fun enterQueue(customerId: String, eventId: String, listener: e_2)
    }
}
