/*
 * A RecyclerView holder for a text-only row. It has no bind method, so its content is whatever the
 * inflated layout defines, and create inflates it without attaching to the parent.
 */
package app.checkout.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextOnlyBinding

class SimpleViewHolder(binding: TextOnlyBinding): RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(parent: ViewGroup): SimpleViewHolder {
            return SimpleViewHolder(
                TextOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
