package app.search.adapter

import androidx.recyclerview.widget.RecyclerView
import app.search.suggest2.RecentSearchViewHolder

/**
 * The recent searches list as the search screen sees it: the adapter takes the stored terms and
 * reports a tapped term to its listener.
 */
abstract class RecentSearchesContract : RecyclerView.Adapter<RecentSearchViewHolder>() {

    abstract fun setRecentSearches(recentSearches: List<String>)

    interface RecentItemClickListener {
        fun onRecentItemClick(recentTerm: String)
    }
}
