/*
 * Home screen state whose defaults mean no store is selected and no actions are shown.
 */
package home

data class HomeViewState(
        val hasStoreSelected: Boolean = false,
        val storeName: String? = null,
        val actions: List<HomeAction> = emptyList()
)
