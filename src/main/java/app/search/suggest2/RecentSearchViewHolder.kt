/*
 * Shows one recent search term in a caption row and reports taps on it to a
 * RecentItemClickListener. create inflates the row binding without attaching it to the parent.
 * bind sets the label and replaces the row's click listener, so a recycled holder only reports the
 * term it bound last.
 */
package app.search.suggest2

import app.search.adapter.RecentSearchesContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.productdetails.binding.CaptionRowBinding
import connection.ClickTracer

class RecentSearchViewHolder(private val binding: CaptionRowBinding, private val clickListener: RecentSearchesContract.RecentItemClickListener) : RecyclerView.ViewHolder(binding.root) {
 
    fun bind(recentTerm: String) {
        binding.label.text = recentTerm
        itemView.setOnClickListener { v: View? ->
            ClickTracer.onClickEnter(v)
            // The finally block pairs every onClickEnter with an onClickExit, even when the
            // listener throws.
            try {
                clickListener.onRecentItemClick(recentTerm)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
 
    companion object {
        fun create(viewGroup: ViewGroup, recentItemClickListener: RecentSearchesContract.RecentItemClickListener): RecentSearchViewHolder {
            val binding: CaptionRowBinding = CaptionRowBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return RecentSearchViewHolder(binding, recentItemClickListener)
        }
    }
}
