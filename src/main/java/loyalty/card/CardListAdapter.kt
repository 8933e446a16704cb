/*
 * Feeds a RecyclerView from a single string resource split into lines. It creates an
 * IncentiveViewHolder for each row and binds that line's text to it.
 */
package loyalty.card

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class CardListAdapter(context: Context) : RecyclerView.Adapter<IncentiveViewHolder>() {

    // One entry per non-empty line of the resource text
    private val items by lazy {
        // This is read lazily on first use, so the resource loads once per adapter; lines() splits
        // on \n, \r\n or \r.
        context.getString(R.string.i)
            .lines()
            .filter { it.isNotEmpty() }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncentiveViewHolder {
        return IncentiveViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: IncentiveViewHolder, position: Int) {
        val incentive = items[position]
        holder.bindIncentive(incentive)
    }
}
