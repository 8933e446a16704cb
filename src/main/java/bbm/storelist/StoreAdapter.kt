/*
 * Abstract adapter type that lets callers replace the store list and receive a store when its row
 * is tapped.
 */
package bbm.storelist

import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.domain.model.Store

abstract class StoreAdapter: RecyclerView.Adapter<StoreViewHolder>() {
    interface StoreClickListener {
        fun onStoreClick(store: Store)
    }

    abstract fun setStores(stores: List<Store>)
}
