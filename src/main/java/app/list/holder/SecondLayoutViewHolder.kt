/*
 * View holder with no binding logic whose factory inflates LayoutIds.secondLayoutItem using the
 * parent's context without attaching it, leaving attachment to RecyclerView.
 */
package app.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.contracts.LayoutIds

class SecondLayoutViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    companion object SecondLayoutViewHolderFactory {
        fun create(parent: ViewGroup): SecondLayoutViewHolder = SecondLayoutViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.secondLayoutItem, parent, false)
        )
    }
}
