package app.ui.adapter

import android.util.SparseArray
import android.view.ViewGroup
import kotlin.reflect.KClass

/**
 * This allows for registering view holder builders for a specific model class and then returning
 * a view delegate adapter.
 */
class DelegateAdapterBuilder {
    /**
     * View types are handed out from 0 in registration order, so the first registered class gets
     * 0, the next 1, and so on.
     */
    private var nextViewType = 0
    /**
     * The built adapter receives this same SparseArray, so registrations made after build() are
     * still seen by it.
     */
    private val delegates = SparseArray<ViewDelegate>()

    /**
     * Creates a view delegate adapter using the registered view holder builders and model classes.
     *
     * @return the generated view delegate adapter.
     */
    fun build(): DelegateAdapter = DelegateAdapter(delegates)

    /**
     * Registers the view holder builder for the specified model class.
     *
     * @param modelClass the model class to register the view holder builder for.
     * @param viewHolderBuilder the builder creating view holders for the specified model class.
     */
    fun register(
        modelClass: KClass<*>,
        viewHolderBuilder: (ViewGroup) -> DelegateViewHolder
    ) {
        // Registering a class twice adds a second entry, but lookup returns the first match, so
        // the later builder is never used.
        delegates.put(nextViewType++, ViewDelegate(modelClass, viewHolderBuilder))
    }
}
