package bbm.browse.home.adapter

import androidx.recyclerview.widget.DiffUtil
import home.HomeAction

/**
 * Home actions are the same item when their type is the same, and the same content when equal.
 */
class HomeActionDiffCallback : DiffUtil.ItemCallback<HomeAction>() {

    override fun areItemsTheSame(oldItem: HomeAction, newItem: HomeAction): Boolean =
        oldItem.type == newItem.type

    override fun areContentsTheSame(oldItem: HomeAction, newItem: HomeAction): Boolean =
        oldItem == newItem

    companion object {
        val instance = HomeActionDiffCallback()
    }
}
