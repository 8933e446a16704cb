/*
 * Shows each match string as one text row; setting or clearing items replaces the whole list and
 * redraws every row.
 */
package bbm.addresslookup.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import viewbinding.ItemTextBinding

class MatchAdapter : BaseMatchAdapter() {

    override fun getItemCount(): Int = items.size

    override fun clearItems() {
        items.clear()
        notifyDataSetChanged()
    }

    override fun setItems(matches: List<String>) {
        items.clear()
        items.addAll(matches)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = ItemTextBinding.inflate(inflater, parent, false)
        return MatchViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        // The listener is read at bind time, so a replaced listener reaches only rows bound
        // afterwards.
        holder.bind(items[position], listener)
    }
}
