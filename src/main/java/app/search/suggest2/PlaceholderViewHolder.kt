/*
 * Row holder with no bind logic: create inflates the search_row layout in the parent's context
 * without attaching it, leaving RecyclerView to add the view.
 */
package app.search.suggest2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import resources.Layouts

class PlaceholderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
 
    companion object {
        fun create(viewGroup: ViewGroup): PlaceholderViewHolder {
            val view = LayoutInflater.from(viewGroup.context).inflate(Layouts.search_row, viewGroup, false)
            return PlaceholderViewHolder(view)
        }
    }
}
