/*
 * Fetches global banner content and hands a displayable message to a callback, keeping cache state
 * in the shared GlobalBannerState tracker. fetchBanner reads the elapsed time since
 * bannerTimestamp and then resets that timestamp. It asks shouldFetch whether to load, using that
 * elapsed time, the day of week and hasFailed. A load runs on the io scheduler and is observed on
 * the main thread. A result goes through createBannerHandler, which records content and day in the
 * tracker, and an error goes through createErrorHandler, which sets hasFailed.
 */
package com.velnerix.bbm.app.domain.usecase.globalbanner

import com.velnerix.bbm.app.base.GlobalBannerState
import com.velnerix.bbm.app.domain.model.globalbanner.GlobalBannerContent
import com.velnerix.bbm.app.utils.Clock
import com.velnerix.bbm.app.utils.HtmlUtils
import banner.GlobalBannerContentRepository
import logging.Logger2
import java.util.Calendar
import java.util.concurrent.TimeUnit
import app.async.cancel.BasePresenter
import app.dispatchers.SchedulerProvider

class GlobalBannerUseCase(
    private val globalBannerContentRepository: GlobalBannerContentRepository,
    private val schedulerProvider: SchedulerProvider,
    private val dateTimeProvider: Clock,
    private val appLifecycleTracker: GlobalBannerState
) : BasePresenter(), FetchGlobalBannerUseCase {

    private var hasFailed = false
    /**
     * Sixty minutes gives 3600 seconds, and shouldFetch converts this back to 3,600,000 ms so it
     * can be compared with millisecond differences.
     */
    private val cacheDurationInSeconds = TimeUnit.MINUTES.toSeconds(60)

    override fun fetchBanner(callback: FetchGlobalBannerUseCase.FetchGlobalBannerCallback) {

        // A timestamp of 0 means none was recorded, so the elapsed time counts as 0. Otherwise it
        // is the difference, for example 5,000 - 1,000 = 4,000 ms.
        val timeFromPause = if (appLifecycleTracker.bannerTimestamp == 0L)
            0L
        else
            dateTimeProvider.timeMillis - appLifecycleTracker.bannerTimestamp

        // The reset comes after the read, so the next call sees 0 unless something sets the
        // timestamp again.
        appLifecycleTracker.bannerTimestamp = 0L

        // Calendar gives the day as 1 to 7. It is compared with bannerHeight in shouldFetch and
        // stored there on success.
        val dayOfWeek = dateTimeProvider.calendar.get(Calendar.DAY_OF_WEEK)

        if (shouldFetch(timeFromPause, dayOfWeek)) {
            globalBannerContentRepository.fetchContent()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(createBannerHandler(dayOfWeek, callback), createErrorHandler())
                .let {
                    // Kept in the subscription field inherited from BasePresenter.
                    subscription = it
                }
        }
    }

    /**
     * The first true branch wins. The result is false only if bannerContent is null, a fetch has
     * failed, the elapsed time is under 3600 seconds and the day equals bannerHeight.
     */
    private fun shouldFetch(timeFromPause: Long, dayOfWeek: Int): Boolean {
        return when {
            appLifecycleTracker.bannerContent != null -> true
            !hasFailed -> true
            timeFromPause >= TimeUnit.SECONDS.toMillis(cacheDurationInSeconds) -> true
            dayOfWeek != appLifecycleTracker.bannerHeight -> true
            else -> false
        }
    }

    private fun createErrorHandler(): (Throwable) -> Unit {
        return { error ->
            hasFailed = true
            // hasFailed is set to true here, and nothing in this class sets it back to false.
            Logger2.e(error, "Fail to get global banner content")
        }
    }

    private fun createBannerHandler(
        currentDay: Int,
        callback: FetchGlobalBannerUseCase.FetchGlobalBannerCallback
    ): (GlobalBannerContent) -> Unit {
        return { content ->
            if (content != appLifecycleTracker.bannerContent || currentDay != appLifecycleTracker.bannerHeight) {
                appLifecycleTracker.bannerHeight = currentDay
                appLifecycleTracker.bannerContent = content
                // Only a displayable, non-empty message is passed on
                content.message
                    .takeIf { content.shouldDisplay && HtmlUtils.isNotNullOrEmpty(it) }
                    ?.let { callback.onBannerLoaded(it) }
            }
        }
    }
}
