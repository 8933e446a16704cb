/*
 * Renders search suggestions. setSuggestData maps SearchSuggestData into a flat list of
 * SuggestItem, and each item's itemViewType ordinal serves as the RecyclerView view type, which
 * onCreateViewHolder maps back to a holder class. onBindViewHolder casts the item at each position
 * to the class its holder expects, so the mapper must keep each item's class in step with its view
 * type. The stored query is passed only to term rows. setQuery does not redraw the list, so a new
 * query shows up only on the next bind.
 */
package app.search.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.factory.SearchSuggestMapper
import com.velnerix.bbm.app.net.image.ImageLoader
import app.search.suggest.SuggestCategoryItem
import app.search.suggest.SuggestItem
import app.search.suggest.SuggestProductItem
import app.search.suggest.SuggestTermItem
import app.search.suggest2.PlaceholderViewHolder
import app.search.suggest2.SuggestCategoryViewHolder
import app.search.suggest2.SuggestTermImageViewHolder
import app.search.suggest2.SuggestTermViewHolder
import com.velnerix.bbm.app.domain.model.searchsuggest.SearchSuggestData

class SearchSuggestAdapter(
        private val searchSuggestItemMapper: SearchSuggestMapper,
        private val imageLoader: ImageLoader,
        private val suggestItemClickListener: SuggestContract.SuggestItemClickListener
) : SuggestContract() {

    private var query: String? = null
    private val suggestItems = ArrayList<SuggestItem>()

    override fun setSuggestData(searchSuggestData: SearchSuggestData) {
        suggestItems.apply {
            clear()
            addAll(searchSuggestItemMapper.toSuggestItems(searchSuggestData))
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = suggestItems.size

    /**
     * The enum ordinal is the view-type id; onCreateViewHolder compares against the same ordinals,
     * so the two stay consistent.
     */
    override fun getItemViewType(position: Int) = suggestItems[position].itemViewType.ordinal

    override fun setQuery(query: String?) {
        this.query = query
    }

    fun getQuery(): String? {
        return query
    }

    /**
     * Placeholder holders match no branch, so nothing is bound for divider rows.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is SuggestTermViewHolder -> {
                viewHolder.bind(suggestItems[position] as SuggestTermItem, getQuery())
            }
            is SuggestCategoryViewHolder -> {
                // A category row is bound together with the list's last item when that item is a
                // term, and with null otherwise. For example, items [category, term] give the
                // category the term at index 1.
                viewHolder.bind(suggestItems[position] as SuggestCategoryItem, suggestItems.lastOrNull() as? SuggestTermItem)
            }
            is SuggestTermImageViewHolder -> {
                viewHolder.bind(suggestItems[position] as SuggestProductItem)
            }
        }
    }

    /**
     * Only the four listed view types are handled; any other id, such as a new ItemViewType entry,
     * throws.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            SuggestItem.ItemViewType.SEARCH_TERM.ordinal -> SuggestTermViewHolder.create(viewGroup, suggestItemClickListener)
            SuggestItem.ItemViewType.SEARCH_CATEGORY.ordinal -> SuggestCategoryViewHolder.create(viewGroup, suggestItemClickListener)
            SuggestItem.ItemViewType.SEARCH_PRODUCT.ordinal -> SuggestTermImageViewHolder.create(viewGroup, suggestItemClickListener, imageLoader)
            SuggestItem.ItemViewType.PRODUCT_DIVIDER.ordinal -> PlaceholderViewHolder.create(viewGroup)
            else -> throw IllegalStateException("Search Suggest: Unexpected ViewType ID")
        }
    }
}
