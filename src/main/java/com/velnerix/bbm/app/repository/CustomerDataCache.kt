package com.velnerix.bbm.app.repository

import com.velnerix.bbm.app.domain.model.CustomerData
import app.storage.PreferencesManager
import rx.subjects.BehaviorSubject

/**
 * Abstract base class for a customer data cache. This class stores the customer's email, and
 * whether the customer has a club card, in the preferences and determines whether the customer
 * data is stale or not.
 */
abstract class CustomerDataCache(private val preferencesManager: PreferencesManager) {
    private val subject: BehaviorSubject<CachedCustomerData>

    init {
        subject = BehaviorSubject.create()
    }

    protected fun consultCache(customerData: CustomerData) {
        val customerEmail = customerData.email
        if (customerEmail != null) {
            preferencesManager.setAccountUsername(customerEmail)
        }
        preferencesManager.setClubCardLinked(!customerData.loyaltyMembershipNumber.isNullOrEmpty())
        // A null email still emits the data, but the email stored earlier stays in preferences.
        // The key is read after the email is saved.
        subject.onNext(
            CachedCustomerData(preferencesManager.accountUsername, customerData)
        )
    }

    protected fun getSubject(): BehaviorSubject<CachedCustomerData> {
        return subject
    }

    /**
     * Check if the cache is stale or not
     *
     * @return is stale
     */
    protected val isStale: Boolean
        get() = !subject.hasValue() ||
                subject.hasValue() && subject.value.key != preferencesManager.accountUsername

    /**
     * The key ties the data to a customer. An entry whose key differs from the current customer
     * key counts as stale.
     */
    protected data class CachedCustomerData(val key: String, val data: CustomerData)
}
