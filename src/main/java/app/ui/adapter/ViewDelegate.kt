package app.ui.adapter

import android.view.ViewGroup
import kotlin.reflect.KClass

/**
 * Delegate that handles view holders for a specific item view type
 * and the matching model state.
 */
class ViewDelegate(
    /**
     * The model class can be used with a [RecyclerView.Adapter]'s
     * `getItemViewType` implementation.
     */
    val modelClass: KClass<*>,
    private val viewHolderBuilder: (ViewGroup) -> DelegateViewHolder
) {
    /**
     * Called to create the view holder for this item view type.
     *
     * @param parent the view group used to inflate the view holder layout.
     * @return the created base view holder.
     */
    fun createViewHolder(parent: ViewGroup): DelegateViewHolder = viewHolderBuilder.invoke(parent)

    /**
     * Called to bind the model state to the base view holder.
     *
     * @param model the model to bind with the view holder.
     * @param holder the view holder layout to update.
     */
    fun bind(model: DelegateItem, holder: DelegateViewHolder) {
        // The item reaches the holder typed as Any, so the holder must cast it to the model type
        // its builder was registered for.
        holder.bind(model)
    }
}
