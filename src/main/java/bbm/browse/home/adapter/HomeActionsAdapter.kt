/*
 * Shows home actions in a RecyclerView, each row with an icon, a title and an optional subtitle. A
 * tap reports the action's type through the callback given to the constructor, and list diffing is
 * left to HomeActionDiffCallback.instance.
 */
package bbm.browse.home.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import bbm.browse.databinding.ItemHomeActionBinding
import com.velnerix.bbm.extension.setTextResOrHide
import home.HomeAction
import viewholder.BindingViewHolder
import viewholder.createBindingViewHolder

class HomeActionsAdapter(
    private val onActionClicked: (HomeAction.ActionType) -> Unit
) : ListAdapter<HomeAction, BindingViewHolder>(HomeActionDiffCallback.instance){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder =
        parent.createBindingViewHolder(ItemHomeActionBinding::inflate)

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val binding = holder.binding as ItemHomeActionBinding
        val action = getItem(position)
        binding.homeActionIcon.setImageResource(action.iconId)
        binding.homeActionTitle.setText(action.titleId)
        binding.homeActionSubtitle.setTextResOrHide(action.subtitleId)
        // The listener is reset on every bind, so a recycled row reports the type of the item it
        // shows now.
        binding.root.setOnClickListener {
            onActionClicked(action.type)
        }
    }
}
