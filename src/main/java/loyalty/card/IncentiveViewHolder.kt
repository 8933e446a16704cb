package loyalty.card

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.IncentiveItemBinding
import viewholder.BindingViewHolder

/**
 * Holds one row that shows an incentive string as bullet text. create inflates the row without
 * attaching it to the parent, leaving that to the RecyclerView.
 */
class IncentiveViewHolder(binding: IncentiveItemBinding) :
  BindingViewHolder(binding) {

  fun bindIncentive(incentive: String) {
    (binding as IncentiveItemBinding).bullet.setBulletText(incentive)
  }

  companion object {
    fun create(parent: ViewGroup): IncentiveViewHolder = IncentiveViewHolder(
      IncentiveItemBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
      )
    )
  }
}
