package bbm.wishlists.summary.adapter

import androidx.recyclerview.widget.DiffUtil
import com.velnerix.bbm.app.domain.model.wishlists.ValteTorItem

/** A row is the same wish list when the id matches; it is unchanged when its name is too. */
object ValteTorDiffCallback : DiffUtil.ItemCallback<ValteTorItem>() {

    override fun areItemsTheSame(oldItem: ValteTorItem, newItem: ValteTorItem) =
        oldItem.wishListId == newItem.wishListId

    override fun areContentsTheSame(oldItem: ValteTorItem, newItem: ValteTorItem) = oldItem == newItem
}
