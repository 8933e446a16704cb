/*
 * Keeps the stored customer and the analytics user id in line with the login state. When logged
 * out, both are cleared. When logged in with no stored customer, the customer stream is read on
 * the io scheduler, and each value is saved and tagged on the main-thread scheduler. Failures are
 * only logged.
 */
package com.velnerix.bbm.app.domain.usecase.user

import com.velnerix.bbm.app.analytics.AnalyticsEventDispatcher
import com.velnerix.bbm.app.domain.model.CustomerData
import com.velnerix.bbm.app.repository.CustomerLocalSource
import logging.Logger2 as Logger
import rx.Scheduler
import app.storage.PreferencesManager

class UpdateUserData(
    private val repository: CustomerLocalSource,
    private val preferencesManager: PreferencesManager,
    private val analytics: AnalyticsEventDispatcher,
    private val ioScheduler: Scheduler,
    private val mainThreadScheduler: Scheduler
) {

    fun refreshUserData() {
        if (!preferencesManager.isLoggedIn()) {
            repository.saveCustomer(null)
            analytics.setUserId(null)
            return
        }

        // With a customer already stored, nothing is fetched and the analytics id is left as it
        // is.
        if (repository.getCustomer() != null) return

        repository
            .observeCustomer()
            .subscribeOn(ioScheduler)
            .observeOn(mainThreadScheduler)
            .subscribe({
                // Runs for every emission, not only the first, so each later customer value
                // overwrites the stored one.
                repository.saveCustomer(it as CustomerData?)
                analytics.setUserId(it?.id)
                Logger.log("Updated user data.")
            }, {
                logUpdateFailure(it as Throwable)
            })
    }

    private fun logUpdateFailure(error: Throwable) {
        Logger.logError(error, "Failed to update user data")
    }
}
