/*
 * View holder with no binding logic whose factory inflates LayoutIds.thirdLayoutItem using the
 * parent's context without attaching it, leaving attachment to RecyclerView.
 */
package app.list.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.contracts.LayoutIds

class ThirdLayoutViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {

    companion object ThirdLayoutViewHolderFactory {
        fun create(parent: ViewGroup): ThirdLayoutViewHolder = ThirdLayoutViewHolder(
            LayoutInflater.from(parent.context).inflate(LayoutIds.thirdLayoutItem, parent, false)
        )
    }
}
