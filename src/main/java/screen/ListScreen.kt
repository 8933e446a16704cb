package screen

/**
 * The list screen as a ListPresenter drives it: first page, further pages and their states.
 */
interface ListScreen {
    fun hideLoading()
    fun showEmpty()
    fun showList()
    fun setItems(items: List<Any>)
    fun showNoItems()
    fun showPage(items: List<Any>)
    fun showLoadingMore()
    fun hideLoadingMore()
    fun showRetry()
    fun showErrorState()
    fun navigateHome()
    fun navigateBack()
}
