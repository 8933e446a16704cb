package bbm.addresslookup.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import bbm.addresslookup.R

class AddressMatchAdapter :
    AbstractMatchAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MatchViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_address_match, parent, false)
        return MatchViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: MatchViewHolder, position: Int) {
        holder.bindMatch(items[position], listener)
    }

    /**
     * Copies the matches into items, so later changes to the caller's list are not shown until the
     * next update; an empty list clears every row.
     */
    override fun updateMatches(matches: List<String>) {
        items.clear()
        items.addAll(matches)
        notifyDataSetChanged()
    }

    override fun clearMatches() {
        items.clear()
        notifyDataSetChanged()
    }

}
