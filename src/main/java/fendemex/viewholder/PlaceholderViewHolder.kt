/*
 * RecyclerView row holder for a placeholder item: create inflates the placeholder layout and wraps
 * the new view, whose generated binding is created when the holder is built.
 */
package fendemex.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding4.PlaceholderItemBinding
import app.res.ids2.LayoutIds

class PlaceholderViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {

    private val binding = PlaceholderItemBinding.bind(containerView)

    companion object {

        fun create(parent: ViewGroup): PlaceholderViewHolder {

            // attachToRoot is false because RecyclerView adds the row itself; passing the parent
            // still lets its layout params apply.
            val view = LayoutInflater.from(parent.context).inflate(
                LayoutIds.placeholderItem,
                parent,
                false
            )

            return PlaceholderViewHolder(view)
        }
    }
}
