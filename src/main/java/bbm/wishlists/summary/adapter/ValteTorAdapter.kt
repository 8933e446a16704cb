/*
 * Shows items as title rows, using ValteTorDiffCallback for list updates, and passes taps on a row
 * or its delete icon to the two constructor callbacks, each wrapped in ClickTracer enter and exit
 * calls. One shared delete-mode flag sets the icon's visibility on every bind.
 */
package bbm.wishlists.summary.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import bbm.wishlists.databinding.ItemWishListSummaryBinding
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem
import connection.ClickTracer
import viewholder.BindingViewHolder
import viewholder.createViewHolder

class ValteTorAdapter(
    private val onItemClicked: (ValteTorItem) -> Unit,
    private val onDelete: (ValteTorItem) -> Unit
) : ListAdapter<ValteTorItem, BindingViewHolder>(ValteTorDiffCallback) {

    // Whether each row shows its delete icon.
    private var deleteMode: Boolean = false

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always inflates ItemWishListSummaryBinding.
        val binding = holder.binding as ItemWishListSummaryBinding
        val item = getItem(position)
        binding.titleText.text = item.name
        // Listeners are reset on each bind so a recycled holder acts on its current item; finally
        // runs onClickExit even if the callback throws.
        binding.root.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                onItemClicked(item)
            } finally {
                ClickTracer.onClickExit()
            }
        }
        if (!deleteMode) {
            // INVISIBLE keeps the icon's space, so toggling the mode leaves the row layout
            // unchanged.
            binding.iconDelete.setVisibility(View.INVISIBLE)
        } else {
            binding.iconDelete.setVisibility(View.VISIBLE)
        }
        binding.iconDelete.setOnClickListener { view ->
            ClickTracer.onClickEnter(view)
            try {
                onDelete(item)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        return parent.createViewHolder(ItemWishListSummaryBinding::inflate)
    }

    fun setDeleteMode(deleteMode: Boolean) {
        this.deleteMode = deleteMode
        // The flag is not part of the item data, so ValteTorDiffCallback would see no change;
        // every row is rebound instead.
        notifyDataSetChanged()
    }
}
