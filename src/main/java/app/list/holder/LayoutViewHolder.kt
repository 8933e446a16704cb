/*
 * View holder with no binding logic whose factory inflates LayoutIds.layoutItem using the parent's
 * context without attaching it, leaving attachment to RecyclerView.
 */
package app.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.contracts.LayoutIds

class LayoutViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {

    companion object LayoutViewHolderFactory {
        fun create(parent: ViewGroup): LayoutViewHolder = LayoutViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.layoutItem, parent, false)
        )
    }
}
