/*
 * Shows match strings in a RecyclerView with one inflated text row per item, and gives each row's
 * holder its string and the shared listener when the row is bound.
 */
package bbm.addresslookup.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import viewbinding.ItemTextBinding

class AddressMatchAdapter :
    AbstractMatchAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        val binding = ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MatchViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        // The listener is read at bind time, so a listener assigned later reaches only rows that
        // are bound after the change.
        holder.bind(items[position], listener)
    }

    override fun updateMatches(matches: List<String>) {
        // Clearing before adding makes the list hold exactly the given matches, so an empty list
        // empties the view.
        items.clear()
        items.addAll(matches)
        notifyDataSetChanged()
    }

    override fun clearMatches() {
        items.clear()
        notifyDataSetChanged()
    }

}
