package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * [RecyclerView.ViewHolder] that defines a [bind] method used by the
 * delegate adapter pattern.
 */
abstract class DelegateViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    /**
     * Called by any model type matched that needs to bind the model state to the view holder layout.
     *
     * @param model the model state to bind with the view holder.
     */
    abstract fun bind(model: Any)
}
