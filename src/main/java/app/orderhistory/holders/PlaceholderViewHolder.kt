/*
 * Creates a row holder from an inflated FrameBinding layout and nothing else; it has no bind
 * method, so the row shows only the layout as inflated.
 */
package app.orderhistory.holders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FrameBinding

class PlaceholderViewHolder(
    binding: FrameBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(parent: ViewGroup): PlaceholderViewHolder {
            return PlaceholderViewHolder(FrameBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }
}
