/*
 * Runs each fetch as a coroutine in a scope this object owns, keeps one job at a time, and turns
 * the result or its exception into at most one callback.
 */
package com.velnerix.bbm.app.domain.usecase.address

import com.velnerix.bbm.extension.isNetworkError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/**
 * [CustomerListUseCase] on the suspending [AddressTokenUseCase]: a new fetch drops the one in
 * flight, and the result reaches the callback on the main thread.
 */
class CustomerListUseCaseImpl(
    private val addressTokenUseCase: AddressTokenUseCase
) : CustomerListUseCase {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, so later fetches can still
     * launch; Main.immediate makes the callbacks run on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var job: Job? = null

    override fun fetchCustomerList(callback: CustomerListUseCase.CustomerListCallback) {
        job?.cancel()
        job = scope.launch {
            val addresses = try {
                addressTokenUseCase.fetchCustomer()
            } catch (e: CancellationException) {
                // Rethrown so that a dropped fetch ends silently instead of reaching onError.
                throw e
            } catch (e: Throwable) {
                if (e.isNetworkError()) callback.onNetworkError() else callback.onError()
                return@launch
            }
            callback.onCustomerList(addresses)
        }
    }
}
