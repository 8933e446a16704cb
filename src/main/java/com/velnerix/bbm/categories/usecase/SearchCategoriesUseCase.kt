/*
 * Searches the category hierarchy. A fetch loads the whole CategoryGraph from the repository on
 * the I/O scheduler, caches it, and reports the requested category and its subcategories on the
 * main thread. Once a graph is cached, requests for a non-root id are answered synchronously from
 * it with no new fetch. A null id or the root id always refetches, which replaces the cache. Each
 * search or cancel first unsubscribes the previous request.
 */
package com.velnerix.bbm.categories.usecase

import com.velnerix.bbm.app.domain.model.categories.CategoryGraph
import timber.log.Timber
import javax.inject.Inject
import app.categories.repository.CategoryRepository
import rx.Subscription
import rx.subscriptions.Subscriptions
import app.dispatchers.SchedulerProvider
import usecases.SearchCategories

/**
 * Use case to search the whole category hierarchy.
 *
 * The last loaded [CategoryGraph] is kept in memory and answers requests for subcategories
 * of a non-root category.
 */
class SearchCategoriesUseCase @Inject constructor(private val categoriesRepository: CategoryRepository,
                                                  private val schedulerProvider: SchedulerProvider
) : SearchCategories {

    private var subscription: Subscription = Subscriptions.empty()
    private var cachedGraph: CategoryGraph? = null
    override fun search(categoryId: String?, callback: SearchCategories.Callback) {
        subscription.unsubscribe()

        val currentGraph = cachedGraph
        // Example: with a cached graph whose rootId is "r", a request for "a" is answered at once,
        // while a request for null or "r" falls through to the fetch below.
        if (currentGraph != null && currentGraph.rootId != categoryId && categoryId != null) {
            cachedGraph?.let {
                callback.onCategoriesFound(it.getCategoryById(categoryId), it.getSubcategoriesForCategoryWithId(categoryId))
                return
            }
        }

        subscription = categoriesRepository.getCategoryGraph()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.mainThread())
            .subscribe(
                {
                    it.notifyResult(categoryId, callback)
                },
                {
                    onSearchError(it, callback)
                }
            )
    }

    override fun cancel() {
        subscription.unsubscribe()
    }

    private fun CategoryGraph.notifyResult(categoryId: String?, callback: SearchCategories.Callback) {
        cachedGraph = this
        // A null id means the root, so the root category and its top-level children are delivered.
        val actualId = categoryId ?: rootId
        deliverCategories(actualId, callback)
    }

    private fun CategoryGraph.deliverCategories(categoryId: String, callback: SearchCategories.Callback) {
        callback.onCategoriesFound(getCategoryById(categoryId), getSubcategoriesForCategoryWithId(categoryId))
    }

    private fun onSearchError(e: Throwable, callback: SearchCategories.Callback) {
        Timber.e(e, "Error searching categories.")
        callback.onError()
    }

}
