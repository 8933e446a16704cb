/*
 * Fills a RecyclerView with one row per line of a string resource, read lazily on first use, with
 * each row made by IncentiveViewHolder.create and bound to its line by position.
 */
package loyalty.card

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

internal class ValteVanAdapter(context: Context) : RecyclerView.Adapter<IncentiveViewHolder>() {

    // One incentive per non-empty line of the bullets string
    private val bullets by lazy {
        // Lines holding only spaces are kept, since only fully empty lines are dropped.
        context.getString(R.string.bq_club_join_bullets).lines().filter { it.isNotEmpty() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IncentiveViewHolder =
        IncentiveViewHolder.create(parent)

    override fun onBindViewHolder(holder: IncentiveViewHolder, position: Int) {
        holder.bindIncentive(bullets[position])
    }

    /**
     * The count and onBindViewHolder read the same list, so every bound position is in range.
     */
    override fun getItemCount(): Int = bullets.size
}
