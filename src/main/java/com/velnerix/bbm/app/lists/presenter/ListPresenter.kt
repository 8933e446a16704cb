/*
 * Drives page-by-page loading of a list screen: loadItems and refresh request page 1 from the use
 * case, and onStart requests nextPage when one is pending. The use case answers through
 * onPageLoaded, onEmpty or onError, and each of these branches on whether the page is 1. A full
 * first page of 10 items arms page 2, each non-empty later page advances nextPage by one, and an
 * empty later page clears it. The fetching flag blocks repeated refreshes until page 1 answers or
 * onStop cancels the use case.
 */
package com.velnerix.bbm.app.lists.presenter

import app.async.cancel.Cancelable2
import screen.ListScreen
import app.base.presenter.BaseContract
import app.base.presenter.ErrorCallback

/**
 * Handles fetching and paging through list-pages.
 */
abstract class ListPresenter<V : ListScreen>(
    private val view: V, private val useCase: BaseContract
) : ListPresenter2, ErrorCallback {

    protected companion object {
        private const val DEFAULT_FIRST_PAGE = 1
        private const val DEFAULT_SECOND_PAGE = 2
        private const val DEFAULT_PAGE_SIZE = 10
    }

    /**
     * True from a refresh until a first-page result (loaded, empty or error) or onStop; loadItems
     * does not set it.
     */
    private var fetching = false
    /**
     * Page that onStart should resume from; null means nothing more to load. Only page results set
     * it.
     */
    private var nextPage: Int? = null

    /**
     * The request used to fetch each page of list-items.
     */
    open fun getRequest(): Cancelable2? {
        return null
    }

    override fun onStart() {
        // Skipped while nextPage is null, so a fresh presenter loads nothing here until loadItems
        // or refresh has produced a full first page.
        nextPage?.apply {
            view.showLoadingMore()
            useCase.loadPage(this@ListPresenter, this, getRequest())
        }
    }

    override fun loadItems() {
        view.hideLoading()
        useCase.loadPage(this, DEFAULT_FIRST_PAGE, getRequest())
    }

    override fun refresh() {
        // Ignored while a refresh started here is still waiting for its first-page result.
        if (!fetching) {
            fetching = true
            view.hideLoading()
            useCase.loadPage(this, DEFAULT_FIRST_PAGE, getRequest())
        }
    }

    override fun onStop() {
        view.hideLoadingMore()
        useCase.cancel()
        fetching = false
    }

    override fun onPageLoaded(page: Int, items: List<Any>, pageSize: Int) {
        if (isFirstPage(page)) {
            handleFirstPage(items, pageSize)
        } else {
            handlePage(page, items)
        }
    }

    override fun onEmpty(page: Int) {
        handleAction(page, ShowLoadingState, ShowEmptyState)
    }

    override fun onError(page: Int) {
        handleAction(page, ShowFailureState, ShowRetryState)
    }

    private fun handleFirstPage(items: List<Any>, pageSize: Int) {
        fetching = false
        view.showEmpty()

        if (items.isNotEmpty()) {
            view.showList()
            view.setItems(items)

            // Example: 10 items sets nextPage to 2; 7 items leaves nextPage as it was.
            if (pageSize == DEFAULT_PAGE_SIZE) {
                // Assume more items to load when page size is full
                nextPage = DEFAULT_SECOND_PAGE
            }
        } else {
            view.showNoItems()
        }
    }

    private fun handlePage(page: Int, items: List<Any>) {
        if (items.isNotEmpty()) {
            // Example: items on page 3 set nextPage to 4, which the next onStart requests.
            nextPage = page + 1
            view.showPage(items)
        } else {
            nextPage = null
            view.hideLoadingMore()
        }
    }

    private fun handleAction(
        page: Int,
        firstPageAction: (ListScreen) -> Unit,
        otherPageAction: (ListScreen) -> Unit
    ) {
        view.apply {
            if (isFirstPage(page)) {
                fetching = false
                showEmpty()

                firstPageAction.invoke(view)
            } else {
                otherPageAction.invoke(view)
            }
        }
    }

    private fun isFirstPage(page: Int) = page == DEFAULT_FIRST_PAGE

    private object ShowFailureState : (ListScreen) -> Unit {
        override fun invoke(view: ListScreen) {
            view.navigateHome()
        }
    }

    private object ShowRetryState : (ListScreen) -> Unit {
        override fun invoke(view: ListScreen) {
            view.showRetry()
        }
    }

    private object ShowLoadingState : (ListScreen) -> Unit {
        override fun invoke(view: ListScreen) {
            view.navigateBack()
        }
    }

    private object ShowEmptyState : (ListScreen) -> Unit {
        override fun invoke(view: ListScreen) {
            view.showErrorState()
        }
    }
}
