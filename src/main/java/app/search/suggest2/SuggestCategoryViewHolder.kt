/*
 * Renders a category suggestion as a localized prefix, a space and the category name. When a term
 * query is available, taps go to onSuggestCategoryClick with that query and the category's value
 * and attribute type. bind must run for every position, because it sets the text and decides
 * clickability anew each time.
 */
package app.search.suggest2

import app.search.adapter.SuggestContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bbm.browse.R
import app.productdetails.binding.LabelRowBinding
import app.search.suggest.SuggestCategoryItem
import app.search.suggest.SuggestTermItem
import connection.ClickTracer

class SuggestCategoryViewHolder(private val binding: LabelRowBinding, private val clickListener: SuggestContract.SuggestItemClickListener) : RecyclerView.ViewHolder(binding.root) {
 
    fun bind(suggestCategoryItem: SuggestCategoryItem, suggestTermItem: SuggestTermItem?) {
        val context = itemView.context
        binding.label.text = context.getString(R.string.suggest_category_prefix) + " " + suggestCategoryItem.name
        // The listener is cleared first so that a recycled row whose new item has no query does
        // not keep the previous item's click handler.
        itemView.setOnClickListener(null)
        // A null term item or a null query leaves the row without a click listener.
        suggestTermItem?.query?.let {
            itemView.setOnClickListener { v: View? ->
                ClickTracer.onClickEnter(v)
                try {
                    clickListener.onSuggestCategoryClick(it, suggestCategoryItem.value, suggestCategoryItem.attributeType)
                } finally {
                    ClickTracer.onClickExit()
                }
            }
        }
    }
 
    companion object {
        fun create(viewGroup: ViewGroup, suggestItemClickListener: SuggestContract.SuggestItemClickListener): SuggestCategoryViewHolder {
            val binding: LabelRowBinding = LabelRowBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return SuggestCategoryViewHolder(binding, suggestItemClickListener)
        }
    }
}
