/*
 * Loads one category from the repository on the I/O scheduler and reports it, or a failure, to a
 * listener on the main thread. Only one request is live at a time: each new load unsubscribes the
 * previous one, and cancel stops the current one so its callbacks no longer fire.
 */
package com.velnerix.bbm.categories.usecase

import com.velnerix.bbm.app.domain.model.categories.Category
import timber.log.Timber
import javax.inject.Inject
import app.categories.repository.CategoryRepository
import rx.Subscription
import rx.subscriptions.Subscriptions
import app.dispatchers.SchedulerProvider
import usecases.GetSingleCategoryUseCase

/**
 * Use case requesting a single category by its id.
 */
class GetCategoryUseCase @Inject constructor(
    private val categoriesRepository: CategoryRepository,
    private val schedulerProvider: SchedulerProvider
) : GetSingleCategoryUseCase {

    /**
     * Starts as an empty subscription so the first unsubscribe, from a load or from cancel, has
     * nothing to stop.
     */
    private var subscription: Subscription = Subscriptions.empty()

    override fun loadCategory(categoryId: String, callback: GetSingleCategoryUseCase.CategoryListener) = with(callback) {
        // Drops any request still running, so a slower earlier response cannot reach the listener
        // after a newer call.
        subscription.unsubscribe()
        subscription = categoriesRepository.getCategory(categoryId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                {
                    deliverCategory(it)
                },
                {
                    onRequestError(it)
                }
            )
    }

    override fun cancel() {
        subscription.unsubscribe()
    }

    private fun GetSingleCategoryUseCase.CategoryListener.deliverCategory(category: Category) {
        onCategoryLoaded(category)
    }

    private fun GetSingleCategoryUseCase.CategoryListener.onRequestError(e: Throwable) {
        // The cause is logged here, but the listener only gets a bare onError signal with no
        // details.
        Timber.e(e, "Error requesting a category.")
        onError()
    }

}
