package app.search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.searchsuggest.SearchSuggestData

/**
 * The type-ahead suggestions list as the search screen sees it: the adapter takes the suggestions
 * and the typed text (highlighted in the term rows) and reports a tapped row to its listener.
 */
abstract class SuggestContract : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    abstract fun setSuggestData(searchSuggestData: SearchSuggestData)

    abstract fun setQuery(query: String?)

    interface SuggestItemClickListener {
        /** A suggested search term: searched as typed. */
        fun onSuggestTermClick(query: String)

        /** A suggested category: the term searched inside that category. */
        fun onSuggestCategoryClick(term: String, categoryId: String, attributeType: String)

        /** A suggested product: opened by its id. */
        fun onSuggestProductClick(productId: String)
    }
}
