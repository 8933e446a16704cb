/*
 * Holds a plain_item row, inflated against the parent without attaching it so RecyclerView can add
 * it later; the holder binds no data.
 */
package app.lists.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import locations.R

class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(parent: ViewGroup): ItemViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView = layoutInflater.inflate(R.layout.plain_item, parent, false)
            return ItemViewHolder(itemView)
        }
    }
}
