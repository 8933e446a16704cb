/*
 * Lists recent search strings, one RecentSearchViewHolder per entry, with row clicks passed to the
 * listener given at construction.
 */
package app.search.adapter

import android.view.ViewGroup
import app.search.suggest2.RecentSearchViewHolder

class RecentSearchesAdapter(
        private val itemClickListener: RecentSearchesContract.RecentItemClickListener
) : RecentSearchesContract() {

    private val recentSearches = ArrayList<String>()

    override fun setRecentSearches(recentSearches: List<String>) {
        // Copies the entries into its own list, so later changes to the caller's list don't affect
        // the rows; the whole list is then redrawn.
        this.recentSearches.apply { clear(); addAll(recentSearches) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = recentSearches.size

    override fun onBindViewHolder(holder: RecentSearchViewHolder, position: Int) = holder
            .bind(
                    recentSearches[position]
            )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentSearchViewHolder =
            RecentSearchViewHolder.create(parent, itemClickListener)
}
